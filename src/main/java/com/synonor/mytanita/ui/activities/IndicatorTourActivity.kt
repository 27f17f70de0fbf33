/*
 * Shows a swipeable tour of body indicators, with one pager page per indicator. onCreate hands a
 * TourPagerAdapter to the ViewPager and binds the page indicator to that pager. Next moves one
 * page forward, or closes the screen on the last page, while Skip and the toolbar arrow close it
 * at once. The adapter inflates each page and fills its icon, title and HTML description through a
 * StaticIndicator extension. When the launching intent carries an INDICATOR extra, the pager opens
 * on that indicator's page.
 */
package com.synonor.mytanita.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.repository.ResourceRepository
import kotlinx.android.synthetic.main.activity_indicator_tour.*
import org.koin.android.ext.android.get
import timber.log.Timber

class IndicatorTourActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_indicator_tour)
        prepareToolbar()
        // Kept in a local so the Next listener and the start-page lookup can read its count and
        // indicator list.
        val adapter = TourPagerAdapter(get<ResourceRepository>())
        pager.adapter = adapter
        val pageMargin = resources.getDimensionPixelOffset(R.dimen.size_20_dp)
        // With clipToPadding off, the side padding lets the neighbouring pages show at the edges,
        // and the page margin uses the same size to keep pages apart.
        pager.clipToPadding = false
        pager.setPadding(pageMargin, 0, pageMargin, 0)
        pager.pageMargin = pageMargin
        pagerIndicator.setViewPager(pager)
        nextBtn.setOnClickListener {
            // On the last page Next finishes instead of advancing, so with 12 pages a press on
            // index 11 gives 11 + 1 == 12 and the tour closes.
            if (pager.currentItem + 1 == adapter.count) {
                finish()
            } else {
                pager.currentItem = pager.currentItem + 1
            }
        }
        skipBtn.setOnClickListener { finish() }
        // The extra is optional, and without it the pager stays on page 0; an indicator missing
        // from the tour list gives indexOf -1, which ViewPager clamps to the first page.
        val indicator = intent.getSerializableExtra(INDICATOR) as StaticIndicator?
        indicator?.let { pager.currentItem = adapter.indicators.indexOf(indicator) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the tour, but the event still reaches super, whose result
        // is returned.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    private fun prepareToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        // navigationIcon is nullable, so the white tint is applied only when an icon was actually
        // set.
        toolbar.navigationIcon?.let {
            DrawableCompat.setTint(it, ContextCompat.getColor(this, android.R.color.white))
        }
        setSupportActionBar(toolbar)
        // Cleared after setSupportActionBar so the installed action bar shows no label.
        title = ""
    }

    /**
     * Each page's root view is the key object returned to ViewPager, which is why isViewFromObject
     * compares by identity and destroyItem removes that same view.
     */
    private class TourPagerAdapter(private val res: ResourceRepository) : PagerAdapter() {
        /**
         * The order of this list fixes the page order and the indexes that onCreate uses to pick
         * the start page.
         */
        val indicators = StaticIndicator.getIndicatorsInDescriptionTour()
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val indicator = indicators[position]
            // The layout is inflated without attaching, so the addView below adds it to the
            // container exactly once.
            val layout = LayoutInflater.from(res.context)
                .inflate(R.layout.indicator_tour_pager_item, container, false) as ViewGroup
            indicator.resolveTitleAndDescription(layout)
            container.addView(layout)
            return layout
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        override fun getCount() = indicators.size
        override fun isViewFromObject(view: View, item: Any) = view === item

        @Suppress("DEPRECATION")
        private fun StaticIndicator.resolveTitleAndDescription(layout: ViewGroup) {
            // Indicators with no branch here only log an error, and their page keeps whatever the
            // layout shows by default.
            @Suppress("NON_EXHAUSTIVE_WHEN")
            when (this) {
                // Each branch pairs the indicator's drawable, its localized name as the title and
                // its description string resource.
                StaticIndicator.BMI -> setIconAndDescription(
                    R.drawable.tab_dashboard_body_mass_index,
                    StaticIndicator.BMI.getName(res.context),
                    R.string.indicator_bmi_description,
                    layout
                )
                StaticIndicator.BODY_FAT -> setIconAndDescription(
                    R.drawable.tab_dashboard_body_fat,
                    StaticIndicator.BODY_FAT.getName(res.context),
                    R.string.indicator_body_fat_description,
                    layout
                )
                StaticIndicator.VISCERAL_FAT -> setIconAndDescription(
                    R.drawable.tab_dashboard_visceral_fat,
                    StaticIndicator.VISCERAL_FAT.getName(res.context),
                    R.string.indicator_visceral_fat_description,
                    layout
                )
                StaticIndicator.BMR -> setIconAndDescription(
                    R.drawable.tab_dashboard_basal_metabolic_rating,
                    StaticIndicator.BMR.getName(res.context),
                    R.string.indicator_bmr_description,
                    layout
                )
                StaticIndicator.METABOLIC_AGE -> setIconAndDescription(
                    R.drawable.tab_dashboard_metabolic_age,
                    StaticIndicator.METABOLIC_AGE.getName(res.context),
                    R.string.indicator_metabolic_age_description,
                    layout
                )
                StaticIndicator.PHYSIQUE_RATING -> setIconAndDescription(
                    R.drawable.tab_dashboard_physique_rating,
                    StaticIndicator.PHYSIQUE_RATING.getName(res.context),
                    R.string.indicator_physique_rating_description,
                    layout
                )
                StaticIndicator.MUSCLE_MASS -> setIconAndDescription(
                    R.drawable.tab_dashboard_muscle_mass,
                    StaticIndicator.MUSCLE_MASS.getName(res.context),
                    R.string.indicator_muscle_mass_description,
                    layout
                )
                StaticIndicator.MUSCLE_QUALITY -> setIconAndDescription(
                    R.drawable.tab_dashboard_muscle_quality,
                    StaticIndicator.MUSCLE_QUALITY.getName(res.context),
                    R.string.indicator_muscle_quality_description,
                    layout
                )
                StaticIndicator.WEIGHT -> setIconAndDescription(
                    R.drawable.tab_dashboard_weight,
                    StaticIndicator.WEIGHT.getName(res.context),
                    R.string.indicator_weight_description,
                    layout
                )
                StaticIndicator.BONE_MASS -> setIconAndDescription(
                    R.drawable.tab_dashboard_bone_mass,
                    StaticIndicator.BONE_MASS.getName(res.context),
                    R.string.indicator_bone_mass_description,
                    layout
                )
                StaticIndicator.BODY_WATER -> setIconAndDescription(
                    R.drawable.tab_dashboard_body_water,
                    StaticIndicator.BODY_WATER.getName(res.context),
                    R.string.indicator_body_water_description,
                    layout
                )
                StaticIndicator.HEART_RATE -> setIconAndDescription(
                    R.drawable.tab_dashboard_heart_rate,
                    StaticIndicator.HEART_RATE.getName(res.context),
                    R.string.indicator_heart_rate_description,
                    layout
                )
                else -> Timber.e("Not handled")
            }
        }

        /**
         * Writes into the views of one inflated page, so it must run before that page is shown.
         */
        @Suppress("DEPRECATION")
        private fun setIconAndDescription(
            @DrawableRes icon: Int,
            iconDescription: String,
            description: Int,
            layout: ViewGroup
        ) {
            // The description resource is parsed as HTML, and paragraphs are separated by a single
            // line break.
            layout.findViewById<AppCompatTextView>(R.id.description).text =
                HtmlCompat.fromHtml(
                    res.getString(description),
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                )
            layout.findViewById<AppCompatTextView>(R.id.tourTitle).text = iconDescription
            layout.findViewById<AppCompatImageView>(R.id.icon).setImageResource(icon)
        }
    }
}
