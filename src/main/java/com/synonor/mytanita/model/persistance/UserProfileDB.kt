/*
 * Room entity for the user_profiles table, whose id Room generates when it is zero. asDomain
 * copies the stored fields into a UserProfile, with profileNumber becoming userProfileId and
 * identifier becoming externalId; id and syncStatus are left out. The computed getters read
 * weightUnit, lengthUnit and birthday each time they are called, so changing those fields changes
 * their results.
 */
package com.synonor.mytanita.model.persistance

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.synonor.mytanita.common.base.Persistable
import com.synonor.mytanita.common.enums.UnitSystem
import com.synonor.mytanita.common.extensions.convertedLengthValue
import com.synonor.mytanita.common.extensions.convertedWeightValue
import com.synonor.mytanita.common.extensions.getAge
import com.synonor.mytanita.model.domain.UserProfile

/**
 * A user profile as stored in the database.
 */
@Entity(tableName = "user_profiles")
data class UserProfileDB (
        @PrimaryKey(autoGenerate = true)
        var id : Int,
        var profileNumber: Int,
        val syncStatus: Int = 0,
        val name: String,
        var weight: Float = 0.0f,
        val height: Float,
        val sex: String,
        val birthday: Long,
        var activityLevel: Int,
        val stepsLengthWalking: Int? = 0,
        val stepsLengthRunning: Int? = 0,
        val clothesWeight: Float = 0.0f,
        val clothesWeightEntered: Boolean = false,
        val subtractPhoneWeight: Boolean = false,
        val phoneWeight: Float = 0f,
        val weightUnit: String = "kg",
        val lengthUnit: String,
        var active: Boolean,
        override var identifier: String = "",
        override var serverId: Int = 0,
        override var syncedToServer: Boolean = true,
        override val deleted: Boolean = false
) : BaseDbModel(), Persistable<UserProfile> {

    /**
     * Leaves out deleted and syncedToServer, so the domain object cannot tell whether the row is
     * pending deletion or unsynced.
     */
    override fun asDomain() = UserProfile(
            userProfileId = profileNumber,
            name = name,
            weight = weight,
            height = height,
            sex = sex,
            birthday = birthday,
            activityLevel = activityLevel,
            stepsLengthWalking = stepsLengthWalking,
            stepsLengthRunning = stepsLengthRunning,
            clothesWeight = clothesWeight,
            clothesWeightEntered = clothesWeightEntered,
            subtractPhoneWeight = subtractPhoneWeight,
            phoneWeight = phoneWeight,
            weightUnit = weightUnit,
            lengthUnit = lengthUnit,
            active = active,
            serverId = serverId,
            externalId = identifier)

    /**
     * Any unrecognised weightUnit falls back to METRIC, so "st_lb" is the only value that yields
     * BRITISH_IMPERIAL.
     */
    val unitSystem
        get() = when (weightUnit) {
            "kg" -> UnitSystem.METRIC
            "lb" -> UnitSystem.IMPERIAL
            "st_lb" -> UnitSystem.BRITISH_IMPERIAL
            else -> UnitSystem.METRIC
        }

    /**
     * Only "in" and "ft_in" are recognised; every other lengthUnit string, including an empty one,
     * gives METRIC.
     */
    val lengthUnitSystem
        get() = when (lengthUnit) {
            "in" -> UnitSystem.IMPERIAL
            "ft_in" -> UnitSystem.BRITISH_IMPERIAL
            else -> UnitSystem.METRIC
        }

    /**
     * Passes the raw lengthUnit string, not lengthUnitSystem, to the conversion helper.
     */
    val convertedHeight
        get() = height.convertedLengthValue(lengthUnit)

    /**
     * Converted with weightUnit whether or not subtractPhoneWeight is set.
     */
    val convertedPhoneWeight
        get() = phoneWeight.convertedWeightValue(weightUnit)

    val convertedClothesWeight
        get() = clothesWeight.convertedWeightValue(weightUnit)

    /**
     * Recomputed from birthday on each read, so the result can change over time without the row
     * changing.
     */
    val ageJava
        get() = birthday.getAge()

    /**
     * Uses the same getAge value as ageJava; a result of exactly 18 passes.
     */
    fun canFullAnalyze(): Boolean = birthday.getAge() >= 18

}
