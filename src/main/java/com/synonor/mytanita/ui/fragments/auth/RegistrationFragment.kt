/*
 * Runs sign-up as a ViewPager of step fragments (step 1, step 2, terms) with a circle indicator.
 * The pager starts with one page. 500 ms after the view is created, the adapter is switched to
 * three pages and the indicator is attached. Static copies of the three step layouts sit in a
 * dummy container in the same order as the pages. On pause the copy matching the current page is
 * revealed, and on resume the container is hidden again. Button and user-created states from the
 * view model move the pager or navigate back, and validation errors become toasts.
 */
package com.synonor.mytanita.ui.fragments.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.common.extensions.errorToast
import com.synonor.mytanita.common.extensions.parentActivityViewModel
import com.synonor.mytanita.databinding.FragmentRegistrationLayoutBinding
import com.synonor.mytanita.viewModels.AuthViewModel
import me.relex.circleindicator.CircleIndicator
import me.relex.circleindicator.Config

class RegistrationFragment : BaseFragment<AuthViewModel>() {


    override val viewModel by parentActivityViewModel<AuthViewModel>()

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the step on screen is resumed; the other
     * attached steps stay started.
     */
    class RegistrationStepsAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        // The setter calls notifyDataSetChanged so the pager asks getCount again: false gives 1
        // page, true gives 3.
        var full = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount() = if (full) {
            3
        } else {
            1
        }

