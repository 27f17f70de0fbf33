/*
 * Second page of the sign-up form. The layout binds its fields straight to the shared
 * AuthViewModel, so the fragment only inflates the view and connects the binding to it.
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
import com.synonor.mytanita.databinding.RegistrationStep2Binding
import com.synonor.mytanita.viewModels.AuthViewModel

/**
 * Second registration step: name, e-mail and password, each with its confirmation.
 */
class RegistrationStep2Fragment : BaseFragment<AuthViewModel>() {

    /**
     * Obtained through parentActivityViewModel, like the other steps, so every page edits the same
     * view model.
     */
    override val viewModel by parentActivityViewModel<AuthViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val dataBinding = DataBindingUtil.inflate<RegistrationStep2Binding>(
            inflater, R.layout.registration_step_2, container, false
        )

        // Without a lifecycle owner, LiveData-backed fields in the layout would not refresh.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.viewModel = viewModel
        return dataBinding.root
    }
}
