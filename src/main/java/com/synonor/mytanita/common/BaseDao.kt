package com.synonor.mytanita.common

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * This is a base Data Access Object (DAO) to implement simple operations.
 */
@Dao
interface BaseDao<T> {
    /**
     * Insert an object in the database.
     *
     * @param model the object to be inserted.
     *
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(model: T)

    /**
     * Insert an object in the database.
     *
     * @param model the object to be inserted.
     *
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(model: T)

    /**
     * Insert a list of objects in the database.
     *
     * @param models the objects to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMultiple(models: List<T>)

    /**
     * Insert a list of objects in the database.
     *
     * @param models the objects to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertMultipleSync(models: List<T>)

    /**
     * Insert an object in the database.
     *
     * @param model the object to be inserted.
     * @return rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAndReturnId(model: T): Long

    /**
     * Insert an object in the database synchronously.
     *
     * @param model the object to be inserted.
     * @return rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAndReturnIdSync(model: T): Long

    /**
     * Update an object from the database.
     *
     * @param model the object to be updated
     */
    @Update
    suspend fun update(model: T)

    /**
     * Update all the objects with model ID from the database.
     *
     * @param models the objects to be updated
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAll(models: List<T>)

    /**
     * Update an object from the database.
     *
     * @param model the object to be updated
     */
    @Update
    fun updateSync(model: T)

    /**
     * Update a list of objects from the database.
     *
     * @param models the objects to be updated
     */
    @Update
    suspend fun updateMultiple(models: List<T>)

    /**
     * Delete an object from the database
     *
     * @param model the object to be deleted
     */
    @Delete
    suspend fun delete(model: T)

    /**
     * Delete a list of objects from the database.
     *
     * @param models the objects to be deleted
     */
    @Delete
    suspend fun deleteMultiple(models: List<T>)
}
