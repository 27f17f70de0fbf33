/*
 * Supplies lazy delegates that fetch a Koin view model scoped to the host activity or parent
 * fragment, so child screens share one instance.
 */
package com.synonor.mytanita.common.extensions

import androidx.fragment.app.Fragment

import com.synonor.mytanita.common.base.BaseViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Get the parent activity viewmodel
 */
inline fun <reified V : BaseViewModel> Fragment.parentActivityViewModel(): Lazy<V> {
    // The owner lambda runs on first read, so the delegate must be read only after the fragment is
    // attached; requireActivity throws before that.
    return lazy { this.getSharedViewModel(owner = { ViewModelOwner.from(requireActivity()) }) }
}

/**
 * Get the parent fragment viewmodel
 */
inline fun <reified V : BaseViewModel> Fragment.parentFragmentViewModel(): Lazy<V> {
    return lazy { this.getSharedViewModel(owner = { ViewModelOwner.from(requireParentFragment()) }) }
}
