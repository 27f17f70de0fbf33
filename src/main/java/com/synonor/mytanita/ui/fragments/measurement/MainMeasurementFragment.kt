/*
 * Hosts three child screens (trends, measure, results) behind a custom bottom tab bar and swaps
 * them inside one container. Selecting a tab runs switchFragment, which creates each child only
 * once, adds it on the first visit or shows it later, and hides the one on screen. The slide
 * direction comes from comparing the new tab index with selectedTabPosition, which onTabUnselected
 * sets to the tab being left. A sticky MeasuringDoneEvent from the event bus sends the user back
 * to tab 0 and asks the view model for reached targets. The Function3 invoke callback, handed to
 * the trends child, opens the results tab for a date.
 */
package com.synonor.mytanita.ui.fragments.measurement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.tabs.TabLayout
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.databinding.FragmentMainMeasurementBinding
import com.synonor.mytanita.events.MeasuringDoneEvent
import com.synonor.mytanita.ui.activities.MainActivity
import com.synonor.mytanita.viewModels.MeasurementViewModel
import com.synonor.mytanita.views.CustomBottomNavigation
import kotlinx.android.synthetic.main.fragment_main_measurement.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implements Function3 so the fragment itself can be passed to TrendsFragment.newInstance as its
 * (index, value, date) callback.
 */
class MainMeasurementFragment : BaseFragment<MeasurementViewModel>(), Function3<Float, Float, String, Unit> {
    /**
     * Koin resolves the view model lazily, on the first access to viewModel.
     */
    private val viewModelDelegate = lazy { getViewModel<MeasurementViewModel>() }
    override val viewModel by viewModelDelegate


    /**
     * Cached children: null means not yet created for the current view, so getFragmentInstance
     * builds a new one.
     */
    private var measureFragment: MeasureFragment? = null
    private var resultsFragment: ResultsFragment? = null
    private var trendsFragment: TrendsFragment? = null

    /**
     * Index of the tab most recently left; starts at 0 to match the initial trends tab.
     */
    private var selectedTabPosition: Int = 0

    /**
     * Child now on screen; null before the first switch, which makes switchFragment add without
     * hiding anything.
     */
    private var currentFragment: Fragment? = null

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater, @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View {
        val binding: FragmentMainMeasurementBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_main_measurement, container, false)
        // Lets the layout observe the view model's LiveData for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.invalidateOptionsMenu()
        initTabLayout()

