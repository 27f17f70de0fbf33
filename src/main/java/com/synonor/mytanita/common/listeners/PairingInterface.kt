/*
 * Declares the pairing actions: connect a stored device, connect any device of a model, or cancel.
 */
package com.synonor.mytanita.common.listeners

import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.model.persistance.DeviceDB

interface PairingInterface {
    fun connect(device: DeviceDB?)
    fun connectAny(deviceModel: StaticDevice?)
    fun cancelConnection()
}
