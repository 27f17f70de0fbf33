/*
 * Inflates the same layout with the same binding class as the first tour step. It binds it to the
 * same activity-scoped DescriptionTourViewModel, so both steps render their content from one
 * shared state.
 */
package com.synonor.mytanita.ui.fragments.descriptionTour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.common.extensions.parentActivityViewModel
import com.synonor.mytanita.databinding.FragmentDescriptionTourBinding
import com.synonor.mytanita.viewModels.DescriptionTourViewModel

class DescriptionTourStep2Fragment : BaseFragment<DescriptionTourViewModel>() {

    override val viewModel: DescriptionTourViewModel by parentActivityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentDescriptionTourBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_description_tour,container,false)
        // Using the view lifecycle rather than the fragment's own keeps LiveData updates from
        // reaching a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }


}
