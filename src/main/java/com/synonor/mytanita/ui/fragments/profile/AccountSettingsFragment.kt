/*
 * Account settings screen driven by an AccountViewModel through data binding and two LiveData
 * streams. showDialogLiveData chooses which dialog fragment or confirmation alert to open.
 * accountAction carries AuthViewModel.AuthStates results from the view model. Logout and
 * DeletedUser close the main screen, and SyncBeforeLogout opens a further alert. A logout
 * therefore goes from the LogoutAlert event to a confirmation calling checkBeforeLogout(true), and
 * possibly on to the sync alert.
 */
package com.synonor.mytanita.ui.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.databinding.FragmentAccountSettingsBinding
import com.synonor.mytanita.ui.activities.MainActivity
import com.synonor.mytanita.ui.dialogs.AlertViewDialog
import com.synonor.mytanita.viewModels.AccountViewModel
import com.synonor.mytanita.viewModels.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountSettingsFragment : BaseFragment<AccountViewModel>() {

    override val viewModel: AccountViewModel by viewModel()

    private lateinit var binding: FragmentAccountSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_account_settings,
            container,
            false
        )
        // The view lifecycle owner stops binding updates once the view is destroyed, even if the
        // fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and a recreated view has only one active observer.
        viewModel.showDialogLiveData.observe(viewLifecycleOwner) {
            // Dialog fragments go to childFragmentManager, so they belong to this fragment. Any
            // other DialogEvent type is ignored here.
            when (it) {
                is DialogEvent.DeleteAccount -> DeleteAccountDialogFragment().show(
                    childFragmentManager,
                    null
                )
                is DialogEvent.ChangeMailDialog -> ChangeMailDialogFragment.showDialog(
                    childFragmentManager
                )
                is DialogEvent.ChangePasswordDialog -> ChangePasswordDialogFragment.showDialog(
                    childFragmentManager
                )
                is DialogEvent.LogoutAlert -> showLogOutAlert()
                is DialogEvent.AlertDialog -> showDeleteAccountAlert()
                else -> Unit
            }
        }
        viewModel.accountAction.observe(viewLifecycleOwner, Observer { handleAuthEvents(it) })
    }

    private fun showDeleteAccountAlert() {
        // Confirming this alert starts account deletion through
        // validatePasswordAndDeleteAccount(false). The result comes back on accountAction.
        AlertViewDialog(
            requireActivity(),
            0,
            R.string.profile_settings_delete_confirmation,
            R.string.ok,
            R.string.cancel,
            false,
            0,
            { viewModel.validatePasswordAndDeleteAccount(false) }
        ).show()
    }

    private fun showLogOutAlert() {
        // Confirming passes true to checkBeforeLogout. The sync alert below passes false on its
        // other path.
        AlertViewDialog(
            requireActivity(),
            0,
            R.string.account_settings_logout_confirmation,
            R.string.ok,
            R.string.cancel,
            false,
            0,
            { viewModel.checkBeforeLogout(true) }
        ).show()
    }

    /**
     * The only alert with two callbacks. One syncs and then logs out. The other repeats the logout
     * check with false, so a decline does not lead back into this same alert through true.
     */
    private fun showSyncBeforeLogoutAlert() =
        AlertViewDialog(
            requireActivity(),
            0,
            R.string.unsynced_data,
            R.string.ok,
            R.string.no,
            false,
            0,
            { viewModel.syncAndLogout() },
            { viewModel.checkBeforeLogout(false) }
        ).show()

    /**
     * Logout and DeletedUser share one exit. The cast means the host must be MainActivity, or it
     * throws ClassCastException. activity?.let skips navigation when the fragment is detached.
     */
    private fun handleAuthEvents(event: AuthViewModel.AuthStates) {
        when (event) {
            is AuthViewModel.AuthStates.Logout -> activity?.let { activity ->
                navigator.closeMainAfterLogout(activity as MainActivity)
            }
            is AuthViewModel.AuthStates.DeletedUser -> activity?.let { activity ->
                navigator.closeMainAfterLogout(activity as MainActivity)
            }
            is AuthViewModel.AuthStates.SyncBeforeLogout -> activity?.let {
                // The let guard matters here, because showSyncBeforeLogoutAlert uses
                // requireActivity, which throws when detached.
                showSyncBeforeLogoutAlert()
            }
            else -> Unit
        }
    }

    /**
     * Public, and it delegates straight to the view model's setUsersMail.
     */
    fun onMailChanged() = viewModel.setUsersMail()
}
