/*
 * Declares the app's Room database: each listed entity class becomes a table, and each abstract
 * method hands out a DAO whose implementation Room generates for this database.
 */
package com.synonor.mytanita.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.synonor.mytanita.data.database.dao.DeviceDao
import com.synonor.mytanita.data.database.dao.FaqDao
import com.synonor.mytanita.data.database.dao.MeasurementDao
import com.synonor.mytanita.data.database.dao.MeasurementEntryBodyPartDao
import com.synonor.mytanita.data.database.dao.MeasurementEntryDao
import com.synonor.mytanita.data.database.dao.TargetDao
import com.synonor.mytanita.data.database.dao.UserDao
import com.synonor.mytanita.data.database.dao.UserProfileDao
import com.synonor.mytanita.model.persistance.BodyPartDB
import com.synonor.mytanita.model.persistance.BodyPartNameDB
import com.synonor.mytanita.model.persistance.DeviceDB
import com.synonor.mytanita.model.persistance.FaqDB
import com.synonor.mytanita.model.persistance.IndicatorDB
import com.synonor.mytanita.model.persistance.MeasurementBodyPartNameDB
import com.synonor.mytanita.model.persistance.MeasurementDB
import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB
import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import com.synonor.mytanita.model.persistance.PreferredBodyPartDB
import com.synonor.mytanita.model.persistance.TargetDB
import com.synonor.mytanita.model.persistance.UserDB
import com.synonor.mytanita.model.persistance.UserProfileDB

/**
 * Room compares version 19 with the version stored on the device when it opens the database; any
 * change to a listed entity's columns or to this list needs a higher number and a migration or
 * fallback, or opening fails.
 */
@Database(entities = [
    BodyPartDB::class,
    BodyPartNameDB::class,
    UserDB::class,
    IndicatorDB::class,
    MeasurementDB::class,
    MeasurementBodyPartNameDB::class,
    MeasurementEntryDB::class,
    MeasurementEntryBodyPartDB::class,
    PreferredBodyPartDB::class,
    TargetDB::class,
    UserProfileDB::class,
    DeviceDB::class,
    FaqDB::class
], version = 19)
/**
 * Abstract because Room generates the concrete subclass at build time; the DAOs it returns run
 * their queries against this database instance.
 */
abstract class MySynonorDB : RoomDatabase() {
    abstract fun measurementDao(): MeasurementDao
    abstract fun measurementEntryDao(): MeasurementEntryDao
    abstract fun measurementEntryBodyPartDao(): MeasurementEntryBodyPartDao
    abstract fun targetDao(): TargetDao
    abstract fun userDao(): UserDao
    abstract fun userProfileDao(): UserProfileDao
    abstract fun deviceDao(): DeviceDao
    abstract fun faqDao(): FaqDao
}
