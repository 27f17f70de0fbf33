package com.synonor.mytanita.model.persistance

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One body part; id and abbrv are those of StaticBodyPart (1 trunk .. 6 full body).
 */
@Entity
data class BodyPartDB(
    @PrimaryKey
    val id: Int,
    val abbrv: String
)