        // The first tab added is already selected, so this selectTab arrives as a reselection,
        // which onTabReselected turns into the first switch because currentFragment is still null.
        startTab(0)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart means a sticky event posted while the fragment was stopped is
        // delivered here.
        EventBus.getDefault().register(this);
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop()
    }

    override fun onDestroyView() {
        // nullable fragments in order to differentiate between creating new ones and already existing ones in switchFragment method
        trendsFragment = null
        measureFragment = null
        resultsFragment = null
        currentFragment = null
        (activity as MainActivity).changeMenu(false)
        super.onDestroyView()
    }

    private fun initTabLayout() {
        setTabs(R.drawable.ic_trends, R.string.trends_title)
        setTabs(R.drawable.ic_measure, R.string.start_measurement_title)
        setTabs(R.drawable.ic_results, R.string.measurement_list_title)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateSelectedTabLayout(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Switching depends on this being the old tab's index when onTabSelected runs for
                // the new tab.
                selectedTabPosition = tab.position
                (tab.customView as CustomBottomNavigation).toggleSelection(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Only the initial selection needs handling; tapping the tab already on screen
                // does nothing.
                if (currentFragment == null) {
                    updateSelectedTabLayout(tab)
                }
            }

            fun updateSelectedTabLayout(tab: TabLayout.Tab) {
                // skip when the hosting activity is already finishing
                if (activity?.isFinishing != true) {
                    val customBottomNavigation: CustomBottomNavigation = tab.customView as CustomBottomNavigation
                    customBottomNavigation.toggleSelection(true)
                    switchFragment(tab.position)
                    // Copies the tab's label into the activity toolbar title.
                    activity?.findViewById<AppCompatTextView>(R.id.toolbarTitle)?.text = customBottomNavigation.findViewById<TextView>(R.id.bottomNavigationText).text
                    // Only the results tab (position 2) gets the alternate activity menu.
                    if (tab.position == 2) {
                        (activity as MainActivity).changeMenu(true)
                    }else {
                        (activity as MainActivity).changeMenu(false)
                    }
                }
            }
        })

    }

    private fun switchFragment(newTabPosition: Int) {
        val transaction: FragmentTransaction
        val fragment = getFragmentInstance(newTabPosition)

        if (currentFragment == null) {
            addFragment(R.id.measurementFragmentContainer, fragment)
        } else {
            if (fragment != null) {
                // Example: moving from tab 0 to tab 2 gives 2 > 0, so the new screen slides in
                // from the right; going from 2 to 1 slides in from the left.
                if (newTabPosition > selectedTabPosition) {
                    // On the first visit the child is added; afterwards the hidden instance is
                    // shown again, so its state survives tab changes.
                    if (!fragment.isAdded) {
                        transaction = childFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right
                            )
                            .add(R.id.measurementFragmentContainer, fragment)
                            .hide(currentFragment!!)

                        // Commits even if state has already been saved, accepting that this
                        // transaction may be lost.
                        transaction.commitAllowingStateLoss()
                    } else {
                        transaction = childFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right
                            )
                            .show(fragment)
                            .hide(currentFragment!!)

                        transaction.commitAllowingStateLoss()
                    }
                } else {
                    if (!fragment.isAdded) {
                        transaction = childFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.slide_in_left,
                                R.anim.slide_out_right,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                            .add(R.id.measurementFragmentContainer, fragment)
                            .hide(currentFragment!!)

                        transaction.commitAllowingStateLoss()
                    } else {
                        transaction = childFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.slide_in_left,
                                R.anim.slide_out_right,
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                            .show(fragment)
                            .hide(currentFragment!!)

                        transaction.commitAllowingStateLoss()
                    }
                }
            }
        }
        // Recorded in every case, including the first add, so the next switch knows what to hide.
        currentFragment = fragment
    }

    /**
     * Maps 0 to trends (which gets this fragment as its callback), 1 to measure and any other
     * value to results, reusing a cached instance when there is one.
     */
    private fun getFragmentInstance(newTabPosition: Int): Fragment {
        return when (newTabPosition) {
            0 -> {
                return trendsFragment ?: TrendsFragment.newInstance(this).also { trendsFragment = it }
            }
            1 -> {
                return measureFragment ?: MeasureFragment().also { measureFragment = it }
            }
            else -> return resultsFragment ?: ResultsFragment().also {
                resultsFragment = it
            }
        }
    }

    private fun startTab(position: Int) {
        (tabLayout.getTabAt(position)!!.customView as CustomBottomNavigation).toggleSelection(true)
        tabLayout.selectTab(tabLayout.getTabAt(position))
    }

    /**
     * Tab positions follow the order of calls in initTabLayout: trends 0, measure 1, results 2.
     */
    private fun setTabs(icon: Int, title: Int) {
        val tabLayout = tabLayout
        tabLayout.addTab(
            tabLayout.newTab().setCustomView(
                CustomBottomNavigation(requireContext()).apply {
                    setContent(icon, title)
                }
            )
        )
    }

    /**
     * Sticky delivery on the main thread lets an event posted earlier reach the fragment when it
     * registers; it is removed at the end so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMeasuringDoneEvent(event: MeasuringDoneEvent) {
        // Returns to tab 0 after 50 ms, and only while viewValid is non-null.
        tabLayout.postDelayed({
            if(viewValid != null) startTab(0)
        }, 50)

        // The observer uses the fragment as owner, not viewLifecycleOwner, so it lives as long as
        // the fragment. It is added only for the first event.
        if (!viewModel.reachedTargetsLiveData.hasObservers()) {
            viewModel.reachedTargetsLiveData.observe(this) {
                if (it.isNotEmpty()) {
                    // An empty list opens nothing; any reached target opens the reached-targets
                    // activity.
                    navigator.startReachedTargetsActivity(requireActivity(), it)
                }
            }
        }
        // Starts the lookup for this measurement; the result comes back through the observer
        // above.
        viewModel.getReachedTargets(event.measurement)
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * index and value are ignored. The date prepares the results data, and selecting tab 2 runs
     * the tab listener, which switches to the results screen.
     */
    override fun invoke(index: Float, value: Float, date: String) {
        viewModel.initMeasurementsMediator(date)
        tabLayout.getTabAt(2)?.select()
    }
}
