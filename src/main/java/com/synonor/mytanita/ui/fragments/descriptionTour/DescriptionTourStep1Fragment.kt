/*
 * Inflates the tour layout and binds it to the DescriptionTourViewModel owned by the host
 * activity, so this step shows the same state as the activity and any other step using that model.
 * The binding follows the view lifecycle, so layout observers stop when the view is destroyed even
 * if the fragment instance remains.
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

class DescriptionTourStep1Fragment : BaseFragment<DescriptionTourViewModel>() {

    override val viewModel: DescriptionTourViewModel by parentActivityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentDescriptionTourBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_description_tour,container,false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }


}
