/*
 * Compound view that inflates a two-label layout into itself and, when it is built from XML, fills
 * its left and right labels from the leftLabel and rightLabel attributes.
 */
package com.synonor.mytanita.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.synonor.mytanita.R

class BodyBalanceItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleInt) {
    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.item_body_balance, this)
        // Views created in code get no AttributeSet, so both labels keep the text that the
        // inflated layout gives them.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.BodyBalanceItem, 0, 0)
            setLeftLabel(typedArray.getString(R.styleable.BodyBalanceItem_leftLabel))
            setRightLabel(typedArray.getString(R.styleable.BodyBalanceItem_rightLabel))
            // The typed array is released only after both labels have been read from it.
            typedArray.recycle()
        }
    }

    private fun setLeftLabel(label: String?) {
        findViewById<AppCompatTextView>(R.id.bodyBalanceLeftLabel).text = label
    }

    private fun setRightLabel(label: String?) {
        findViewById<AppCompatTextView>(R.id.bodyBalanceRightLabel).text = label
    }
}
