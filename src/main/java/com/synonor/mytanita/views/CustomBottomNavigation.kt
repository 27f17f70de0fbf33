/*
 * Bottom navigation entry that inflates an icon-and-text layout into a centred vertical linear
 * layout. setContent fills the icon and title from resource ids, and toggleSelection sets the
 * selected state on both children.
 */
package com.synonor.mytanita.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.synonor.mytanita.R

class CustomBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleInt) {
    init {
        inflate(context, R.layout.navigation_bottom_item, this)
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    /**
     * Both arguments are resource ids: a drawable for the icon and a string for the title.
     */
    fun setContent(icon: Int, title: Int) {
        findViewById<AppCompatImageView>(R.id.bottomNavigationIcon).setImageDrawable(ContextCompat.getDrawable(context, icon))
        findViewById<TextView>(R.id.bottomNavigationText).text = context.getString(title)
    }

    /**
     * Sets the flag on the text and the icon together so that both children always show the same
     * state.
     */
    fun toggleSelection(isSelected: Boolean) {
        findViewById<TextView>(R.id.bottomNavigationText).isSelected = isSelected
        findViewById<AppCompatImageView>(R.id.bottomNavigationIcon).isSelected = isSelected
    }
}
