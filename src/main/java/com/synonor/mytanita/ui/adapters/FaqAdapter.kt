/*
 * Lists FaqDB entries in faq_item rows, with FaqHolder binding each one.
 */
package com.synonor.mytanita.ui.adapters

import android.view.View

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseAdapter
import com.synonor.mytanita.model.persistance.FaqDB

class FaqAdapter : BaseAdapter<FaqDB, FaqHolder>() {
    override fun createViewHolder(view: View) = FaqHolder(view)
    override val itemLayout = R.layout.faq_item
}
