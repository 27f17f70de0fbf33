package com.synonor.mytanita.model.persistance

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A display name of a body part (BodyPartDB.id).
 */
@Entity
data class BodyPartNameDB(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val bodyPartId: Int,
    val name: String
)
