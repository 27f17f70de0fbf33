/*
 * Domain record of a paired device that converts itself into its DeviceDB persistence form.
 */
package com.synonor.mytanita.model.domain

import com.synonor.mytanita.common.base.DomainData
import com.synonor.mytanita.model.persistance.DeviceDB

data class Device(
    val id: Int,
    val bluetoothAddress: Int,
    val uuid: String,
    val name: String,
    val pairedAt: Long,
    val active: Boolean
) : DomainData<DeviceDB> {
    /**
     * Passes id, name, active, pairedAt and uuid, in that order, and leaves bluetoothAddress out.
     */
    override fun asDatabase() = DeviceDB(
        id,
        name,
        active,
        pairedAt,
        uuid
    )
}