        // Every position past 1 maps to the terms step. With a count of at most 3, only positions
        // 0, 1 and 2 are requested.
        override fun getItem(position: Int): Fragment {

            return when (position) {
                0 -> RegistrationStep1Fragment()
                1 -> RegistrationStep2Fragment()
                else -> RegistrationStepTermsFragment()

            }
        }

    }

    /**
     * Assigned in onViewCreated. The delayed callback there reads it later to expand the pages.
     */
    private lateinit var adapter: RegistrationStepsAdapter

    /**
     * Inflated in onCreateView and added to dummyContainer in onViewCreated. Their order as
     * children is what resolveDummyViews indexes by.
     */
    private lateinit var dummyViewStep1: View
    private lateinit var dummyViewStep2: View
    private lateinit var dummyViewStep3: View


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val dataBinding = DataBindingUtil.inflate<FragmentRegistrationLayoutBinding>(
            inflater, R.layout.fragment_registration_layout, container, false
        )

        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.viewModel = viewModel

        // The fragment's view is still null inside onCreateView, so these layouts inflate with no
        // parent. They are only attached later by setDummyView.
        dummyViewStep1 = inflateDummyLayout(R.layout.registration_step_1)
        dummyViewStep2 = inflateDummyLayout(R.layout.registration_step_2)
        dummyViewStep3 = inflateDummyLayout(R.layout.registration_terms)

        return dataBinding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity as AppCompatActivity
        activity.title = ""
        activity.setSupportActionBar(activity.findViewById(R.id.toolbar))
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)

        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)


        // This order fixes the child indices: 0 is step 1, 1 is step 2, 2 is terms.
        setDummyView(dummyViewStep1)
        setDummyView(dummyViewStep2)
        setDummyView(dummyViewStep3)

        // A limit of 2 keeps all three pages alive from any position, so steps keep their views
        // while the user moves between them.
        requireView().findViewById<ViewPager>(R.id.registrationPager).offscreenPageLimit = 2

        adapter = RegistrationStepsAdapter(childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.registrationPager).pageMargin = resources.getDimensionPixelOffset(R.dimen.size_20_dp)

        requireView().findViewById<ViewPager>(R.id.registrationPager).adapter = adapter

        // Runs only if viewValid is non-null when the delay ends. The indicator is bound after
        // full is set, so it draws three dots rather than one.
        requireView().findViewById<CircleIndicator>(R.id.pagerIndicator).postDelayed({
            viewValid?.let {
                adapter.full = true
                requireView().findViewById<CircleIndicator>(R.id.pagerIndicator).setViewPager(requireView().findViewById(R.id.registrationPager))
            }
        }, 500)

        // The indicator's look is configured right away, before the delayed setViewPager binds it
        // to the pager.
        initializePagerIndicator()

        viewModel.registrationAction.observe(viewLifecycleOwner) { state -> onRegistrationAction(state) }
        viewModel.signUpForm.validationError.observe(viewLifecycleOwner) { error -> onValidateFormError(error) }

    }

    private fun inflateDummyLayout(layoutId: Int): View {
        return layoutInflater.inflate(layoutId, view?.findViewById<FrameLayout>(R.id.dummyContainer), false)
    }

    private fun setDummyView(view: View) {
        requireView().findViewById<FrameLayout>(R.id.dummyContainer).addView(view)
    }

    /**
     * The matching copy is chosen first, so the container becomes visible already showing the
     * right step.
     */
    override fun onPause() {
        resolveDummyViews()
        requireView().findViewById<FrameLayout>(R.id.dummyContainer).visibility = View.VISIBLE
        super.onPause()
    }

    override fun onResume() {
        // INVISIBLE hides the copies but still lets them take up layout space, unlike GONE.
        requireView().findViewById<FrameLayout>(R.id.dummyContainer).visibility = View.INVISIBLE
        super.onResume()
    }

    // Shows only the static copy of the step currently displayed by the pager
    private fun resolveDummyViews() {
        // For example, with the pager on page 1, child 1 is shown and children 0 and 2 are removed
        // from layout. Page 2 and any higher index select the terms copy.
        when (requireView().findViewById<ViewPager>(R.id.registrationPager).currentItem) {
            0 -> {
                requireView().findViewById<FrameLayout>(R.id.dummyContainer).getChildAt(0).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.dummyContainer).getChildAt(1).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.dummyContainer).getChildAt(2).visibility = View.GONE

            }
            1 -> {
                requireView().findViewById<FrameLayout>(R.id.dummyContainer).getChildAt(0).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.dummyContainer).getChildAt(1).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.dummyContainer).getChildAt(2).visibility = View.GONE

            }
            else -> {
                requireView().findViewById<FrameLayout>(R.id.dummyContainer).getChildAt(0).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.dummyContainer).getChildAt(1).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.dummyContainer).getChildAt(2).visibility = View.VISIBLE

            }
        }
    }

    /**
     * Any other state is ignored here.
     */
    private fun onRegistrationAction(state: AuthViewModel.AuthStates) {
        if (state is AuthViewModel.AuthStates.BtnAction) {
            consumeAuthBtnAction(state)
        } else if (state is AuthViewModel.AuthStates.CreatedUser) {
            activity?.onBackPressed()
        }
    }

    private fun consumeAuthBtnAction(state: AuthViewModel.AuthStates.BtnAction) {
        // next1Btn moves to step 2 and next2Btn moves to the terms page. Other button ids leave
        // the pager unchanged.
        when (state.btnId) {
            R.id.next1Btn -> requireView().findViewById<ViewPager>(R.id.registrationPager).currentItem = 1

            R.id.next2Btn -> requireView().findViewById<ViewPager>(R.id.registrationPager).currentItem = 2
        }

    }

    private fun onValidateFormError(error: String) {
        activity?.errorToast(error)
    }

    private fun initializePagerIndicator() {

        // Both dots are 8 dp. The selected dot uses white_radius and unselected dots use
        // ic_circle_gray, with the scale_none animator on page change.
        val config: Config = Config.Builder().animator(R.animator.scale_none)
            .height(resources.getDimensionPixelSize(R.dimen.size_8_dp))
            .width(resources.getDimensionPixelSize(R.dimen.size_8_dp))
            .drawable(R.drawable.white_radius)
            .drawableUnselected(R.drawable.ic_circle_gray)
            .build()

        requireView().findViewById<CircleIndicator>(R.id.pagerIndicator).initialize(config)

    }

}
