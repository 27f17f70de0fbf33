/*
 * Inflates the login screen through data binding and binds the AuthViewModel to it. After the view
 * exists, it wires the back and forgot-password buttons and resizes the background image. It also
 * shows each validation error from the view model's login form as an error toast. The binding is
 * set up in onCreateView, so the view lookups in onViewCreated find the inflated layout.
 */
package com.synonor.mytanita.ui.fragments.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.common.extensions.errorToast
import com.synonor.mytanita.common.extensions.parentActivityViewModel
import com.synonor.mytanita.databinding.FragmentLoginBinding
import com.synonor.mytanita.viewModels.AuthViewModel

class LoginFragment : BaseFragment<AuthViewModel>() {

    override val viewModel by parentActivityViewModel<AuthViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val dataBinding = DataBindingUtil.inflate<FragmentLoginBinding>(
            inflater, R.layout.fragment_login, container, false
        )

        // Binding LiveData expressions in the layout only update while viewLifecycleOwner is
        // active.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.viewModel = viewModel
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatImageView>(R.id.backBtn).setOnClickListener { activity?.onBackPressed() }
        requireView().findViewById<AppCompatTextView>(R.id.forgotPasswordBtn).setOnClickListener { openForgotPasswordDialog() }

        // post defers the resize until after layout, when the root's height is known. For example,
        // a 1600 px tall root gives the image full width and 800 px of height.
        requireView().findViewById<AppCompatImageView>(R.id.backgroundImage).post {
            val lp =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, requireView().findViewById<ConstraintLayout>(R.id.rootLogin).height / 2)
            requireView().findViewById<AppCompatImageView>(R.id.backgroundImage).layoutParams = lp
        }

        viewModel.loginForm.loginValidationError.observe(this) { error -> onValidateLoginFormError(error) }
    }

    private fun onValidateLoginFormError(error: String) {
        activity?.errorToast(error)
    }

    private fun openForgotPasswordDialog() {
        // If the fragment is detached, activity is null and no dialog is shown.
        activity?.let { ResetPasswordFragment().show(it.supportFragmentManager, "Test") }
    }

}
