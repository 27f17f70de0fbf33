/*
 * Supplies a ViewPager with one page per AppTourItem constant, in declaration order.
 * instantiateItem inflates a page, fills its title, HTML description and icon from the item's
 * resource ids, adds the page to the container and returns the page view itself as the key.
 * destroyItem removes that same view, and isViewFromObject compares by identity, so each key is
 * its own view.
 */
package com.synonor.mytanita.ui.fragments.more.apptour

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.AppTourItem
import com.synonor.mytanita.repository.ResourceRepository

class AppTourPagerAdapter(private val res: ResourceRepository) : PagerAdapter() {

    val items: Array<AppTourItem> = AppTourItem.values()


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        // Inflating without attaching keeps the explicit addView below as the only attach.
        val layout: ViewGroup = LayoutInflater.from(res.context).inflate(R.layout.app_tour_pager_item, container, false) as ViewGroup
        setIconAndDescription(item, layout)
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int = items.size

    private fun setIconAndDescription(appTourItem: AppTourItem, layout: ViewGroup) {
        // The description string is parsed as HTML, with paragraphs separated by single line
        // breaks.
        layout.findViewById<AppCompatTextView>(R.id.description).text =
            HtmlCompat.fromHtml(res.getString(appTourItem.descriptionId), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        layout.findViewById<AppCompatTextView>(R.id.tourTitle).text = res.getString(appTourItem.titleId)
        layout.findViewById<AppCompatImageView>(R.id.icon).setImageResource(appTourItem.iconId)
    }

    /**
     * Holds because instantiateItem returns the page view as its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
