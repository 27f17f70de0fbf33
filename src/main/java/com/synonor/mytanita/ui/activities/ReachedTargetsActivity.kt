/*
 * Shows the reached targets that the launching intent passes as a parcelable list, one per pager
 * page, with a subtitle naming the indicator of the page in view. renderContent binds the layout
 * to the view model and then runs initViewPager. initViewPager reads the list, hands it to the
 * pager adapter, attaches the dot indicator after a delay and keeps the subtitle in step with page
 * changes. The set-new-target button opens a bottom sheet for the target on the current page, read
 * back from the adapter's results, and cancel closes the screen.
 */
package com.synonor.mytanita.ui.activities

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.databinding.ActivityReachedTargetsBinding
import com.synonor.mytanita.model.domain.ReachedTarget
import com.synonor.mytanita.model.domain.SetTargetModel
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.ui.adapters.TargetReachedPagerAdapter
import com.synonor.mytanita.ui.dialogs.SetNewTargetBottomSheetDialog
import com.synonor.mytanita.util.HeightWrappingViewPager
import com.synonor.mytanita.viewModels.MyProfileViewModel
import java.util.Locale
import me.relex.circleindicator.CircleIndicator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReachedTargetsActivity : BaseActivity<MyProfileViewModel>() {

    override val viewModel: MyProfileViewModel by viewModel()
    protected val res: ResourceRepository by inject()

    /**
     * Assigned only in initViewPager, and openNewTargetBottomSheet reads it, so the button
     * listener must stay wired after initViewPager has run.
     */
    private lateinit var pagerAdapter: TargetReachedPagerAdapter

    companion object {
        /**
         * Callers put the ArrayList of ReachedTarget under this key, and initViewPager reads it
         * back.
         */
        const val KEY_REACHED_TARGETS = "key_reached_targets"
    }

    override fun renderContent() {
        val binding = DataBindingUtil.setContentView<ActivityReachedTargetsBinding>(this, R.layout.activity_reached_targets)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Runs before the button listeners are set, so pagerAdapter is already initialised when
        // any click reaches openNewTargetBottomSheet.
        initViewPager()

        findViewById<AppCompatButton>(R.id.setNewTargetBtn).setOnClickListener { openNewTargetBottomSheet() }

        findViewById<AppCompatButton>(R.id.cancelBtn).setOnClickListener {
            finish()
        }
    }

    private fun initViewPager() {
        val list = intent.getParcelableArrayListExtra<ReachedTarget>(KEY_REACHED_TARGETS)

        // The pager opens on page 0, so the subtitle starts from the first entry, and
        // onPageSelected replaces it afterwards.
        findViewById<AppCompatTextView>(R.id.newTaskSubtitle).text =
            getFormattedIndicatorName(list!![0])

        pagerAdapter = TargetReachedPagerAdapter(supportFragmentManager, list)

        // Keeps two pages on each side of the current one created; with three targets, every page
        // stays alive.
        findViewById<HeightWrappingViewPager>(R.id.targetReachedViewPager).offscreenPageLimit = 2
        findViewById<HeightWrappingViewPager>(R.id.targetReachedViewPager).adapter = pagerAdapter

        findViewById<HeightWrappingViewPager>(R.id.targetReachedViewPager).measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The indicator is attached 500 ms later through the pager's message queue, not straight
        // after the adapter is set.
        findViewById<HeightWrappingViewPager>(R.id.targetReachedViewPager).postDelayed(
            {
                findViewById<CircleIndicator>(R.id.pagerIndicator).setViewPager(
                    findViewById<HeightWrappingViewPager>(R.id.targetReachedViewPager)
                )
            },
            500
        )

        findViewById<HeightWrappingViewPager>(R.id.targetReachedViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // The adapter was built from this same list, so the selected position indexes it
            // directly.
            override fun onPageSelected(position: Int) {
                findViewById<AppCompatTextView>(R.id.newTaskSubtitle).text =
                    getFormattedIndicatorName(list[position])
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun getFormattedIndicatorName(reachedTarget: ReachedTarget): String {
        // The name is upper-cased in the default locale, and a null name becomes an empty string,
        // so the subtitle is always formatted.
        val indicatorName = reachedTarget.indicator.getName(this)?.toUpperCase(Locale.getDefault()) ?: ""

        return res.getString(R.string.target_reach_subtitle, indicatorName)
    }

    private fun openNewTargetBottomSheet() {
        // The pager's current item index selects the entry in the adapter's results, so the dialog
        // matches the page in view.
        val currentTarget = pagerAdapter.results[findViewById<HeightWrappingViewPager>(R.id.targetReachedViewPager)
            .currentItem]

        // Only the indicator and targetDB of the reached target go into the SetTargetModel passed
        // to the dialog.
        SetNewTargetBottomSheetDialog.newInstance(SetTargetModel(currentTarget.indicator, currentTarget.targetDB))
            .apply {
                show(supportFragmentManager, tag)
            }
    }
}
