/*
 * List row whose title is the measurement's date and time, with an optional bordered background
 * applied by setBottomBorder.
 */
package com.synonor.mytanita.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.synonor.mytanita.R
import com.synonor.mytanita.model.persistance.MeasurementDB
import kotlinx.android.synthetic.main.measurement_result_item.view.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MeasurementResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.measurement_result_item, this, true)
    }

    fun setContent(measurement: MeasurementDB, position: Int) {
        // dateTime is multiplied by 1000 because Date takes milliseconds, so dateTime is treated
        // as seconds. The result is formatted in the default locale and default time zone.
        resultTitle.text =
            SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(measurement.dateTime * 1000))
    }

    fun setBottomBorder() {
        // Replaces the whole background with the list item drawable.
        background =
            ContextCompat.getDrawable(context, R.drawable.list_item_bg)
    }
}
