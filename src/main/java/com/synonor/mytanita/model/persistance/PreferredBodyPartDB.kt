package com.synonor.mytanita.model.persistance

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A body part (BodyPartDB.id) a profile (UserProfileDB.id) prefers to see.
 */
@Entity
data class PreferredBodyPartDB(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val userProfileId: Int,
    val bodyPartId: Int
)
