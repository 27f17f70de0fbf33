/*
 * Lists stored DeviceDB entries by name in device_item rows. Only the delete button reports
 * clicks; the row itself sets no click listener.
 */
package com.synonor.mytanita.ui.adapters

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.AbstractViewHolder
import com.synonor.mytanita.common.base.BaseAdapter
import com.synonor.mytanita.model.persistance.DeviceDB

class DevicesAdapter : BaseAdapter<DeviceDB, DevicesAdapter.DevicesHolder>() {
    override fun createViewHolder(view: View) =
        DevicesHolder(view)

    override val itemLayout = R.layout.device_item

    inner class DevicesHolder(view: View) : AbstractViewHolder<DeviceDB>(view) {
        override fun bind(model: DeviceDB, position: Int, listener: ((DeviceDB, Int) -> Unit)?) {
            with(itemView) {
                findViewById<AppCompatTextView>(R.id.deviceCode).text = model.name
                findViewById<AppCompatImageView>(R.id.deleteBtn).setOnClickListener {
                    // The second argument is the delete button's view id, not the row position, so
                    // the listener can tell which control fired.
                    listener?.invoke(model, findViewById<AppCompatImageView>(R.id.deleteBtn).id)
                }
            }
        }
    }
}
