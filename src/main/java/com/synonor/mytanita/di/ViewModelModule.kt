/*
 * Registers each screen's ViewModel with Koin so views can obtain it by type. Every definition
 * builds its ViewModel by resolving each constructor argument with get() from the Koin container,
 * so those dependencies must be declared in a module loaded alongside this one.
 */
package com.synonor.mytanita.di

import com.synonor.mytanita.viewModels.AccountViewModel
import com.synonor.mytanita.viewModels.AddProfileViewModel
import com.synonor.mytanita.viewModels.AuthViewModel
import com.synonor.mytanita.viewModels.BodyBalanceViewModel
import com.synonor.mytanita.viewModels.DescriptionTourViewModel
import com.synonor.mytanita.viewModels.DevicePairingViewModel
import com.synonor.mytanita.viewModels.DevicesViewModel
import com.synonor.mytanita.viewModels.MainViewModel
import com.synonor.mytanita.viewModels.MeasurementViewModel
import com.synonor.mytanita.viewModels.MeasuringResultViewModel
import com.synonor.mytanita.viewModels.MoreViewModel
import com.synonor.mytanita.viewModels.MyProfileViewModel
import com.synonor.mytanita.viewModels.SegmentViewModel
import com.synonor.mytanita.viewModels.SelectDeviceViewModel
import com.synonor.mytanita.viewModels.TargetViewModel
import com.synonor.mytanita.viewModels.TrendsFullScreenViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * This module must be passed to Koin at startup. An unresolved get() fails only when that
 * ViewModel is first requested, not when the module loads.
 */
val viewModelModule = module {
    // Each get() takes its type from the matching constructor parameter, so adding a parameter
    // needs one more get() here.
    viewModel { AuthViewModel(get(), get(), get(), get()) }
    viewModel { MainViewModel(get(), get(), get()) }
    viewModel { MyProfileViewModel(get(), get()) }
    viewModel { AddProfileViewModel(get()) }
    viewModel { AccountViewModel(get()) }
    viewModel { MoreViewModel(get(), get()) }
    viewModel { DevicesViewModel(get()) }
    // Needs no dependencies, so nothing is resolved from the container.
    viewModel { DescriptionTourViewModel() }
    viewModel { SelectDeviceViewModel(get()) }
    viewModel { DevicePairingViewModel(get(), get(), get(), get()) }
    viewModel { MeasurementViewModel(get(), get(), get(), get(), get()) }
    viewModel { SegmentViewModel(get()) }
    viewModel { MeasuringResultViewModel(get(), get()) }
    viewModel { BodyBalanceViewModel(get()) }
    viewModel { TrendsFullScreenViewModel(get(), get(), get()) }
    viewModel { TargetViewModel(get(), get(), get(), get(), get()) }
}
