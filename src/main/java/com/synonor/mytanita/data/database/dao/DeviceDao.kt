/*
 * Reads paired, active or single device rows from the devices table, either as LiveData that Room
 * re-runs whenever the table changes or as one-shot suspend or blocking lookups; writes are
 * inherited from BaseDao.
 */
package com.synonor.mytanita.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.synonor.mytanita.common.BaseDao
import com.synonor.mytanita.model.persistance.DeviceDB

/**
 * Data Access Object (DAO) for the Device entity.
 * Inserts are handled with the BaseDao inheritance.
 */
@Dao
interface DeviceDao : BaseDao<DeviceDB> {
    @Query("SELECT * FROM devices")
    fun getAllDevices(): LiveData<List<DeviceDB>>

    @Query("SELECT * FROM devices WHERE isPaired = 1")
    fun getPairedDevices(): LiveData<List<DeviceDB>>

    @Query("SELECT * FROM devices WHERE id = :id")
    suspend fun getDeviceById(id: Int): DeviceDB?

    @Query("SELECT * FROM devices WHERE static_device_id = :id")
    fun getDeviceByStaticDeviceId(id: Int): DeviceDB?

    @Query("SELECT * FROM devices WHERE isActive = 1")
    fun getActiveDeviceLiveData(): LiveData<DeviceDB?>

    /**
     * If several rows have isActive = 1, only the first row the query yields is returned; null
     * when none.
     */
    @Query("SELECT * FROM devices WHERE isActive = 1")
    suspend fun getActiveDevice(): DeviceDB?
}
