/*
 * Shows a single screen whose button starts choosing a scale. The layout binds to
 * MyProfileViewModel, and the fragment only handles the button click.
 */
package com.synonor.mytanita.ui.fragments.measurement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Nullable
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.databinding.FragmentFirstConnectionBinding
import com.synonor.mytanita.viewModels.MyProfileViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Shown in place of the measurement tabs while the active profile has no scale or no measurement
 * yet: its button starts choosing and pairing a scale.
 */
class FirstConnectionFragment : BaseFragment<MyProfileViewModel>() {
    /**
     * Koin's getViewModel is wrapped in lazy, so the view model is created on first access, with
     * this fragment as its owner.
     */
    private val viewModelDelegate = lazy { getViewModel<MyProfileViewModel>() }
    override val viewModel by viewModelDelegate

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater, @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View {
        val binding: FragmentFirstConnectionBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_first_connection, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // With no activity attached the tap does nothing. Passing true asks SelectDeviceActivity
        // to go on to pairing the chosen scale.
        binding.connectMyDevice.setOnClickListener {
            activity?.let { navigator.startSelectDeviceActivity(it, isSetPairedDevice = true) }
        }

        return binding.root
    }
}
