/*
 * Keeps the app's small persistent settings in the Remember key-value store: the session token,
 * user id and email, the active profile's local and server ids, per-resource sync timestamps, and
 * flags for the age notice, Google Fit, app-version checks and policy acceptance. Each accessor
 * reads or writes one fixed string key, and each getter falls back to a default (empty string, 0,
 * false, or true for isAppVersionValid) when the key is absent. Sync timestamps are read through
 * named getters but all written through setLastApiSyncTime, so a writer and a reader share a value
 * only if the caller passes the same key string.
 */
package com.synonor.mytanita.data

import com.synonor.mytanita.model.persistance.UserProfileDB
import com.tumblr.remember.Remember

class PrefsStorage {

    fun saveToken(token: String) {
        Remember.putString("token", token)
    }

    fun saveUserId(userId: Int) {
        Remember.putInt("userId", userId)
    }

    fun saveActiveProfileId(profileId: Int) {
        Remember.putInt("activeProfileId", profileId)
    }

    fun saveActiveProfileServerId(profileServerId: Int) {
        Remember.putInt("activeProfileServerId", profileServerId)
    }

    fun saveUserEmail(email: String) {
        Remember.putString("userEmail", email)
    }

    val token: String
        get() = Remember.getString("token", "")

    val lastApiSyncTime: Long
        get() = Remember.getLong("last_api_sync_time", 0)

    fun getLastProfilesApiSyncTime(): Long {
        return Remember.getLong("timestamp_user_profile", 0)
    }

    val lastMeasurementSyncTime: Long
        get() = Remember.getLong("timestamp_measurement", 0)

    /**
     * Takes the key from the caller; the getters here read "timestamp_measurement",
     * "timestamp_user_profile", "timestamp_target", "timestamp_faq" and "last_api_sync_time", so
     * any other spelling stores a value nothing in this class reads back.
     */
    fun setLastApiSyncTime(time: Long, timestampName: String) {
        Remember.putLong(timestampName, time)
    }

    fun getLastTargetSyncTime(): Long {
        return Remember.getLong("timestamp_target", 0)
    }

    /**
     * The FAQ sync time, in seconds, under its own key.
     */
    fun getLastFaqSyncTime(): Long {
        return Remember.getLong("timestamp_faq", 0)
    }

    fun getUserEmail(): String {
        return Remember.getString("userEmail", "")
    }

    fun getActiveProfileId(): Int {
        return Remember.getInt("activeProfileId", 0)
    }

    fun getActiveProfileServerId(): Int {
        return Remember.getInt("activeProfileServerId", 0)
    }

    fun setAgeRestrictionNotified(notified: Boolean) {
        Remember.putBoolean("age_restriction_notified", notified)
    }

    fun getAgeRestrictionNotified(): Boolean {
        return Remember.getBoolean("age_restriction_notified", false)
    }

    fun getUserId(): Int {
        return Remember.getInt("userId", 0)
    }

    /**
     * Writes each session and sync value back to the default its getter returns, so after a reset
     * getUserId and getLastTargetSyncTime both give 0, as on a fresh install. googleFitEnabled,
     * lastRememberedAppVersion, lastWarningTime, the app-version check values and the policy flags
     * are left untouched.
     */
    fun resetData() {
        saveToken("")
        saveUserId(0)
        saveActiveProfileId(0)
        saveActiveProfileServerId(0)
        setAgeRestrictionNotified(false)
        saveUserEmail("")
        setLastApiSyncTime(0, "timestamp_measurement")
        setLastApiSyncTime(0, "timestamp_user_profile")
        setLastApiSyncTime(0, "timestamp_target")
        setLastApiSyncTime(0, "timestamp_faq")

        setLastApiSyncTime(0, "last_api_sync_time")

        fullSyncDone = false
    }

    /**
     * Null stores 0 for both ids, the same value the getters return when nothing was ever saved,
     * so readers cannot tell a cleared active profile from an unset one.
     */
    fun setActiveProfilePrefs(activeProfile: UserProfileDB?) {
        if (activeProfile != null) {
            saveActiveProfileServerId(activeProfile.serverId)
            saveActiveProfileId(activeProfile.id)
        } else {
            saveActiveProfileServerId(0)
            saveActiveProfileId(0)
        }
    }

    var googleFitEnabled: Boolean
        get() = Remember.getBoolean("google_fit_enabled", false)
        set(enabled) { Remember.putBoolean("google_fit_enabled", enabled) }

    var lastRememberedAppVersion: String
        get() = Remember.getString("last_remembered_app_version", "")
        set(version) { Remember.putString("last_remembered_app_version", version) }

    var fullSyncDone: Boolean
        get() = Remember.getBoolean("fullSyncDone", false)
        set(fullSyncDone) { Remember.putBoolean("fullSyncDone", fullSyncDone) }

    var lastWarningTime: Long
        get() = Remember.getLong("last_warning_time", 0)
        set(time) { Remember.putLong("last_warning_time", time) }

    val lastAppVersionCheckTime: Long
        get() = Remember.getLong("last_app_version_check_time", 0)

    fun setAppVersionCheckedTime(time: Long) {
        Remember.putLong("last_app_version_check_time", time)
    }

    /**
     * Defaults to true, so the version counts as valid until a check stores false.
     */
    var isAppVersionValid: Boolean
        get() = Remember.getBoolean("app_version_valid", true)
        set(valid) { Remember.putBoolean("app_version_valid", valid) }

    /** The older screens' MTP data-sharing policy, accepted (or not) per kind of sharing it is shown for. */
    fun isMtpPolicyAccepted(type: Int): Boolean = Remember.getBoolean("mtp_policy_accepted_$type", false)

    /**
     * The type is part of the key, so type 2 is stored under "mtp_policy_accepted_2" and each type
     * is accepted or refused on its own.
     */
    fun setMtpPolicyAccepted(type: Int, accepted: Boolean) {
        Remember.putBoolean("mtp_policy_accepted_$type", accepted)
    }

}
