/*
 * Row that inflates its own layout and lets the caller set the button label from a string resource
 * id.
 */
package com.synonor.mytanita.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.synonor.mytanita.R
import kotlinx.android.synthetic.main.segmental_list_item.view.*

class SegmentalListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.segmental_list_item, this, true)
    }

    fun setButtonText(stringResId: Int) {
        // stringResId must be a valid string resource, or getString throws.
        itemButtonText.text = context.getString(stringResId)
    }

}
