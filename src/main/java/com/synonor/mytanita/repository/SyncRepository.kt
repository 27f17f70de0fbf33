/*
 * Keeps the local database and the server in step for the logged-in user, and checks whether this
 * app version is still accepted. startSync first checks connectivity, login and a 15-second
 * throttle. It then pushes local deletions, new profiles and profile edits. Next it reloads
 * profiles so their server ids are known, pushes measurements and targets, and can finish by
 * pulling fresh data from the other repositories. checkAppVersion runs on its own background
 * runner, at most once per 24 hours unless called at app start. It stores the verdict in
 * PrefsStorage and posts a sticky UpgradeAppEvent when the version is rejected.
 */
package com.synonor.mytanita.repository

import android.util.SparseArray
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.synonor.mytanita.common.base.asDomain
import com.synonor.mytanita.common.extensions.isConnected
import com.synonor.mytanita.common.extensions.markAsSynced
import com.synonor.mytanita.config.connectivityProbeHost
import com.synonor.mytanita.config.connectivityProbePort
import com.synonor.mytanita.data.PrefsStorage
import com.synonor.mytanita.data.database.MySynonorDB
import com.synonor.mytanita.data.network.services.MeasurementService
import com.synonor.mytanita.data.network.services.ProfileService
import com.synonor.mytanita.data.network.services.PublicService
import com.synonor.mytanita.data.network.services.TargetService
import com.synonor.mytanita.events.UpgradeAppEvent
import com.synonor.mytanita.model.domain.DeleteRequest
import com.synonor.mytanita.model.domain.MeasurementEntryWithBodyPartsDb
import com.synonor.mytanita.model.domain.UserProfile
import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.model.requestModels.CreateEntryBodyPartRequest
import com.synonor.mytanita.model.requestModels.CreateEntryRequest
import com.synonor.mytanita.model.requestModels.CreateMeasurementRequest
import com.synonor.mytanita.model.requestModels.CreateTargetRequest
import com.synonor.mytanita.model.requestModels.UpgradeCheckBody
import com.synonor.mytanita.util.ConcurrencyHelpers
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class SyncRepository constructor(
    private val profileService: ProfileService,
    private val publicService: PublicService,
    private val measurementService: MeasurementService,
    private val targetService: TargetService,
    private val userRepository: UserRepository,
    private val measurementRepository: MeasurementRepository,
    private val res: ResourceRepository,
    private val targetRepository: TargetRepository,
    private val database: MySynonorDB,
    private val prefsStorage: PrefsStorage
) {

    /**
     * Shared by every startSync call on this instance; each sync body goes through afterPrevious
     * on it.
     */
    private val singleRunner: ConcurrencyHelpers.SingleRunner = ConcurrencyHelpers.SingleRunner()
    /**
     * Kept separate from singleRunner so version checks go through their own afterPrevious queue
     * rather than the sync one.
     */
    private val singleRunnerVersionCheck: ConcurrencyHelpers.SingleRunner = ConcurrencyHelpers.SingleRunner()

    /**
     * Returns false when offline and true without syncing when no user is logged in or the
     * throttle applies. Otherwise it returns true only if every push and fetch step finished
     * without throwing. Exceptions are logged, not rethrown, so a failed step leaves earlier
     * steps' changes in place.
     */
    suspend fun startSync(forceSync: Boolean = true, postOnly: Boolean = false): Boolean {
        var success = false

        // check net
        if (res.context.isConnected()) {
            Timber.i("Connected via Network capability")
        } else {
            // Fallback used only when the context's connectivity check reports no connection.
            if (hasInternetConnection()) {
                Timber.i("Connected via Ping to Google DNS")
            } else {
                Timber.i("Disconnected via Ping to Google DNS and Network capability")
                return success
            }
        }

        // Reports success so callers do not treat a logged-out state as a failed sync; the event
        // is only logged to Crashlytics.
        if (!userRepository.isUserLoggedIn()) {
            FirebaseCrashlytics.getInstance().log("User not loggedIn but trying to sync!")
            return true
        }

        // Only doing sync every 15 seconds
        val timeLimitPassed: Boolean =
            (System.currentTimeMillis() - prefsStorage.lastApiSyncTime) > 15000L
        // Example: last sync at 10 000 ms, now 20 000 ms gives 10 000, not over 15 000, so
        // timeLimitPassed is false. With forceSync false the method returns here. With the default
        // forceSync true it still pushes but skips the fetch block below.
        if (!forceSync && !timeLimitPassed) return true

        withContext(Dispatchers.IO) {
            singleRunner.afterPrevious {
                // Stamped before any network work, so the next call within 15 s is throttled even
                // if this run throws.
                setLastSyncTime()
                try {
                    // Deletions are pushed first, then profile creates and edits, so later steps
                    // see the resulting profile rows.
                    deleteMeasurements()
                    deleteProfiles()

                    createProfiles()
                    updateProfiles()

                    // Re-read after createProfiles has written server ids. createMeasurements and
                    // createTargets skip any profile whose serverId is still 0.
                    val profiles = database.userProfileDao().getProfiles()

                    createMeasurements(profiles)

                    createTargets(profiles)
                    updateTargets(profiles)

                    // Pulling from the server happens only on non-postOnly runs that also passed
                    // the 15-second limit.
                    if (!postOnly && timeLimitPassed) {
                        userRepository.fetchUserProfiles()

                        val profilesAgain = database.userProfileDao().getProfiles()
                        // Lookup keyed by server id for the fetch methods. SparseArray.put
                        // overwrites, so profiles sharing a serverId (for example several with 0)
                        // leave only the last one.
                        val hashMap = SparseArray<UserProfileDB>()
                        for (profileDb in profilesAgain) {
                            hashMap.put(profileDb.serverId, profileDb)
                        }

                        measurementRepository.fetchMeasurements(hashMap)
                        targetRepository.fetchTargets(hashMap)
                    }
                    // Reached only when no step above threw.
                    success = true
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
        return success
    }

    /**
     * Fallback check used when the network capability reports no connection: a TCP connect to the
     * configured probe address with a 1500 ms timeout, true only if the connect succeeds.
     */
    suspend fun hasInternetConnection(): Boolean {
        // suspendCoroutine runs this block at once on the calling thread, so connect blocks that
        // thread for up to 1500 ms. Only IOException is mapped to false.
        return suspendCoroutine { continuation ->
            try {
                val socket: Socket = Socket()
                val address: SocketAddress = InetSocketAddress(connectivityProbeHost, connectivityProbePort)
                socket.connect(address, 1500)
                socket.close()
                continuation.resume(true)
            } catch (e: IOException) {
                continuation.resume(false)
            }
        }
    }

    /**
     * Sends one DeleteRequest per server id, then removes those rows locally. If the service call
     * throws, the local rows stay and are sent again on the next sync.
     */
    private suspend fun deleteProfiles() {
        val deletedProfilesServerIds = database.userProfileDao().getAllDeletedProfiles()
        if (deletedProfilesServerIds.isEmpty()) return

        val deleteRequests = ArrayList<DeleteRequest>()
        for (serverId in deletedProfilesServerIds) {
            deleteRequests.add(DeleteRequest(serverId))
        }
        profileService.deleteUserProfiles(deleteRequests)

        for (serverId in deletedProfilesServerIds) {
            database.userProfileDao().deleteByServerId(serverId)
        }
    }

    /**
     * Sends unsent profiles with units normalized. Each created entry is matched back to its local
     * row by externalId, and the returned id is stored as serverId. Rows not found by identifier
     * are ignored.
     */
    private suspend fun createProfiles() {
        val userProfilesDb = database.userProfileDao().getAllUnsentProfiles()
        if (userProfilesDb.isEmpty()) return

        val userProfiles: List<UserProfile> = userProfilesDb.asDomain()
        userProfiles.forEach { it.normalizeUnits(res.context) }

        val response = profileService.createUserProfiles(userProfiles)

        if (!response.created.isNullOrEmpty()) {
            for (dto in response.created) {
                val userProfileDb = database
                    .userProfileDao()
                    .getUserProfileByIdentifier(dto.externalId)
                if (userProfileDb != null) {
                    userProfileDb.serverId = dto.id
                    database.userProfileDao().update(userProfileDb)
                }
            }
        }
    }

    /**
     * Marks profiles as synced and saves them only after updateUserProfiles returns without
     * throwing, so a failure leaves them pending.
     */
    suspend fun updateProfiles() {
        val userProfilesDb = database.userProfileDao().getNotSyncedProfiles()
        if (userProfilesDb.isEmpty()) return

        val userProfiles: List<UserProfile> = userProfilesDb.asDomain()
        userProfiles.forEach { it.normalizeUnits(res.context) }

        profileService.updateUserProfiles(userProfiles)
        userProfilesDb.markAsSynced()
        database.userProfileDao().updateAll(userProfilesDb)
    }

    /**
     * Targets whose profile is absent from the given list, or has serverId 0, get no request and
     * keep their unsent state for a later sync. Targets returned as created get their server id
     * and syncedToServer true.
     */
    private suspend fun createTargets(userProfilesDb: List<UserProfileDB>) {
        val targetsDb = database.targetDao().getUnsentTargets()
        if (targetsDb.isEmpty()) return

        val requests = arrayListOf<CreateTargetRequest>()
        targetsDb.forEach { targetDb ->
            val userProfileDb =
                userProfilesDb.firstOrNull { targetDb.userProfileId == it.id }
            if (userProfileDb != null && userProfileDb.serverId != 0)
                requests.add(CreateTargetRequest.fromTargetDb(targetDb, userProfileDb.serverId))
        }
        val response = targetService.createTargets(requests)
        if (!response.created.isNullOrEmpty()) {
            for (dto in response.created) {
                val targetDb = database.targetDao().getTargetByIdentifier(dto.externalId)
                if (targetDb != null) {
                    targetDb.serverId = dto.id
                    targetDb.syncedToServer = true
                    database.targetDao().update(targetDb)
                }
            }
        }
    }

    /**
     * Unlike createTargets, there is no serverId check here. Every fetched target is marked synced
     * after the call, including any left out of the requests because no profile matched.
     */
    private suspend fun updateTargets(userProfilesDb: List<UserProfileDB>) {
        val targetsDb = database.targetDao().getNotSyncedTargets()
        if (targetsDb.isEmpty()) return

        val requests = arrayListOf<CreateTargetRequest>()
        targetsDb.forEach { targetDb ->
            val userProfileDb =
                userProfilesDb.firstOrNull { targetDb.userProfileId == it.id }
            if (userProfileDb != null)
                requests.add(CreateTargetRequest.fromTargetDb(targetDb, userProfileDb.serverId))
        }

        targetService.updateTargets(requests)

        targetsDb.markAsSynced()
        database.targetDao().updateAll(targetsDb)
    }

    /**
     * Server id 0 is not sent to the server, but every listed id, including 0, is then passed to
     * deleteByServerId locally.
     */
    private suspend fun deleteMeasurements() {
        val deletedMeasurementsServerIds =
            database.measurementDao().getDeletedMeasurementsServerIds()
        if (deletedMeasurementsServerIds.isEmpty()) return

        val deleteRequests = ArrayList<DeleteRequest>()
        for (serverId in deletedMeasurementsServerIds) {
            if (serverId != 0) deleteRequests.add(DeleteRequest(serverId))
        }
        measurementService.deleteMeasurements(deleteRequests)

        for (serverId in deletedMeasurementsServerIds) {
            database.measurementDao().deleteByServerId(serverId)
        }
    }

    /**
     * Each request carries the profile's server id and, when present, nested entry and body-part
     * requests. Measurements whose profile is unknown or has serverId 0 are skipped and stay
     * unsent.
     */
    private suspend fun createMeasurements(userProfilesDb: List<UserProfileDB>) {
        val unsentMeasurements = database.measurementDao().getUnsentMeasurements()
        if (unsentMeasurements.isEmpty()) return

        val measurementRequests = arrayListOf<CreateMeasurementRequest>()
        unsentMeasurements.forEach { measurementWithAllData ->
            val userProfileDb = userProfilesDb.firstOrNull {
                measurementWithAllData.userProfileId == it.id
            }
            if (userProfileDb == null || userProfileDb.serverId == 0) return@forEach

            val measurementRequest = CreateMeasurementRequest.fromMeasurement(
                measurementWithAllData, userProfileDb.serverId
            )

            val entries = measurementWithAllData.measurementEntries
            if (!entries.isNullOrEmpty())
                measurementRequest.measurementEntries = getEntryRequests(entries)

            measurementRequests.add(measurementRequest)
        }
        // Avoids a network call when every unsent measurement was skipped above.
        if (measurementRequests.isEmpty()) return

        val response = measurementService.createMeasurements(measurementRequests)
        if (!response.created.isNullOrEmpty()) {
            for (dto in response.created) {
                val measurementDb =
                    database.measurementDao().getMeasurementByIdentifier(dto.externalId)
                if (measurementDb != null) {
                    measurementDb.serverId = dto.id
                    measurementDb.syncedToServer = true
                    database.measurementDao().update(measurementDb)
                }
            }
        }
    }

    /**
     * Maps each body-part row to its create request in the same order.
     */
    private fun getPartsRequests(
        bodyPartsDb: List<MeasurementEntryBodyPartDB>
    ): List<CreateEntryBodyPartRequest> {
        val requests = arrayListOf<CreateEntryBodyPartRequest>()
        bodyPartsDb.forEach { bodyPartDB ->
            requests.add(CreateEntryBodyPartRequest.fromBodyPartDb(bodyPartDB))
        }
        return requests
    }

    /**
     * Builds one request per entry; body parts are attached only when the entry's list is
     * non-null.
     */
    private fun getEntryRequests(entriesDb: List<MeasurementEntryWithBodyPartsDb>)
            : List<CreateEntryRequest> {
        val requests = arrayListOf<CreateEntryRequest>()
        entriesDb.forEach { entryWithBodyPartsDb ->
            val request = CreateEntryRequest.fromEntry(entryWithBodyPartsDb)

            entryWithBodyPartsDb.measurementsBodyParts?.let { bodyParts ->
                request.measurementsBodyParts = getPartsRequests(bodyParts)
            }
            requests.add(request)
        }
        return requests
    }

    /**
     * Writes the current time under the key that startSync's throttle reads back through
     * lastApiSyncTime.
     */
    fun setLastSyncTime() {
        Timber.e("setLastSyncTime")
        prefsStorage.setLastApiSyncTime(
            System.currentTimeMillis(), "last_api_sync_time"
        )
    }

    private fun getLastRememberedAppVersion(): String? {
        return prefsStorage.lastRememberedAppVersion
    }

    /**
     * When the stored version differs from the literal here, validity is reset to true and the
     * check time to 0. That makes the next checkAppVersion call query the server even when not
     * from app start.
     */
    fun checkLastRememberedAppVersion() {
        val lastRememberedAppVersion = getLastRememberedAppVersion()
        val currentAppVersion = "4.0.6"

        Timber.e("lastVersion: $lastRememberedAppVersion")
        Timber.e("currentVersion: $currentAppVersion")
        if (lastRememberedAppVersion != currentAppVersion) {
            prefsStorage.isAppVersionValid = true
            prefsStorage.setAppVersionCheckedTime(0L)
            prefsStorage.lastRememberedAppVersion = currentAppVersion
        }
    }

    /**
     * Fire-and-forget on GlobalScope, so callers get no result; isAppVersionValid reads the stored
     * outcome afterwards.
     */
    fun checkAppVersion(fromAppStart: Boolean) {
        GlobalScope.launch {
            singleRunnerVersionCheck.afterPrevious {
                try {
                    val lastAppVersionCheckTime = prefsStorage.lastAppVersionCheckTime
                    // Skips when not at app start and a check time is recorded less than 86 400
                    // 000 ms (24 h) ago. Example: a check stored 1000 ms ago with fromAppStart
                    // false returns here.
                    if (!fromAppStart
                        && lastAppVersionCheckTime != 0L
                        && System.currentTimeMillis() - lastAppVersionCheckTime < 86400000L
                    ) {
                        Timber.e("24 hours limit")
                        return@afterPrevious
                    }
                    Timber.e("Checking")

                    // "4.0.6" splits to [4, 0, 6]; only major 4 and minor 0 are sent. A missing or
                    // blank part becomes 0.
                    val split = "4.0.6".split("\\.".toRegex())
                        .dropLastWhile { it.isEmpty() }

                    val major = split[0]
                    val minor = split.getOrNull(1)

                    val request = UpgradeCheckBody(
                        major = if (major.isBlank()) 0 else major.toInt(),
                        minor = if (minor.isNullOrBlank()) 0 else minor.toInt()
                    )

                    val response = publicService.checkUpgradeVersion(request)
                    // Only a valid answer records the check time, so the 24-hour skip counts from
                    // the last accepted check.
                    if (response.valid) {
                        Timber.e("setAppVersionValid true")
                        prefsStorage.setAppVersionCheckedTime(System.currentTimeMillis())
                        prefsStorage.isAppVersionValid = true
                    } else {
                        // Sticky, so a subscriber registering later still receives the upgrade
                        // event.
                        EventBus.getDefault().postSticky(UpgradeAppEvent())
                        prefsStorage.isAppVersionValid = false
                    }
                    Timber.e("Checked app version!!")
                } catch (error: Exception) {
                    Timber.e(error)
                    // Host-lookup and timeout failures are only logged locally. Other errors with
                    // a non-null message also go to Crashlytics.
                    if (error !is UnknownHostException && error !is SocketTimeoutException)
                        error.message?.let {
                            FirebaseCrashlytics.getInstance().log(it)
                        }
                }
            }
        }
    }

    /**
     * Reflects the last stored outcome, which defaults to whatever PrefsStorage holds before any
     * check.
     */
    fun isAppVersionValid(): Boolean {
        return prefsStorage.isAppVersionValid
    }
}
