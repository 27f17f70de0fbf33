/*
 * Start screen for authentication. It first checks the app version and hands off to the upgrade
 * screen if that fails. Otherwise it wires the two buttons to slide a login or registration
 * fragment over the layout and observes a debounced login state. Each state passes through a root
 * check, which either shows a blocking dialog or routes the state to onUserLoggedIn.
 */
package com.synonor.mytanita.ui.activities

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.common.extensions.isGone
import com.synonor.mytanita.ui.dialogs.AlertViewDialog
import com.synonor.mytanita.ui.fragments.auth.LoginFragment
import com.synonor.mytanita.ui.fragments.auth.RegistrationFragment
import com.synonor.mytanita.util.Navigator
import com.synonor.mytanita.viewModels.AuthViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class AuthActivity: BaseActivity<AuthViewModel>() {

    override val viewModel: AuthViewModel by lazy { getViewModel<AuthViewModel>() }

    private val navigator: Navigator by lazy { getKoin().get<Navigator>() }

    override fun renderContent() {
        setContentView(R.layout.activity_start)

        // Version check
        if (!viewModel.isAppVersionValid()) {
            navigator.startUpgradeActivity(this)
            // Finishing and returning here skips setting up the buttons and observers on a screen
            // that is already closing.
            finish()
            return
        }

        findViewById<AppCompatButton>(R.id.signInBtn).setOnClickListener {
            // The enter animation slides the fragment in and the pop-exit animation slides it out;
            // the zeros leave the exit and pop-enter steps unanimated.
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right,
                0,
                0,
                R.anim.slide_out_right).apply {
                // The fragment is added rather than replaced, so the start layout stays beneath it
                // and shows again once the back stack entry is popped.
                add(R.id.fragmentContainer, LoginFragment())
                addToBackStack(LoginFragment::class.java.toString())
            }.commitAllowingStateLoss()
        }

        findViewById<AppCompatButton>(R.id.startNowBtn).setOnClickListener {
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right,
                0,
                0,
                R.anim.slide_out_right).apply {
                add(R.id.fragmentContainer, RegistrationFragment())
                addToBackStack(RegistrationFragment::class.java.toString())
            }.commitAllowingStateLoss()
        }

        // The root check runs again on every emission, not just the first one.
        viewModel.isUserLoggedInDebounced()
            .observe(this) { state ->

                // Root check
                checkRootedDevice(viewModel.isRooted(this@AuthActivity), state)

            }

    }

    private fun onUserLoggedIn(state: AuthViewModel.AuthStates) {
        when (state) {
            is AuthViewModel.AuthStates.LoggedIn -> {
                // The isFinishing guard skips starting the main screen when this activity is
                // already closing.
                if (!isFinishing) navigator.startMainActivity(this)
            }

            is AuthViewModel.AuthStates.NotLoggedIn -> {
                // The container check lets the delayed reveal run only while the sign-in container
                // is still hidden. The welcome view goes away at 1000 ms and the buttons appear at
                // 1300 ms, leaving a 300 ms gap.
                if (findViewById<ConstraintLayout>(R.id.startSignInContainer).isGone()) {
                    findViewById<AppCompatButton>(R.id.signInBtn).postDelayed({
                        findViewById<ConstraintLayout>(R.id.startSignInContainer).visibility = View.VISIBLE
                    }, 1300)
                    findViewById<AppCompatButton>(R.id.signInBtn).postDelayed({
                        findViewById<ConstraintLayout>(R.id.welcomeContainer).visibility = View.GONE
                    }, 1000)
                }
            }
            else -> Unit
        }
    }

    private fun checkRootedDevice(
        isRooted: Boolean,
        state: AuthViewModel.AuthStates,
    ) {
        Timber.i("Rooted -> %s",isRooted)

        if (isRooted) {
            // On a rooted device the state is held back until the user answers. No closes the
            // activity. Yes starts a separate observer that applies states without the root check,
            // and the dialog cannot be cancelled.
            showDialogForRootedDevice()
        } else {
            onUserLoggedIn(state)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts as back, which pops a shown fragment.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }


    /**
     * show rooted dialog if current
     * device is rooted
     */
    private fun showDialogForRootedDevice() = AlertViewDialog(this,
        messageResId = R.string.device_rooted,
        positiveButtonResId = R.string.yes,
        showInputField = false,
        listenerYes = {
            viewModel.isUserLoggedInDebounced()
                .observe(this) { state ->
                    onUserLoggedIn(state)
                }
        },
        negativeButtonResId = R.string.no,
        listenerNo = {
            finish()
        }
    ).apply { setCancelable(false) }.show()
}
