/*
 * Lists StaticIndicator items, inflating description_tour_item for each row and binding it through
 * DescriptionTourHolder.
 */
package com.synonor.mytanita.ui.adapters

import android.view.View

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseAdapter
import com.synonor.mytanita.common.enums.StaticIndicator

class DescriptionTourAdapter : BaseAdapter<StaticIndicator, DescriptionTourHolder>() {
    override fun createViewHolder(view: View) = DescriptionTourHolder(view)
    override val itemLayout = R.layout.description_tour_item
}
