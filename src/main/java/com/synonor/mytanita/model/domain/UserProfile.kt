/*
 * Holds a user's body profile, with serverId read from the JSON key "id", and turns it into a
 * UserProfileDB row for storage. normalizeUnits rewrites the two mutable unit fields in place.
 * Calling it before asDatabase therefore changes which unit strings are stored.
 */
package com.synonor.mytanita.model.domain

import android.content.Context
import com.squareup.moshi.Json
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.DomainData
import com.synonor.mytanita.model.persistance.UserProfileDB

data class UserProfile(
    val userProfileId: Int?,
    val name: String?,
    val weight: Float?,
    val height: Float?,
    val sex: String?,
    val birthday: Long?,
    val activityLevel: Int?,
    val stepsLengthWalking: Int?,
    val stepsLengthRunning: Int?,
    val clothesWeight: Float? = 0f,
    val clothesWeightEntered: Boolean?,
    val subtractPhoneWeight: Boolean? = false,
    val phoneWeight: Float? = 0f,
    var weightUnit: String?,
    var lengthUnit: String?,
    val active: Boolean?,
    @Json(name = "id")
    override val serverId: Int,
    override val externalId: String?
) : BaseDomainModel(), DomainData<UserProfileDB> {

    /**
     * Builds the row with id 0 and copies externalId into identifier. Each null field becomes a
     * zero, empty or false default, so a null weight is stored as 0f. The two step-length fields
     * are the exception and stay nullable.
     */
    override fun asDatabase() = UserProfileDB(
        id = 0,
        profileNumber = userProfileId ?: 0,
        name = name ?: "",
        weight = weight ?: 0f,
        height = height ?: 0f,
        sex = sex ?: "",
        birthday = birthday ?: 0L,
        activityLevel = activityLevel ?: 0,
        stepsLengthWalking = stepsLengthWalking,
        stepsLengthRunning = stepsLengthRunning,
        clothesWeight = clothesWeight ?: 0f,
        clothesWeightEntered = clothesWeightEntered ?: false,
        subtractPhoneWeight = subtractPhoneWeight ?: false,
        phoneWeight = phoneWeight ?: 0f,
        weightUnit = weightUnit ?: "",
        lengthUnit = lengthUnit ?: "",
        active = active ?: false,
        identifier = externalId ?: "",
        serverId = serverId
    )

    /**
     * Accepts either the stored code or the localized label from string resources and replaces it
     * with the code. Any other value, including null, falls back to kg and cm. For example,
     * "st_lb" stays "st_lb", while null becomes "kg".
     */
    fun normalizeUnits(context: Context) {
        weightUnit = when {
            weightUnit == "lb" || weightUnit == context.getString(R.string.unit_lb) -> "lb"
            weightUnit == "st_lb" || weightUnit == context.getString(R.string.unit_st_lb) -> "st_lb"
            else -> "kg"
        }

        lengthUnit = when {
            lengthUnit == "ft_in" || lengthUnit == context.getString(R.string.unit_ft_in) -> "ft_in"
            lengthUnit == "in" || lengthUnit == context.getString(R.string.unit_in) -> "in"
            else -> "cm"
        }
    }
}
