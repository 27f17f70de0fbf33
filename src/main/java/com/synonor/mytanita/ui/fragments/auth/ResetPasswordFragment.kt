/*
 * Shows a bottom-sheet dialog whose layout is bound to the AuthViewModel shared with the host
 * activity, so it reads and writes the same state as that activity's other screens. onCreateView
 * inflates and binds the view. onViewCreated then wires the cancel button and shows each
 * validation error from the view model's sign-up form as a toast on the host activity.
 */
package com.synonor.mytanita.ui.fragments.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.mytanita.R
import com.synonor.mytanita.common.extensions.errorToast
import com.synonor.mytanita.common.extensions.parentActivityViewModel
import com.synonor.mytanita.databinding.ForgotPasswordDialogBinding
import com.synonor.mytanita.viewModels.AuthViewModel

class ResetPasswordFragment : BottomSheetDialogFragment() {

    private val viewModel: AuthViewModel by parentActivityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ForgotPasswordDialogBinding = DataBindingUtil.inflate(inflater, R.layout.forgot_password_dialog,container,false)
        // Tying the binding to the view lifecycle lets LiveData in the layout update the views
        // only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(R.id.cancelBtn).setOnClickListener {
            dismiss()
        }

        viewModel.signUpForm.validationError.observe(this) {
            activity?.errorToast(it)
        }

    }
}
