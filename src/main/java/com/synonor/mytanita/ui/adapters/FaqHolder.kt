/*
 * Shows one FAQ entry's question as the row title.
 */
package com.synonor.mytanita.ui.adapters

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.AbstractViewHolder
import com.synonor.mytanita.model.persistance.FaqDB

class FaqHolder(view: View): AbstractViewHolder<FaqDB>(view) {
    override fun bind(model: FaqDB, position: Int, listener: ((FaqDB, Int) -> Unit)?) {
        with(itemView) {
            findViewById<AppCompatTextView>(R.id.faqTitle).text = model.question
            setOnClickListener {
                // The whole row is clickable and passes the entry with 0, not its position. A null
                // listener makes taps do nothing.
                listener?.invoke(model, 0)
            }
        }
    }

}
