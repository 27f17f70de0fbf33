package com.synonor.mytanita.data.database.dao

import androidx.room.Dao
import com.synonor.mytanita.common.BaseDao
import com.synonor.mytanita.model.persistance.UserDB

/**
 * Data Access Object (DAO) for the User entity.
 * Inserts are handled with the BaseDao inheritance.
 */
@Dao
interface UserDao : BaseDao<UserDB>
{
    // update is handled by the BaseDao
}
