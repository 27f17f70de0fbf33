/*
 * Binds one StaticIndicator row by showing its localized name as the title.
 */
package com.synonor.mytanita.ui.adapters

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.AbstractViewHolder
import com.synonor.mytanita.common.enums.StaticIndicator

class DescriptionTourHolder(view: View) : AbstractViewHolder<StaticIndicator>(view) {
    override fun bind(model: StaticIndicator, position: Int, listener: ((StaticIndicator, Int) -> Unit)?) {
        with(itemView) {
            findViewById<AppCompatTextView>(R.id.descriptionTitle).text = model.getName(itemView.context)
            setOnClickListener {
                // A tap reports the model with 0 as the second argument, whatever the row's
                // position. With no listener, a tap does nothing.
                listener?.invoke(model, 0)
            }
        }
    }
}
