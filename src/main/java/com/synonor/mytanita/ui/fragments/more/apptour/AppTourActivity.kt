/*
 * Shows the app tour as a swipeable pager with a page indicator. renderContent binds the layout to
 * the shared MoreViewModel and then sets up the toolbar, the adapter and the pager, in that order.
 * The adapter must exist before the pager's page listener can fire, because that listener reads
 * the adapter's count. Page selection keeps isLastPage and the next button's label in step, and
 * the click handler reads isLastPage to decide whether to advance or to end the tour. Toolbar home
 * closes the screen without setting a result.
 */
package com.synonor.mytanita.ui.fragments.more.apptour

import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.databinding.ActivityAppTourBinding
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.viewModels.MoreViewModel
import kotlinx.android.synthetic.main.activity_app_tour.*
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Walks the user through one page per AppTourItem; "next" advances a page and becomes "finish" on
 * the last one, while "skip" closes the tour from any page; both end it with RESULT_OK.
 */
class AppTourActivity : BaseActivity<MoreViewModel>(), View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Changed only in onPageSelected, so it stays false until the pager reports a selected page.
     */
    private var isLastPage: Boolean = false
    /**
     * Assigned in prepareAdapter, before prepareViewPager registers the page listener that reads
     * its count.
     */
    private lateinit var adapter: AppTourPagerAdapter

    override val viewModel by viewModel<MoreViewModel>()

    override fun renderContent() {
        DataBindingUtil.setContentView<ActivityAppTourBinding>(this, R.layout.activity_app_tour).apply {
            lifecycleOwner = this@AppTourActivity
            viewModel = this@AppTourActivity.viewModel
        }

        prepareToolbar()
        prepareAdapter()
        prepareViewPager()
        nextBtn.setOnClickListener(this)
        skipBtn.setOnClickListener(this)
    }

    private fun prepareAdapter() {
        val res = getKoin().get<ResourceRepository>()
        adapter = AppTourPagerAdapter(res)
        appTourViewPager.adapter = adapter
    }

    private fun prepareViewPager() {
        // The same pixel value serves as side padding and as the gap between pages. With
        // clipToPadding off, neighbouring pages show inside that padding.
        val padding = resources.getDimensionPixelOffset(R.dimen.size_20_dp)
        appTourViewPager.clipToPadding = false
        appTourViewPager.setPadding(padding, 0, padding, 0)
        appTourViewPager.pageMargin = padding
        appTourViewPager.addOnPageChangeListener(this)
        appTourPagerIndicator.setViewPager(appTourViewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        // Home still reaches the superclass after finish is requested.
        return super.onOptionsItemSelected(item)
    }

    private fun prepareToolbar() {
        toolbarAppTour.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        toolbarAppTour.navigationIcon?.let {
            DrawableCompat.setTint(it, ContextCompat.getColor(this, android.R.color.white))
        }
        setSupportActionBar(toolbarAppTour)
        // An empty title keeps the action bar from showing any text beside the back arrow.
        title = ""
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // With four items, only position 3 (count 4 minus 1) shows the finish label, and positions
        // 0 to 2 show next.
        nextBtn.text = if (position == adapter.count - 1) getString(R.string.app_tour_finish) else getString(R.string.next)
        isLastPage = position == adapter.count - 1
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * A tour ended by its finish or skip button tells its caller so (RESULT_OK); back does not.
     */
    private fun finishTour() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * A null view matches no branch and is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.skipBtn -> finishTour()
            R.id.nextBtn -> when (isLastPage) {
                true -> finishTour()
                false -> with(appTourViewPager) {
                    // Incrementing currentItem moves the pager, which calls onPageSelected and
                    // updates the label and isLastPage.
                    currentItem++
                }
            }
        }
    }
}
