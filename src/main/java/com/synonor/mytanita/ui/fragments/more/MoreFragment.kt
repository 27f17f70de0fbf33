/*
 * Turns taps on the More screen's items into screens. The layout reports taps to MoreViewModel,
 * which posts a MoreFragmentEvent on onClickEventLiveData. onMoreEvent maps that event to an
 * activity class and starts it.
 */
package com.synonor.mytanita.ui.fragments.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Nullable
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.common.enums.MoreFragmentEvent
import com.synonor.mytanita.databinding.FragmentMoreBinding
import com.synonor.mytanita.ui.fragments.more.apptour.AppTourActivity
import com.synonor.mytanita.ui.fragments.more.faq.FaqActivity
import com.synonor.mytanita.viewModels.MoreViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The More screen of the drawer: each item opens its screen (app tour, feedback, web shop, FAQ,
 * terms and the vendor web site).
 */
class MoreFragment : BaseFragment<MoreViewModel>() {
    /**
     * Koin creates the view model lazily, on first access, with this fragment as its owner.
     */
    private val viewModelDelegate = lazy { getViewModel<MoreViewModel>() }
    override val viewModel by viewModelDelegate

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater, @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View {
        val binding: FragmentMoreBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun observe() {
        super.observe()
        // The observer is tied to the view lifecycle, so events stop arriving once the view is
        // destroyed.
        viewModel.onClickEventLiveData.observe(viewLifecycleOwner) { event -> onMoreEvent(event) }
    }

    private fun onMoreEvent(event: MoreFragmentEvent) {
        // Because this when is used as an expression, it must cover every MoreFragmentEvent. A new
        // entry fails to compile until it is mapped here.
        val screen = when (event) {
            MoreFragmentEvent.APP_TOUR -> AppTourActivity::class.java
            MoreFragmentEvent.FEEDBACK -> FeedbackActivity::class.java
            MoreFragmentEvent.WEBSHOP -> WebshopActivity::class.java
            MoreFragmentEvent.FAQ -> FaqActivity::class.java
            MoreFragmentEvent.TERMS_AND_CONDITIONS -> TermsAndConditionsActivity::class.java
            MoreFragmentEvent.SYNONOR_WEBSITE -> SynonorWebsiteActivity::class.java
            // GO_TO_BROWSER returns before anything is started, so it opens no screen from here.
            MoreFragmentEvent.GO_TO_BROWSER -> return
        }
        // A plain explicit intent with no extras, because each target screen needs only its class.
        startActivity(Intent(requireContext(), screen))
    }
}
