package com.synonor.mytanita.common.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *  Abstraction of the ViewHolder, that forces a bind() method
 */
abstract class AbstractViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Subclasses receive the adapter's listener, which may be null, so binding must work without
     * one.
     */
    abstract fun bind(model: T, position: Int, listener: ((item: T, viewId: Int) -> Unit)? = null)

}
