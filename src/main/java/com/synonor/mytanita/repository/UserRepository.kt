/*
 * Keeps the user's session, profiles and settings in step between the backend services, the local
 * database and preferences storage. Login saves the token, user id and email to preferences, and
 * isUserLoggedIn later reads that token back. fetchUserProfiles pulls profile changes made since
 * the last sync time and merges them into the database. The active profile is cached in
 * activeUserProfileDB, and its id and server id are kept in preferences. Every write that touches
 * the active profile clears the cache so that getActiveProfile reloads it lazily. Logout can first
 * refuse when data is unsynced, then clears the cache, preferences, Google Fit and every table.
 */
package com.synonor.mytanita.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.synonor.mytanita.common.base.asDatabase
import com.synonor.mytanita.common.exceptions.SynchNeededBeforeLogout
import com.synonor.mytanita.data.PrefsStorage
import com.synonor.mytanita.data.database.MySynonorDB
import com.synonor.mytanita.data.network.services.AuthService
import com.synonor.mytanita.data.network.services.ProfileService
import com.synonor.mytanita.model.persistance.TargetDB
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.model.requestModels.CreateUserRequest
import com.synonor.mytanita.model.requestModels.LoginRequest
import com.synonor.mytanita.model.requestModels.LostPasswordRequest
import com.synonor.mytanita.model.requestModels.UpdateUserRequest
import com.synonor.mytanita.model.responseModels.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import timber.log.Timber
import java.util.UUID

