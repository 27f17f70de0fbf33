/*
 * Callbacks for the pairing flow: a device connecting, a device disconnecting with a status,
 * connection status changes, and a saved measurement. Every parameter is nullable.
 */
package com.synonor.mytanita.common.listeners

import com.synonor.mytanita.common.managers.PairingManager
import com.synonor.mytanita.model.domain.Measurement
import com.synonor.mytanita.model.persistance.DeviceDB

interface PairingListener {
    fun onConnect(device: DeviceDB?)
    fun onDisconnect(device: DeviceDB?, status: PairingManager.ConnectionStatus?)
    fun onStatusChange(status: PairingManager.ConnectionStatus?)
    fun onMeasurementSaved(measurement: Measurement?)
}
