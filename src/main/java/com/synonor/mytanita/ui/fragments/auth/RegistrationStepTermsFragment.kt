/*
 * Final page of the sign-up form. Its checkboxes and sign-up button are bound in the layout to the
 * shared AuthViewModel, so the fragment only inflates the view and hands the view model to it.
 */
package com.synonor.mytanita.ui.fragments.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.common.extensions.parentActivityViewModel
import com.synonor.mytanita.databinding.RegistrationTermsBinding
import com.synonor.mytanita.viewModels.AuthViewModel

/**
 * Last registration step: the two terms to accept and the sign-up button.
 */
class RegistrationStepTermsFragment : BaseFragment<AuthViewModel>() {

    /**
     * Obtained through parentActivityViewModel, the same way the earlier steps obtain theirs.
     */
    override val viewModel by parentActivityViewModel<AuthViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val dataBinding = DataBindingUtil.inflate<RegistrationTermsBinding>(
            inflater, R.layout.registration_terms, container, false
        )

        // The view lifecycle owner lets bound LiveData refresh the views, and it stops when the
        // view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.viewModel = viewModel
        return dataBinding.root
    }
}
