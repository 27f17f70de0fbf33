/*
 * Shows the selectable devices as full-width rows that together fill the screen below the action
 * bar and status bar. Each row's background, name, image and type label come from its
 * StaticDevice. Positions 0, 2 and 4 inflate the base item layout and all other positions inflate
 * a second layout. Both layouts are bound by the same DevicesHolder.
 */
package com.synonor.mytanita.ui.adapters

import android.content.res.Resources
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.AbstractViewHolder
import com.synonor.mytanita.common.base.BaseAdapter
import com.synonor.mytanita.common.enums.DeviceType
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.extensions.getActionbarHeight
import com.synonor.mytanita.common.extensions.getStatusBarHeight
import com.synonor.mytanita.common.extensions.inflateView
import kotlinx.android.synthetic.main.select_device_item.view.*

class SelectDeviceAdapter : BaseAdapter<StaticDevice, SelectDeviceAdapter.DevicesHolder>() {

    inner class DevicesHolder(view: View) : AbstractViewHolder<StaticDevice>(view) {

        override fun bind(model: StaticDevice, position: Int, listener: ((data: StaticDevice, position: Int) -> Unit)?) {
            itemView.run {
                setBackgroundColor(ContextCompat.getColor(context, getBackgroundColorForDevice(model)))
                deviceName.text = deviceName.context.getString(model.deviceNameRes)
                deviceImage.setImageResource(getImageForDevice(model))
                deviceType.setText(getDeviceTypeNameByKey(model.deviceType))

                // Height is usable screen height divided by item count. For example, a 2000 px
                // display with 200 px of bars and 5 devices gives 360 px per row.
                val itemHeight = getItemHeight(context)
                // A zero or negative result keeps the height from the layout file.
                if (itemHeight > 0) {
                    this.layoutParams.height = itemHeight
                }
            }
        }

        fun getItemHeight(context: Context): Int {
            val statusBarHeight = context.getActionbarHeight() + context.getStatusBarHeight()
            // Resources.getSystem() reports the whole display, not the window, so split-screen or
            // cutouts are not accounted for.
            return ((Resources.getSystem().displayMetrics.heightPixels - statusBarHeight) / itemCount)
        }

        private fun getImageForDevice(device: StaticDevice): Int {
            return device.image
        }

        private fun getBackgroundColorForDevice(device: StaticDevice): Int {
            return when (device) {
                StaticDevice.RD_545 -> R.color.colorPrimary
                StaticDevice.RD_953 -> R.color.greyTransparent
                StaticDevice.BC_401 -> R.color.colorAccent
                else -> R.color.colorAccent99
            }
        }

        private fun getDeviceTypeNameByKey(deviceType: DeviceType): Int {
            // The when has no else, so adding a DeviceType value requires a new branch here to
            // compile.
            return when (deviceType) {
                DeviceType.BODY_ANALYSER -> R.string.scale_type_body_analyzer
                DeviceType.SMART_ACTIVE_MONITOR -> R.string.scale_type_segmental_analyzer
            }
        }
    }

    override fun createViewHolder(view: View) = DevicesHolder(view)

    override val itemLayout = R.layout.select_device_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevicesHolder {
        // The second layout is wrapped in the same DevicesHolder, so bind expects it to contain
        // deviceName, deviceImage and deviceType too.
        return if (viewType == ROW_TYPE_NORMAL) {
            super.onCreateViewHolder(parent, viewType)
        } else {
            createViewHolder(parent.inflateView(R.layout.select_device_item2))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Even positions up to 4 are ROW_TYPE_NORMAL. Every other position, including 5 onward, is
        // ROW_TYPE_DEVICE.
        val viewType = when (position) {
            0, 2, 4 -> ROW_TYPE_NORMAL
            1, 3 -> ROW_TYPE_DEVICE
            else -> ROW_TYPE_DEVICE
        }
        return viewType
    }

    companion object {
        const val ROW_TYPE_NORMAL = 11
        const val ROW_TYPE_DEVICE = 12
    }
}
