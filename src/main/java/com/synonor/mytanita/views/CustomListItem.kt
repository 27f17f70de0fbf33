/*
 * Compound view that inflates a list-item layout into itself and sets its button text from the
 * buttonText XML attribute.
 */
package com.synonor.mytanita.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.synonor.mytanita.R

class CustomListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleInt) {
    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.custom_list_item, this)
        // With no AttributeSet, as when the view is built in code, the text stays as the layout
        // defines it. If the attribute is missing, the text is set to null.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.CustomListItem, 0, 0)
            setButtonText(typedArray.getString(R.styleable.CustomListItem_buttonText))
            typedArray.recycle()
        }
    }

    private fun setButtonText(buttonText: String?) {
        findViewById<AppCompatTextView>(R.id.itemButtonText).text = buttonText
    }
}
