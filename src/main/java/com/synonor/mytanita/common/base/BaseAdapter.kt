package com.synonor.mytanita.common.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synonor.mytanita.common.extensions.inflateView

/**
 * Default diff checkers. It handles comparisons with equals(). Can be overriden.
 */
fun <T> createDefaultDiffCallback(): DiffUtil.ItemCallback<T> {
    return object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            // Identity and content both use equals(), so an edited item counts as a different item
            // and is removed and inserted, not changed in place. A null old item is never the same
            // as anything.
            return oldItem?.equals(newItem) ?: false
        }

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem?.equals(newItem) ?: false
        }
    }
}

/**
 * Abstraction over ListAdapter, that deals with the ViewHolder creation and binding.
 */
abstract class BaseAdapter<M, VH : AbstractViewHolder<M>>(
        diffUtil: DiffUtil.ItemCallback<M> = createDefaultDiffCallback(),
        private var listener: ((item: M, viewId: Int) -> Unit)? = null
) : ListAdapter<M, VH>(diffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createViewHolder(parent.inflateView(itemLayout))
    }

    /**
     * The implementation needs to return a new instance of the View holder.
     */
    protected abstract fun createViewHolder(view: View): VH

    /**
     * The implementation needs to return the item layout.
     */
    @get:LayoutRes
    protected abstract val itemLayout: Int

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position), position, listener)
        // The item is read again at click time with the holder's current adapter position, and the
        // view id passed is the root item view's id.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener?.invoke(getItem(currentPosition), holder.itemView.id)
            }
        }
    }

    fun setListener(listener: ((item: M, viewId: Int) -> Unit)?) {
        // Holders that are already bound keep the listener given at bind time until they are bound
        // again.
        this.listener = listener
    }

    /**
     * Clear all the previous listeners.
     */
    fun clearListeners() {
        listener = null
    }

}
