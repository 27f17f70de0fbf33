/*
 * Labeled value row whose layout and icon come from its XML attributes when it is constructed.
 * After that, the setters change the name text, the value text (plain or spannable) and the
 * value's font.
 */
package com.synonor.mytanita.views

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.synonor.mytanita.R
import kotlinx.android.synthetic.main.profile_data_holder.view.*

class ProfileDataHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProfileDataHolder)
        // The boolean at styleable index 2 picks the measurement layout; when it is absent, the
        // profile layout is used.
        val layoutId =
            if (array.getBoolean(2, false))
                R.layout.measurement_data_holder
            else
                R.layout.profile_data_holder
        // Inflation has to happen before the icon is set, because dataIcon exists only once the
        // layout is inflated.
        LayoutInflater.from(context).inflate(layoutId, this, true)
        val drawable =
            if (array.hasValue(1))
                array.getDrawable(1)
            else
                null
        // Without a drawable at index 1, the icon keeps what the layout defines.
        drawable?.let { dataIcon.setImageDrawable(it) }
        // The typed array is recycled only after its last read.
        array.recycle()
    }

    fun setValue(valueText: String) {
        value.text = valueText
    }

    fun setValue(valueText: Spannable) {
        value.text = valueText
    }

    fun setName(nameText: String) {
        name.text = nameText
    }

    fun setBoldValue() {
        // Switches only the value text to the bold font; the name keeps its style.
        value.typeface = ResourcesCompat.getFont(context, R.font.gotham_bold)
    }
}