class UserRepository(private val authService: AuthService,
                     private val profileService: ProfileService,
                     private val database: MySynonorDB,
                     private val prefsStorage: PrefsStorage,
                     private val context: Context) {

    /**
     * Cached active profile. Null means the next getActiveProfile call rebuilds it from the
     * preference id or falls back to the first profile, so writers only need to null it rather
     * than refresh it.
     */
    private var activeUserProfileDB: UserProfileDB? = null

    fun isGoogleFitEnabled(): Boolean = prefsStorage.googleFitEnabled

    suspend fun login(loginRequest: LoginRequest): LoginResponse {
        // Any exception from the service propagates before anything is stored, so a failed login
        // leaves the preferences untouched.
        val loginResponse = authService.login(loginRequest)
        loginResponse.jwt?.let { token ->
            prefsStorage.saveToken(token)
        }
        loginResponse.userId?.let { userId ->
            prefsStorage.saveUserId(userId)
        }
        // The email is stored even when the response carried no jwt or userId, so a response
        // without a token still overwrites the saved email.
        prefsStorage.saveUserEmail(loginRequest.email)
        return loginResponse
    }

    suspend fun createUser(createUserRequest: CreateUserRequest) {
        // normalizeUnits is called on the request, with the context, before the request is handed
        // to the service.
        createUserRequest.normalizeUnits(context)
        val response = authService.createUser(createUserRequest)
        Timber.e(response.toString())
    }

    fun isUserLoggedIn(): Boolean {
        // Login state depends only on the stored token being non-empty. No server check is made
        // here.
        return prefsStorage.token.isNotEmpty()
    }

    suspend fun resetPassword(email : String) {
        // The second argument is a fixed literal and is the same for every reset request.
        val lostPasswordRequest = LostPasswordRequest(email, "regular_user")
        val response = authService.resetPassword(lostPasswordRequest)
        Timber.e(response.toString())
    }

    suspend fun fetchUserProfiles() {
        // This is a delta sync. The server returns created, updated and deleted profiles since the
        // stored timestamp, and any of the three lists may be null, which is treated as empty.
        val timestamp = prefsStorage.getLastProfilesApiSyncTime()
        val userProfileResponse = profileService.getUserProfiles(timestamp)

        val newUserProfiles = userProfileResponse.created?.asDatabase()
        val updatedUserProfiles = userProfileResponse.updated?.asDatabase()
        val deletedUserProfilesIds = userProfileResponse.deleted?.asDatabase()

        val listForUpdate = mutableListOf<UserProfileDB>()
        val listForInsert = mutableListOf<UserProfileDB>()

        // created profiles not yet in db are inserted, known ones are updated
        newUserProfiles?.forEach { userProfileDB: UserProfileDB ->
            val existingUserProfile = database.userProfileDao().getUserProfileSimpleByServerId(userProfileDB.serverId)
            if (existingUserProfile == null) {
                listForInsert.add(userProfileDB)
            } else {
                // Copying the local primary key makes the update hit the existing row. For
                // example, a server profile with serverId 42 stored locally as id 7 gets id 7 and
                // goes to listForUpdate.
                userProfileDB.id = existingUserProfile.id
                listForUpdate.add(userProfileDB)
            }
        }

        // updated profiles not yet in db are inserted, known ones are updated
        updatedUserProfiles?.forEach { userProfileDB: UserProfileDB ->
            val existingUserProfile = database.userProfileDao().getUserProfileSimpleByServerId(userProfileDB.serverId)
            if (existingUserProfile == null) {
                listForInsert.add(userProfileDB)
            } else {
                userProfileDB.id = existingUserProfile.id
                listForUpdate.add(userProfileDB)
            }
        }

        // The order matters. The active-profile preferences are taken from the incoming active
        // flag first, and then the cache is dropped if the active server id is among the changed
        // rows. Because the reload is lazy, it reads the rows written just below.
        updateActiveProfileIfNeeded(listForUpdate, listForInsert)
        invalidateActiveProfileIfNeeded(listForInsert)
        invalidateActiveProfileIfNeeded(listForUpdate)

        // Inserts run before updates. Both lists are built only from DAO lookups above, so a
        // serverId that appears in both created and updated is added twice.
        database.userProfileDao().insertMultiple(listForInsert)
        database.userProfileDao().updateMultiple(listForUpdate)


        val userProfilesToDeleteServerIds = mutableListOf<Int>()
        deletedUserProfilesIds?.forEach { userProfile ->
            if (userProfile.serverId == prefsStorage.getActiveProfileServerId()) {
                activeUserProfileDB = null
                prefsStorage.setActiveProfilePrefs(null)
            }
            userProfilesToDeleteServerIds += userProfile.serverId
        }

        // The DAO delete is skipped when the server reported no deletions.
        if (userProfilesToDeleteServerIds.isNotEmpty()) {
            database.userProfileDao().deleteByServerIds(userProfilesToDeleteServerIds)
        }

        // sync timestamp is saved only after all backend data is in db
        prefsStorage.setLastApiSyncTime(userProfileResponse.timestamp, "timestamp_user_profile")
    }

    /**
     * Clears only the in-memory cache, never the preferences, and the return leaves the whole
     * method after the first match.
     */
    private fun invalidateActiveProfileIfNeeded(profiles: List<UserProfileDB>) {
        profiles.forEach { userProfile ->
            if (userProfile.serverId == prefsStorage.getActiveProfileServerId()) {
                activeUserProfileDB = null
                return
            }
        }
    }

    private fun updateActiveProfileIfNeeded(profilesForUpdate: List<UserProfileDB>, profilesForInsert: List<UserProfileDB>) {
        // An active profile in the update list wins over one in the insert list, and within each
        // list the first profile flagged active is chosen. If none is flagged, the preferences are
        // left unchanged.
        val activeUserProfile: UserProfileDB? = profilesForUpdate.firstOrNull { it.active } ?: profilesForInsert.firstOrNull{ it.active }
        activeUserProfile?.let {
            prefsStorage.setActiveProfilePrefs(it)
        }
    }

    suspend fun logoutUser(checkData: Boolean) {
        // With checkData true, SynchNeededBeforeLogout is thrown before anything is cleared, so a
        // refused logout leaves the session intact.
        if (checkData) {
            checkIsDataSynced()
        }
        Timber.e("clear prefs and db")
        activeUserProfileDB = null
        prefsStorage.resetData()
        // Preferences are reset before the database is cleared, so a failure while clearing tables
        // still leaves the user logged out.
        logoutFromGoogleFitness()
        clearDbAfterLogout()
    }

    fun logoutFromGoogleFitness() {
        // This does nothing when no Google account is signed in. The task returned by disableFit
        // is not awaited, so logout carries on without waiting for it.
        val account = GoogleSignIn.getLastSignedInAccount(context)
        if (account != null) {
            val fitnessConfigClient = Fitness.getConfigClient(context, account)
            fitnessConfigClient.disableFit()
        }
    }

    private suspend fun checkIsDataSynced() {
        val userProfilesNotSynchedCount = database.userProfileDao().getNotSynchedCount()
        val targetsNotSynchedCount = database.targetDao().getNotSynchedCount()
        val measurementsNotSynchedCount = database.measurementDao().getNotSynchedCount()
        // Unsynced rows are counted across profiles, targets and measurements. Even a single one
        // blocks the logout, for example 0 + 1 + 0 = 1.
        val allObjects = userProfilesNotSynchedCount + targetsNotSynchedCount + measurementsNotSynchedCount
        if (allObjects > 0) {
            throw SynchNeededBeforeLogout()
        }
    }

    private suspend fun clearDbAfterLogout() {
        // Room's clearAllTables must not run on the main thread, so it is moved to the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            database.clearAllTables()
        }
    }


    /**
     * This method is not suspend, so the DAO reads below run on the caller's thread. When the
     * stored id is 5 but that row is gone, the lookup returns null and the first profile is loaded
     * and made active instead.
     */
    fun getActiveProfile(): UserProfileDB? {
        if (activeUserProfileDB == null) {
            val profile = if (prefsStorage.getActiveProfileId() == 0) {
                loadFirstProfile()
            } else {
                database.userProfileDao().getUserProfileByProfileIdSync(prefsStorage.getActiveProfileId())
            }

            activeUserProfileDB = profile

            if (profile == null) {
                activeUserProfileDB = loadFirstProfile()
            }

            if (activeUserProfileDB == null) {
                // Reached only when the table has no profiles at all. The result is then null and
                // callers must handle it.
                FirebaseCrashlytics.getInstance().log("No active profile found!")
            }

            return activeUserProfileDB
        }

        return activeUserProfileDB
    }

    private fun loadFirstProfile(): UserProfileDB? {
        val firstProfile = database.userProfileDao().getFirstProfile()
        firstProfile?.let {
            // The first profile is written back through updateSync and stored as the active one in
            // preferences, so later calls find it by id.
            database.userProfileDao().updateSync(it)
            prefsStorage.setActiveProfilePrefs(it)
        }
        return firstProfile
    }

    private fun getUserId() = prefsStorage.getUserId()

    /**
     * Without an active profile these getters fall back to "kg" and 0.0 rather than null.
     */
    fun getActiveProfileWeightUnit() = getActiveProfile()?.weightUnit ?: "kg"

    fun getActiveProfilePhoneWeight(): Double = getActiveProfile()?.phoneWeight?.toDouble() ?: 0.0

    fun getActiveProfileClothesWeight() = getActiveProfile()?.clothesWeight?.toDouble() ?: 0.0

    fun getAllProfiles(): LiveData<List<UserProfileDB>> {
        return database.userProfileDao().getAllProfilesAsLiveData()
    }

    suspend fun getProfiles(): List<UserProfileDB> {
        return database.userProfileDao().getProfiles()
    }

    /**
     * The profile is stored in preferences, or the preference is cleared when it is null. The
     * cache is only emptied, and getActiveProfile rebuilds it on its next call.
     */
    private fun setNewActiveProfile(profileDB : UserProfileDB?) {
        activeUserProfileDB = null
        prefsStorage.setActiveProfilePrefs(profileDB)
    }

    fun getActiveProfileId(): Int = getActiveProfile()?.id ?: 0

    suspend fun markNewProfileAsActive(oldActiveProfile : UserProfileDB, newActiveProfile: UserProfileDB) {
        // Choosing the already active profile writes nothing.
        if (oldActiveProfile.id == newActiveProfile.id) {
            return
        }

        newActiveProfile.active = true
        oldActiveProfile.active = false

        // changing active profile nullify sync
        newActiveProfile.syncedToServer = false
        oldActiveProfile.syncedToServer = false
        // If the update fails, the error is only logged, and the preferences keep the old profile.
        // The passed objects, however, already have their flags flipped.
        try {
            database.userProfileDao().updateMultiple(listOf(oldActiveProfile, newActiveProfile))
            setNewActiveProfile(newActiveProfile)
        } catch (e: Exception) {
            Timber.e(e)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    suspend fun markFirstProfileAsActive(): Boolean {
        val profiles = getProfiles()
        // This method acts only when no profile is flagged active and at least one exists. It then
        // picks the first profile in getProfiles order and returns true only when the update
        // succeeded.
        val activeProfile = profiles.filter { it.active }.firstOrNull()
        if (activeProfile == null && profiles.isNotEmpty()) {
            val newActiveProfile = profiles[0].apply {
                active = true
                syncedToServer = false
            }
            try {
                database.userProfileDao().update(newActiveProfile)
                setNewActiveProfile(newActiveProfile)
                return true
            } catch (e: Exception) {
                Timber.e(e)
                e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            }
        }
        return false
    }

    fun getTargetsForProfile(profileId: Int): LiveData<List<TargetDB>> {
        return database.targetDao().getTargetsForProfileId(profileId)
    }

    suspend fun createProfile(name: String,
                              heightUnit: String,
                              height: Int,
                              activityLevelAsInt: Int,
                              gender: String,
                              dateOfBirthTimestamp: Long) {
        // The profileNumber of 0 is overwritten below before the insert. The random UUID gives the
        // profile an identifier before it has any server id.
        val userProfile = UserProfileDB(
            id = 0,
            profileNumber = 0,
            name = name,
            height = height.toFloat(),
            sex = gender,
            birthday = dateOfBirthTimestamp,
            activityLevel = activityLevelAsInt,
            lengthUnit = heightUnit,
            active = false,
            identifier = UUID.randomUUID().toString(),
            syncedToServer = false
        )

        val profileNumbers = database.userProfileDao().getProfileNumbers()
        userProfile.profileNumber = resolveNewProfileNumber(profileNumbers)

        database.userProfileDao().insert(userProfile)
    }

    /**
     * Returns the lowest missing number from 1 upward, assuming the list is ascending and holds no
     * duplicates. For example, [1, 2, 4] reaches index 2, where 3 < 4, and returns 3. [1, 2, 3]
     * returns 4, and an empty list returns 1.
     */
    private fun resolveNewProfileNumber(profileNumbers: List<Int>): Int {
        profileNumbers.forEachIndexed { index, profileNumber ->
            if (index + 1 < profileNumber) {
                return index + 1
            }
        }
        return profileNumbers.size + 1
    }

    suspend fun deleteAccount(value : String) {
        // The server call comes first. If it throws, no local data is cleared, and
        // logoutUser(false) then skips the unsynced-data check.
        profileService.deleteAccount(value)
        logoutUser(false)
    }

    // region User email and password settings
    fun getUserEmail(): String {
        // An empty string is returned when the user is not logged in, whatever email is still
        // stored.
        return if (isUserLoggedIn()) {
            prefsStorage.getUserEmail()
        } else {
            ""
        }
    }

    suspend fun changeUsersEmail(newEmail : String) {
        // The local email changes only after the server call returns without throwing.
        profileService.changeUserEmail(UpdateUserRequest(newEmail, null, null, null))
        prefsStorage.saveUserEmail(newEmail)
    }

    suspend fun changePassword(oldPassword : String, newPassword : String, confirmPassword : String) {
        profileService.changeUserPassword(UpdateUserRequest(null, oldPassword, newPassword, confirmPassword))
    }

    fun setAgeRestrictionNotified(notified : Boolean) {
        prefsStorage.setAgeRestrictionNotified(notified)
    }

    fun isAgeRestrictionNotified(): Boolean {
        return prefsStorage.getAgeRestrictionNotified()
    }

    // endregion

    // region Edit Active Profile

    suspend fun updateActivityLevelForActiveProfile(newActivityLevel: Int) {
        // Each editor in this region returns early when no active profile id is stored. It writes
        // one column by that id, then nulls the cache so the next getActiveProfile reads the new
        // value. Failures are logged to Timber and Crashlytics and are not rethrown.
        val activeProfileId = prefsStorage.getActiveProfileId()
        if (activeProfileId == 0) {
            return
        }
        try {
            database.userProfileDao().updateActivityLevelForProfileId(prefsStorage.getActiveProfileId(), newActivityLevel)
            activeUserProfileDB = null
        } catch (e: Exception) {
            Timber.e(e)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    suspend fun updateDateOfBirthForActiveProfile(time : Long) {
        val activeProfileId = prefsStorage.getActiveProfileId()
        if (activeProfileId == 0) {
            return
        }
        try {
            database.userProfileDao().updateDateOfBirthForProfileId(prefsStorage.getActiveProfileId(), time)
            activeUserProfileDB = null
        } catch (e: Exception) {
            Timber.e(e)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    suspend fun updateActiveProfileName(newName : String) {
        val activeProfileId = prefsStorage.getActiveProfileId()
        if (activeProfileId == 0) {
            return
        }
        try {
            database.userProfileDao().updateNameForProfileId(prefsStorage.getActiveProfileId(), newName)
            activeUserProfileDB = null
        } catch (e: Exception) {
            Timber.e(e)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }


    suspend fun updateActiveProfileHeight(newHeight : Float) {
        val activeProfileId = prefsStorage.getActiveProfileId()
        if (activeProfileId == 0) {
            return
        }
        try {
            database.userProfileDao().updateHeightForProfileId(prefsStorage.getActiveProfileId(), newHeight)
            activeUserProfileDB = null
        } catch (e: Exception) {
            Timber.e(e)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    suspend fun updateProfileWeight(weight : Float) {
        val activeProfileId = prefsStorage.getActiveProfileId()
        if (activeProfileId == 0) {
            return
        }
        try {
            // Unlike the other editors, the name does not mention the active profile, but it still
            // writes to the active profile id from preferences.
            database.userProfileDao().updateWeightForProfileId(prefsStorage.getActiveProfileId(), weight)
            activeUserProfileDB = null
        } catch (e: Exception) {
            Timber.e(e)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    suspend fun updatePhoneWeight(newPhoneWeight : Float) {
        val activeProfileId = prefsStorage.getActiveProfileId()
        if (activeProfileId == 0) {
            return
        }
        try {
            database.userProfileDao().updatePhoneWeightForProfileId(prefsStorage.getActiveProfileId(), newPhoneWeight)
            activeUserProfileDB = null
        } catch (e: Exception) {
            Timber.e(e)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    suspend fun updateClothesWeight(newClothesWeight : Float) {
        val activeProfileId = prefsStorage.getActiveProfileId()
        if (activeProfileId == 0) {
            return
        }
        try {
            // After this write the cache is cleared, so getActiveProfileClothesWeight returns the
            // new value on its next call.
            database.userProfileDao().updateClothesWeightForProfileId(prefsStorage.getActiveProfileId(), newClothesWeight)
            activeUserProfileDB = null
        } catch (e: Exception) {
            Timber.e(e)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    suspend fun updateLengthProfileUnit(lengthUnit: String) {
        val activeProfileId = prefsStorage.getActiveProfileId()
        if (activeProfileId == 0) {
            return
        }
        try {
            database.userProfileDao().updateLengthUnitForProfileId(prefsStorage.getActiveProfileId(), lengthUnit)
            activeUserProfileDB = null
        } catch (e: Exception) {
            Timber.e(e)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    suspend fun updateWeightProfileUnit(weightUnit: String) {
        val activeProfileId = prefsStorage.getActiveProfileId()
        if (activeProfileId == 0) {
            return
        }
        try {
            database.userProfileDao().updateWeightUnitForProfileId(prefsStorage.getActiveProfileId(), weightUnit)
            activeUserProfileDB = null
        } catch (e: Exception) {
            Timber.e(e)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    suspend fun updateProfileGender(gender : String) {
        val activeProfileId = prefsStorage.getActiveProfileId()
        if (activeProfileId == 0) {
            return
        }
        try {
            database.userProfileDao().updateGenderForProfileId(prefsStorage.getActiveProfileId(), gender)
            activeUserProfileDB = null
        } catch (e: Exception) {
            Timber.e(e)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    // endregion

    // region Delete profile
    suspend fun deleteProfile(profileDB: UserProfileDB) {
        try {
            // The active preference is cleared before the delete, so the getActiveProfile call at
            // the end falls back to the first profile. If the delete throws, the passed profile
            // becomes the active one, whichever profile was active before.
            setNewActiveProfile(null)
            database.userProfileDao().markUserAsDeleted(profileDB.id)
        } catch (e: Exception) {
            setNewActiveProfile(profileDB)
        }
        getActiveProfile()
    }

    // endregion


    // Measurements

    fun isFirstMeasuringDone(): Boolean {
        // With no active profile, the id is 0, and the DAO is queried with that id.
        return database.measurementDao().getLastMeasurement(getActiveProfileId()) != null
    }

    fun getLastMeasurementValueByIndicator(indicatorId: Int) = database.measurementDao().getLastMeasurementValueByIndicator(getActiveProfileId(), indicatorId)

    // PDFs and CSVs

    suspend fun fetchPdfDownloadUrl(measurementId : Int): ResponseBody? {
        // Returns null when there is no active profile, and no request is sent in that case.
        val profile = getActiveProfile() ?: return null
        return profileService.fetchPdfDownloadUrl(measurementId, profile.serverId)
    }

    suspend fun sendCsvToMail() {
        val userId = getUserId()
        // A stored userId of 0 skips sending, and so does a missing profile or a profile whose
        // serverId is 0.
        if (userId == 0) {
            return
        }
        val profile = getActiveProfile()
        if (profile != null && profile.serverId != 0) {
            profileService.sendCsvToMail(profile.serverId, userId)
            Timber.e("Success")
        }
    }

}
