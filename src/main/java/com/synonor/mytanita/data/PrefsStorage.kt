package com.synonor.mytanita.data

import com.synonor.mytanita.model.persistance.UserProfileDB
import com.tumblr.remember.Remember

/**
 * Thin wrapper over Remember key-value storage. Every getter returns a fixed default (empty
 * string, 0 or false) when its key was never written, so callers cannot tell "unset" from a stored
 * default.
 */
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

    /**
     * An empty string means no token is stored; resetData writes the same empty value on logout.
     */
    fun getToken(): String {
        return Remember.getString("token", "")
    }

    fun getLastApiSyncTime(): Long {
        return Remember.getLong("last_api_sync_time", 0)
    }

    fun getLastProfilesApiSyncTime(): Long {
        return Remember.getLong("timestamp_user_profile", 0)
    }

    fun getLastMeasurementSyncTime(): Long {
        return Remember.getLong("timestamp_measurement", 0)
    }

    /**
     * timestampName is the raw storage key, so it must match one of the keys the getters read,
     * such as "timestamp_measurement" or "last_api_sync_time".
     */
    fun setLastApiSyncTime(time: Long, timestampName: String) {
        Remember.putLong(timestampName, time)
    }

    fun getLastTargetSyncTime(): Long {
        return Remember.getLong("timestamp_target", 0)
    }

    /**
     * Reads the same "timestamp_target" key as getLastTargetSyncTime, so both getters always
     * return the same value.
     */
    fun getLastFaqSyncTime(): Long {
        return Remember.getLong("timestamp_target", 0)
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
     * Clears session and sync state back to the getter defaults. Zeroed timestamps make the next
     * sync start from time 0. The app version and Google Fit keys are left untouched.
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

        setLastApiSyncTime(0, "last_api_sync_time")

        setFullSyncDone(false)
    }

    /**
     * A null profile stores 0 for both ids, which is also what the getters return when nothing is
     * set.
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

    fun setGoogleFitEnabled(enabled: Boolean) {
        Remember.putBoolean("google_fit_enabled", enabled)
    }

    fun setLastRememberedAppVersion(version: String) {
        Remember.putString("last_remembered_app_version", version)
    }

    fun setFullSyncDone(fullSyncDone: Boolean) {
        Remember.putBoolean("fullSyncDone", fullSyncDone)
    }

    fun getLastRememberedAppVersion(): String {
        return Remember.getString("last_remembered_app_version", "")
    }

    fun getGoogleFitEnabled(): Boolean {
        return Remember.getBoolean("google_fit_enabled", false)
    }

    fun getFullSyncDone(): Boolean {
        return Remember.getBoolean("fullSyncDone", false)
    }

    fun getLastAppVersionCheckTime(): Long {
        return Remember.getLong("last_app_version_check_time", 0)
    }

    fun setAppVersionCheckedTime(time: Long) {
        Remember.putLong("last_app_version_check_time", time)
    }

    fun setAppVersionValid(valid: Boolean) {
        Remember.putBoolean("app_version_valid", valid)
    }

    /**
     * Defaults to true, so a version counts as valid until a check stores false.
     */
    fun isAppVersionValid(): Boolean {
        return Remember.getBoolean("app_version_valid", true)
    }

}
