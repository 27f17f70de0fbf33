/*
 * Keeps the local measurement tables in step with the server and turns scale readings into stored
 * measurements. fetchMeasurements pulls created, updated and deleted measurements from
 * MeasurementService. It either walks back through history in three-month windows or asks for
 * changes since the last sync, and saveMeasurementsToDatabase writes each batch through the DAOs
 * of MySynonorDB, mapping server ids to local ids. In the other direction, populateUserInformation
 * fills a TNTUserInformation from a profile, and createMeasurementFromTntInfo builds a Measurement
 * with entries and body-part entries from a reading, which saveMeasurement can then insert.
 * PrefsStorage holds the shared sync state, the full-sync flag and the last sync timestamp, while
 * the remaining methods pass profile, indicator and body-part filters to DAO queries.
 */
package com.synonor.mytanita.repository

import android.util.SparseArray
import androidx.lifecycle.LiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.synonor.mytanita.common.base.asDatabase
import com.synonor.mytanita.common.enums.StaticBodyPart
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.UnitSystem
import com.synonor.mytanita.common.enums.ValueType
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.inSeconds
import com.synonor.mytanita.common.extensions.toCurrentDay
import com.synonor.mytanita.data.PrefsStorage
import com.synonor.mytanita.data.database.MySynonorDB
import com.synonor.mytanita.data.network.services.MeasurementService
import com.synonor.mytanita.model.domain.FirstLastCurrentMeasurement
import com.synonor.mytanita.model.domain.Measurement
import com.synonor.mytanita.model.domain.MeasurementEntry
import com.synonor.mytanita.model.domain.MeasurementWithEntryAndBodyParts
import com.synonor.mytanita.model.persistance.MeasurementDB
import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB
import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.model.responseModels.BaseGetResponse
import com.synonor.mytanita.util.InternalServerError
import com.synonor.mytanita.util.ValueGenerator
import com.synonor.mytanita.util.converters.LengthConverter
import com.synonor.mytanita.util.converters.WeightConverter
import java.util.Calendar
import java.util.Date
import jp.co.synonor.comm.ble.TNTMeasurementInformation
import jp.co.synonor.comm.ble.TNTUnit
import jp.co.synonor.comm.ble.TNTUserInformation
import timber.log.Timber

/**
 * Keeps no state of its own beyond the four collaborators: sync progress lives in prefsStorage and
 * all measurement data in database.
 */
class MeasurementRepository(
    private val measurementService: MeasurementService,
    private val userRepository: UserRepository,
    private val database: MySynonorDB,
    private val prefsStorage: PrefsStorage
) {

    /**
     * Downloads measurements and stores them locally. profilesHashMap is keyed by the profile id
     * found in server data and yields the local UserProfileDB, whose id replaces userProfileId on
     * each saved item. The backward full-sync walk runs while no sync time is stored or
     * fullSyncDone is false; otherwise only the span from the last sync time to now is fetched.
     */
    suspend fun fetchMeasurements(profilesHashMap: SparseArray<UserProfileDB>) {
        // With no profiles to map, no request is made and the sync state is left as it is.
        if (profilesHashMap.size() == 0) return

        val syncedAll = prefsStorage.fullSyncDone
        val lastMeasurementSyncTime = prefsStorage.lastMeasurementSyncTime
        if (lastMeasurementSyncTime == 0L || !syncedAll) {
            // Timestamps are Unix seconds; end is the upper bound of the next window and moves
            // backward after each request.
            var end = System.currentTimeMillis() / 1000
            var emptyNumber = 0
            // On a resumed full sync the span from the newest stored measurement up to now is
            // requested first, then the walk starts at that measurement. If the table is empty it
            // starts at the current time.
            if (!syncedAll) {
                val lastStored =
                    database.measurementDao().getLastMeasurementTimestampForAllProfiles()
                if (lastStored != null) {
                    // A server error here returns at once without touching fullSyncDone, which is
                    // already false, so the next call retries from the same stored measurement.
                    try {
                        saveMeasurementsToDatabase(
                            measurementService.getMeasurements(lastStored, end),
                            profilesHashMap
                        )
                    } catch (e: InternalServerError) {
                        //full sync is not complete
                        return
                    }
                    end = lastStored //start from the last stored measurement
                }
            }
            while (true) {
                // Each window spans 3600 * 24 * 30 * 3 = 7,776,000 seconds, so with end =
                // 1,700,000,000 the request covers 1,692,224,000 to 1,700,000,000. The product is
                // computed as Int and fits before it is subtracted from the Long.
                val start = end - 3600 * 24 * 30 * 3 //3 months
                try {
                    //do request
                    val response = measurementService.getMeasurements(start, end)

                    // A window counts as empty only if all three lists are null or empty; a window
                    // holding just deletions still resets the counter and is saved.
                    if (response.created.isNullOrEmpty() && response.deleted.isNullOrEmpty() &&
                        response.updated.isNullOrEmpty()
                    ) {
                        emptyNumber++
                    } else{
                        //if response not empty, save measurement to db
                        emptyNumber = 0
                        saveMeasurementsToDatabase(response, profilesHashMap)
                    }
                    end = start //move the window back
                    // Stopping needs four empty windows in a row, about 360 days with no server
                    // data. Any non-empty window in between resets the count to 0, so the loop has
                    // no lower time bound and ends only here or on a server error.
                    if (emptyNumber >= 4) {
                        //if last 4 responses were empty, we think that sync is complete
                        prefsStorage.fullSyncDone = true
                        break
                    }
                } catch (e: InternalServerError) {
                    //full sync is not complete
                    prefsStorage.fullSyncDone = false
                    break
                }
            }
        } else {
            // Incremental path: the stored sync time is the lower bound, so everything since the
            // previous save comes back in one request. An InternalServerError here is not caught
            // and reaches the caller, and the stored time then stays unchanged because nothing is
            // saved.
            val timestamp = System.currentTimeMillis() / 1000
            val response = measurementService.getMeasurements(lastMeasurementSyncTime, timestamp)

            saveMeasurementsToDatabase(response, profilesHashMap)
        }
    }

    /**
     * Applies one server response to the local tables in the order created, updated, deleted, then
     * records the response timestamp. Server records are matched to local rows by serverId, and
     * the items in the response are changed in place (ids, profile ids, sync flags) before
     * conversion with asDatabase.
     */
    private suspend fun saveMeasurementsToDatabase(
        response: BaseGetResponse<MeasurementWithEntryAndBodyParts>,
        profilesHashMap: SparseArray<UserProfileDB>
    ) {
        //save created
        val created = response.created
        if (created != null) {
            //find local ids for measurements received
            created.forEach { measurement ->
                //localId
                measurement.measurementId = database.measurementDao().getMeasurementIdByServerId(measurement.serverId)
                //update synced to server
                measurement.syncedToServer = true
                //get local profileId
                val localProfile = profilesHashMap.get(measurement.userProfileId)
                // Profiles missing from the map keep the server's profile id unchanged.
                measurement.userProfileId = localProfile?.id ?: measurement.userProfileId
            }

            //save remote measurements
            database.measurementDao().insertMultipleSync(created.asDatabase())

            //save measurement details
            //create new measurements entry
            val bodyParts: MutableList<MeasurementEntryBodyPartDB> = mutableListOf()
            // Only measurements whose id was still 0 after the earlier lookup get entries and body
            // parts written here. A created item that already existed locally gets only the
            // measurement row from the insert above. The local id is looked up again because the
            // insert has now created the row.
            created.forEach { it1 ->
                if (it1.measurementId == 0) {
                    val localMeasurementId =
                        database.measurementDao().getMeasurementIdByServerId(it1.serverId)
                    it1.measurementEntries?.asDatabase()?.mapIndexed { _, itm ->
                        itm.measurementId = localMeasurementId
                        // Each entry is linked to its local measurement, has its indicator id
                        // resolved and is marked as synced before the bulk insert.
                        itm.resolveIndicatorId()
                        itm.syncedToServer = true
                        itm
                    }?.let { entries ->
                        database.measurementEntryDao().insertMultipleSync(entries)
                    }

                    // Must run after the entry insert above: prepareBodyParts finds each entry's
                    // local id through getEntryByServerId, which can only match rows already
                    // stored.
                    bodyParts.addAll(prepareBodyParts(it1.measurementEntries))
                }
            }

            // Body parts of all created measurements are collected first and written in one
            // insert; an empty list skips the DAO call.
            if (bodyParts.isNotEmpty()) {
                database.measurementEntryBodyPartDao().insertMultipleSync(bodyParts)
            }
            Timber.e("Measurements Saved to DB")
        }

        //update changed measurements
        val updated = response.updated
        if (updated != null) {
            // Updated items with no local row for their serverId are left out of tempMeasureList,
            // so they are neither updated nor inserted.
            val tempMeasureList = mutableListOf<MeasurementWithEntryAndBodyParts>()
            updated.forEach { itm ->
                val measurement = database.measurementDao().getMeasurementByServerId(itm.serverId)
                if (measurement != null) {
                    val localProfile = profilesHashMap.get(itm.userProfileId)
                    itm.userProfileId = localProfile?.id ?: itm.userProfileId
                    itm.syncedToServer = true
                    // The local primary key is copied onto the server item so that updateMultiple
                    // targets the existing row.
                    itm.measurementId = measurement.measurementId

                    //save all in temp list
                    tempMeasureList.add(itm)
                }
            }

            //save updated measurements
            database.measurementDao().updateMultiple(tempMeasureList.asDatabase())
            //save details for local id
            val bodyParts: MutableList<MeasurementEntryBodyPartDB> = mutableListOf()
            // Unlike the created path, entries of every matched update are inserted, with local
            // ids resolved the same way as for created measurements; their body parts are gathered
            // for one insert below.
            tempMeasureList.forEach { itm ->
                val localMeasurementId =
                    database.measurementDao().getMeasurementIdByServerId(itm.serverId)
                itm.measurementEntries?.asDatabase()?.mapIndexed { _, itm1 ->
                    itm1.measurementId = localMeasurementId
                    itm1.resolveIndicatorId()
                    itm1.syncedToServer = true
                    itm1
                }?.let { entries ->
                    database.measurementEntryDao().insertMultipleSync(entries)
                }

                bodyParts.addAll(prepareBodyParts(itm.measurementEntries))
            }
            // Same single bulk insert as for created measurements, skipped when no body parts were
            // found.
            if (bodyParts.isNotEmpty()) database.measurementEntryBodyPartDao().insertMultipleSync(
                bodyParts
            )
            Timber.e("Measurements Saved to DB")
        }

        //delete deleted ones
        val deleted = response.deleted
        if (deleted != null) {
            // Deletion goes by serverId, one DAO call per deleted item.
            deleted.forEach { itm ->
                //nothing much just delete them from local db
                database.measurementDao().deleteByServerId(itm.serverId)
            }
            Timber.e("Measurements Deleted")
        }
        // Called after each batch, including each window of the full-sync walk, so the stored time
        // ends up as the timestamp of the last response saved.
        prefsStorage.setLastApiSyncTime(
            response.timestamp,
            "timestamp_measurement"
        )
    }

    /**
     * Builds body-part rows for entries that are already in the database. Null entries give an
     * empty list, entries without body parts are skipped via continue, and each body part is
     * linked to its entry's local id, resolved and marked as synced.
     */
    private fun prepareBodyParts(entries: List<MeasurementEntry>?) =
        mutableListOf<MeasurementEntryBodyPartDB>().apply {
            entries ?: return@apply

            for (entry in entries) {
                // One lookup per entry, done before checking whether the entry has any body parts.
                val localEntryId = database.measurementEntryDao().getEntryByServerId(entry.serverId)

                (entry.measurementsBodyParts?.asDatabase()
                    ?.mapIndexed { _, itm2 ->
                        itm2.measurementEntryId = localEntryId
                        itm2.resolveBodyPartId()
                        itm2.syncedToServer = true
                        itm2
                    }
                    ?: continue).let {
                    addAll(it)
                }
            }
        }


    /**
     * The active profile id is read once at call time, so the returned LiveData stays bound to
     * that profile; after a profile switch a new call is needed.
     */
    fun getMeasurements(): LiveData<List<MeasurementDB>> {
        return database.measurementDao().getMeasurements(userRepository.getActiveProfileId())
    }

    /**
     * The bounds are passed to the DAO unchanged, for the active profile read at call time.
     */
    fun getMeasurements(startDate: Long, endDate: Long): LiveData<List<MeasurementDB>> {
        return database.measurementDao()
            .getMeasurements(userRepository.getActiveProfileId(), startDate, endDate)
    }


    /**
     * Fills the scale's user record from a profile and returns the same instance. Fields common to
     * all device types are set first. deviceType 0 adds figure, activity level and tare;
     * deviceType 1 adds weight, body fat and stride data from the profile and its latest stored
     * measurement; any other value gets only the common fields.
     */
    fun populateUserInformation(
        imperialSupport: Boolean,
        deviceType: Int,
        userInfo: TNTUserInformation,
        userProfile: UserProfileDB
    ): TNTUserInformation {
        // The profile's activity level is shifted down by one, and figure is 1 only when the
        // shifted value is 3. A stored level of 4 gives activityLevel 3 and figure 1, while 2
        // gives 1 and 0.
        val activityLevel = userProfile.activityLevel - 1
        val figure = if (activityLevel == 3) 1 else 0
        // Any sex value other than "M" maps to 1.
        val gender = if (userProfile.sex == "M") 0 else 1
        val h = userProfile.height

        userInfo.date = Date()
        userInfo.nickname = userProfile.name
        val cal: Calendar = Calendar.getInstance()
        // The birthday is stored in seconds and Calendar takes milliseconds, so 86,400 becomes
        // 86,400,000.
        cal.timeInMillis = userProfile.birthday * 1000L
        userInfo.dateOfBirth = cal.time
        userInfo.gender = gender

        //set unitSystem
        val lengthConverter = LengthConverter()
        lengthConverter.metricValue = h.toDouble()
        var height = h.toString()
        // Height stays the metric value as a string unless imperial support is on and the profile
        // uses IMPERIAL or BRITISH_IMPERIAL. In those cases the converted value is sent with unit
        // code 2 or 4, and every other case sends code 1.
        val unit: Int = if (imperialSupport) {
            when (userProfile.unitSystem) {
                UnitSystem.IMPERIAL -> {
                    height = lengthConverter.getImperialValue().toString()
                    2
                }
                UnitSystem.BRITISH_IMPERIAL -> {
                    height = lengthConverter.getImperialValue().toString()
                    4
                }
                else -> {
                    Timber.e("unhandled")
                    1
                }
            }
        } else {
            1
        }
        userInfo.unit = unit
        userInfo.height = height

        val weightConverter = WeightConverter()
        // Only device types 0 and 1 are handled, and the converter created above is used only by
        // type 0.
        when (deviceType) {
            0 -> {
                userInfo.figure = figure
                userInfo.activityLevel = activityLevel

                // Tare is phone weight plus clothes weight, e.g. 0.2 + 0.8 = 1.0. It is sent in
                // metric unless imperial support is on and the profile is IMPERIAL or
                // BRITISH_IMPERIAL.
                val tare = userProfile.phoneWeight.toDouble() + userProfile.clothesWeight
                weightConverter.metricValue = tare
                var tareImperial = tare.toString()
                if (imperialSupport) {
                    when (userProfile.unitSystem) {
                        UnitSystem.IMPERIAL, UnitSystem.BRITISH_IMPERIAL -> {
                            tareImperial = weightConverter.imperialValue.toString()
                        }
                        else -> Timber.e("unhandled")
                    }
                }
                userInfo.tare = tareImperial
            }
            1 -> {
                // Without any stored measurement the method returns here, so date, name, birth
                // date, gender, unit and height are set but weight, body fat and stride fields are
                // not.
                val lastMeasurement = getLastMeasurement(userProfile) ?: return userInfo
                var bodyFatEntry: MeasurementEntryDB? = null
                // Every entry is checked, so if several body fat entries exist the last one in the
                // list wins.
                lastMeasurement.measurementEntries?.forEach { entry ->
                    if (entry.indicatorId == StaticIndicator.BODY_FAT.id) {
                        bodyFatEntry = entry
                    }
                }
                // Weight comes from the profile, not from the last measurement. Body fat is set
                // only when that measurement has a body fat entry; otherwise the field keeps what
                // userInfo already held.
                val weightSupported = userProfile.weight

                userInfo.weight = weightSupported.toString()
                if (bodyFatEntry != null) {
                    userInfo.bodyFat = bodyFatEntry?.value.toString()
                }
                userInfo.strideLengthRunning = userProfile.stepsLengthRunning.toString()
                userInfo.strideLengthWalking = userProfile.stepsLengthWalking.toString()
                userInfo.stepsDistinctionLevel = 5
            }
        }
        return userInfo
    }


    /**
     * Converts one scale reading into an unsaved Measurement with local id 0 and a new UUID, or
     * returns null when the profile already has a measurement at the same date value;
     * saveMeasurement can then store the result.
     */
    fun createMeasurementFromTntInfo(
        measurementInfo: TNTMeasurementInformation,
        deviceModel: StaticDevice,
        userProfile: UserProfileDB
    ): Measurement? {
        // The reading's date goes through toCurrentDay and inSeconds, and the same value is both
        // used for the lookup and stored as datetime, so the duplicate check compares like with
        // like.
        val date = measurementInfo.date.time.toCurrentDay().inSeconds()
        val existingMeasurement = getMeasurementByDate(userProfile, date)
        if (existingMeasurement != null) {
            return null
        }

        val measurement = Measurement(
            0,
            datetime = date,
            availableDeviceId = deviceModel.id,
            availableDeviceAbbrv = deviceModel.abbrv,
            userProfileId = userProfile.id,
            identifier = ValueGenerator.generateUUID()
        )

        // Body-part rows are built only if the device model supports body parts, and the advanced
        // indicators only if the profile passes canFullAnalyze.
        measurement.measurementEntries = createMeasurementEntryList(
            measurementInfo,
            deviceModel.bodyPartSupport,
            userProfile.canFullAnalyze(),
            deviceModel
        )

        return measurement
    }

    /**
     * Returns entries in the order they are added. Values that are null or fail to parse are left
     * out by addEntry, so the list can be shorter than the set of indicators attempted.
     */
    private fun createMeasurementEntryList(
        info: TNTMeasurementInformation,
        hasBodyParts: Boolean,
        fullAnalyze: Boolean,
        device: StaticDevice
    ): MutableList<MeasurementEntryDB> {

        val entries = mutableListOf<MeasurementEntryDB>()

        // Weight, BMI and body fat are attempted for every reading, whatever the analysis mode.
        entries.addEntry(
            createMeasurementEntry(
                StaticIndicator.WEIGHT,
                info.weight,
                info,
                hasBodyParts
            )
        )
        entries.addEntry(
            createMeasurementEntry(
                StaticIndicator.BMI,
                info.bodyMassIndex,
                info,
                hasBodyParts
            )
        )

        entries.addEntry(
            createMeasurementEntry(
                StaticIndicator.BODY_FAT,
                info.bodyFat,
                info,
                hasBodyParts
            )
        )

        // only add advanced values if FullAnalyze
        if (fullAnalyze) {
            entries.addEntry(
                createMeasurementEntry(
                    StaticIndicator.BMR,
                    info.basalMetabolicRate,
                    info,
                    hasBodyParts
                )
            )
            entries.addEntry(
                createMeasurementEntry(
                    StaticIndicator.BODY_WATER,
                    info.bodyWater,
                    info,
                    hasBodyParts
                )
            )
            entries.addEntry(
                createMeasurementEntry(
                    StaticIndicator.MUSCLE_MASS,
                    info.muscleMass,
                    info,
                    hasBodyParts
                )
            )
            entries.addEntry(
                createMeasurementEntry(
                    StaticIndicator.METABOLIC_AGE,
                    info.metabolicAge.toString(),
                    info,
                    hasBodyParts
                )
            )
            entries.addEntry(
                createMeasurementEntry(
                    StaticIndicator.VISCERAL_FAT,
                    info.visceralFat,
                    info,
                    hasBodyParts
                )
            )

            entries.addEntry(
                createMeasurementEntry(
                    StaticIndicator.BONE_MASS,
                    info.boneMass,
                    info,
                    hasBodyParts
                )
            )

            // don't collect for BC-401
            if (device != StaticDevice.BC_401) {
                entries.addEntry(
                    createMeasurementEntry(
                        StaticIndicator.MUSCLE_QUALITY,
                        info.muscleQuality.toString(),
                        info,
                        hasBodyParts
                    )
                )
            }

            // The physique rating is computed from two scores in the reading; an out-of-range pair
            // still yields an entry, with value 0.
            val physiqueRating = calculatePhysiqueRating(
                info.bodyFatJudgement,
                info.muscleMassScore
            )
            entries.addEntry(
                createMeasurementEntry(
                    StaticIndicator.PHYSIQUE_RATING,
                    physiqueRating.toString(),
                    info,
                    hasBodyParts
                )
            )

            // A pulse of 0 yields no heart rate entry.
            if (info.epPulse != 0) {
                entries.addEntry(
                    createMeasurementEntry(
                        StaticIndicator.HEART_RATE,
                        info.epPulse.toString(),
                        info,
                        hasBodyParts
                    )
                )
            }
        }

        return entries
    }

    private fun createMeasurementEntry(
        indicator: StaticIndicator,
        value: String?,
        info: TNTMeasurementInformation,
        hasBodyParts: Boolean
    ): MeasurementEntryDB? {
        return if (value == null) {
            null
        } else try {
            createMeasurementEntry(indicator, value.toDouble(), info, hasBodyParts)
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance()
                .log("Could not parse data: " + value + " for indicator: " + indicator.abbrv)
            return null
        }
    }

    /**
     * Weight-type indicators are stored in metric: the value goes into a WeightConverter as
     * imperial or metric according to the reading's weight unit and is read back as metricValue.
     * Other indicators are stored as given, and a null result becomes 0f.
     */
    private fun createMeasurementEntry(
        indicator: StaticIndicator,
        numValue: Double?,
        info: TNTMeasurementInformation,
        hasBodyParts: Boolean
    ): MeasurementEntryDB {
        val entry = MeasurementEntryDB()

        entry.identifier = ValueGenerator.generateUUID()
        entry.value = when (indicator.valueType) {
            ValueType.WEIGHT -> {
                val weightConverter = WeightConverter()
                val unit = WeightUnit.byIdentifier(info.weightUnit)
                when (unit) {
                    WeightUnit.WEIGHT_UNIT_LB, WeightUnit.WEIGHT_UNIT_ST_LB -> {
                        weightConverter.imperialValue = numValue
                    }
                    else -> {
                        // Besides LB and ST_LB, a weight unit equal to TNTUnit.getWeightUnit(4) is
                        // also read as imperial.
                        if (info.weightUnit == TNTUnit.getWeightUnit(4)) {
                            weightConverter.imperialValue = numValue
                        } else {
                            weightConverter.metricValue = numValue
                        }
                    }
                }
                weightConverter.metricValue
            }
            else -> {
                numValue
            }
        }?.toFloat() ?: 0f
        entry.indicatorId = indicator.id
        entry.indicatorAbbrv = indicator.abbrv

        // Body parts are attached to the entry in memory only; saveMeasurement writes them once
        // the entry has an id.
        if (hasBodyParts) {
            entry.bodyParts = createBodyPartEntryList(info, indicator)
        }
        return entry
    }

    /**
     * Adds up a list after turning each item into a string and then a double. Items that fail are
     * logged and skipped, so ["1.5", 2, "x"] gives 3.5. A null list gives null and an empty list
     * 0.0.
     */
    private fun sumValueArray(values: List<*>?): Double? {
        values ?: return null

        return values.let { values ->
            var sum = 0.0
            values.forEach {
                try {
                    sum += it.toString().toDouble()
                } catch (e: Exception) {
                    Timber.e(e)
                    e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
                }
            }
            sum
        }
    }


    /**
     * Drops nulls so the builders can pass the nullable result of createMeasurementEntry straight
     * in.
     */
    private fun MutableList<MeasurementEntryDB>.addEntry(entry: MeasurementEntryDB?) {
        entry?.let { this.add(entry) }
    }

    /**
     * Builds per-segment rows for one indicator. Muscle mass gets five segments converted through
     * the reading's weight unit; body fat gets five and muscle quality four, unconverted since
     * null is passed as the weight flag. Any other indicator returns an empty list after logging.
     */
    private fun createBodyPartEntryList(
        info: TNTMeasurementInformation,
        indicator: StaticIndicator
    ): MutableList<MeasurementEntryBodyPartDB> {
        val bodyPartEntries = mutableListOf<MeasurementEntryBodyPartDB>()

        when (indicator) {
            StaticIndicator.MUSCLE_MASS -> {
                val weightFlag = info.weightUnit
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        weightFlag,
                        StaticBodyPart.LEFT_ARM,
                        info.muscleMassLeftArm,
                        info.muscleMassJudgementLeftArm
                    )
                )
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        weightFlag,
                        StaticBodyPart.RIGHT_ARM,
                        info.muscleMassRightArm,
                        info.muscleMassJudgementRightArm
                    )
                )
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        weightFlag,
                        StaticBodyPart.LEFT_LEG,
                        info.muscleMassLeftFoot,
                        info.muscleMassJudgementLeftFoot
                    )
                )
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        weightFlag,
                        StaticBodyPart.RIGHT_LEG,
                        info.muscleMassRightFoot,
                        info.muscleMassJudgementRightFoot
                    )
                )
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        weightFlag,
                        StaticBodyPart.TRUNK,
                        info.muscleMassTrunk,
                        info.muscleMassJudgementTrunk
                    )
                )
            }
            StaticIndicator.BODY_FAT -> {
                //LB param is always null here
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        null,
                        StaticBodyPart.LEFT_ARM,
                        info.bodyFatLeftArm,
                        info.bodyFatJudgementLeftArm
                    )
                )
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        null,
                        StaticBodyPart.RIGHT_ARM,
                        info.bodyFatRightArm,
                        info.bodyFatJudgementRightArm
                    )
                )
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        null,
                        StaticBodyPart.LEFT_LEG,
                        info.bodyFatLeftFoot,
                        info.bodyFatJudgementLeftFoot
                    )
                )
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        null,
                        StaticBodyPart.RIGHT_LEG,
                        info.bodyFatRightFoot,
                        info.bodyFatJudgementRightFoot
                    )
                )
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        null,
                        StaticBodyPart.TRUNK,
                        info.bodyFatTrunk,
                        info.bodyFatJudgementTrunk
                    )
                )

            }
            StaticIndicator.MUSCLE_QUALITY -> {
                //weightFlag is null
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        null,
                        StaticBodyPart.LEFT_ARM,
                        info.muscleQualityLeftArm.toString(),
                        info.muscleQualityJudgementLeftArm
                    )
                )
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        null,
                        StaticBodyPart.RIGHT_ARM,
                        info.muscleQualityRightArm.toString(),
                        info.muscleQualityJudgementRightArm
                    )
                )
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        null,
                        StaticBodyPart.LEFT_LEG,
                        info.muscleQualityLeftFoot.toString(),
                        info.muscleQualityJudgementLeftFoot
                    )
                )
                bodyPartEntries.addBodyPartEntry(
                    createBodyPartEntry(
                        null,
                        StaticBodyPart.RIGHT_LEG,
                        info.muscleQualityRightFoot.toString(),
                        info.muscleQualityJudgementRightFoot
                    )
                )

            }
            else -> {
                Timber.e("Unhandled case $indicator")
            }
        }
        return bodyPartEntries
    }

    private fun MutableList<MeasurementEntryBodyPartDB>.addBodyPartEntry(entryBodyPart: MeasurementEntryBodyPartDB?) {
        entryBodyPart?.let { this.add(entryBodyPart) }
    }

    /**
     * Returns null when the value cannot be parsed, so that segment is left out, and logs the body
     * part with its input. With a weight flag, LB and ST_LB values are read as imperial and stored
     * as metricValue; any other flag value is read as metric.
     */
    private fun createBodyPartEntry(
        weightFlag: String?,
        bodyPart: StaticBodyPart,
        value: String,
        judgement: Int
    ): MeasurementEntryBodyPartDB? {
        val entryBodyPart = MeasurementEntryBodyPartDB()
        entryBodyPart.identifier = ValueGenerator.generateUUID()

        return try {
            var numValue = value.toDouble()
            if (weightFlag != null) {
                val weightConverter = WeightConverter()
                val unit = WeightUnit.byIdentifier(weightFlag)
                when (unit) {
                    WeightUnit.WEIGHT_UNIT_LB, WeightUnit.WEIGHT_UNIT_ST_LB -> {
                        weightConverter.imperialValue = numValue
                    }
                    else -> {
                        weightConverter.metricValue = numValue
                    }
                }
                // A null metricValue throws here and is caught below, so the segment is dropped.
                numValue = weightConverter.metricValue!!
            }
            entryBodyPart.value = numValue.toFloat()
            entryBodyPart.judgement = judgement

            entryBodyPart.bodyPartId = bodyPart.id
            entryBodyPart.bodyPartAbbrv = bodyPart.abbrv
            entryBodyPart
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance()
                .log("Could not parse data for body part: " + bodyPart.abbrv + ", input: " + value)
            return null
        }
    }

    private fun getMeasurementByDate(userProfile: UserProfileDB, date: Long): Measurement? {
        return database.measurementDao().getMeasurementByDate(date, userProfile.id)
    }

    private fun getLastMeasurement(userProfile: UserProfileDB): Measurement? {
        return database.measurementDao().getLastMeasurement(userProfile.id)
    }

    /**
     * With a null profile the query uses id -1.
     */
    fun getLastMeasurementLiveData(userProfile: UserProfileDB?): LiveData<Measurement?> {
        return database.measurementDao().getLastMeasurementLiveData(userProfile?.id ?: -1)
    }

    /**
     * Inserts the measurement, then its entries and body parts, and returns the new local
     * measurement id. Parents are written before children because each entry needs the measurement
     * id and each body part needs its entry's insert id.
     */
    fun saveMeasurement(measurement: Measurement): Int {
        val insertedId =
            database.measurementDao().insertAndReturnIdSync(measurement.asDatabase()).toInt()

        measurement.measurementEntries?.forEach { entry ->
            entry.resolveIndicatorId()
            // Entries whose indicator id does not resolve to a positive value are not stored, and
            // their body parts are skipped with them.
            if (entry.indicatorId > 0) {
                entry.measurementId = insertedId
                //create entries
                val existingEntry = saveEntryAndReturnId(entry)

                entry.bodyParts?.forEach { bodyPart ->
                    bodyPart.resolveBodyPartId()
                    // The id returned by the entry insert becomes the parent of each body part.
                    bodyPart.measurementEntryId = existingEntry
                }


                //save bodyparts
                if (!entry.bodyParts.isNullOrEmpty()) {
                    saveBodyParts(entry.bodyParts!!)
                }
            }
        }
        return insertedId
    }

    private fun saveBodyParts(entryBodyParts: List<MeasurementEntryBodyPartDB>) {
        database.measurementEntryBodyPartDao().insertMultipleSync(entryBodyParts)
    }

    private fun getExistingBodyPartEntry(measurementEntryId: Int, bodyPartId: Int) =
        database.measurementEntryBodyPartDao()
            .getBodyPartByEntryAndBodyPartId(measurementEntryId, bodyPartId)

    private fun getMeasurementsBodyParts(entryId: Int) =
        database.measurementEntryBodyPartDao().getBodyPartByEntryId(entryId)

    private fun getExistingEntry(measurementId: Int, indicatorId: Int) =
        database.measurementEntryDao()
            .getEntryByMeasurementAndIndicatorId(measurementId, indicatorId)

    fun getMeasurementsCountByProfileNumber(profileNumber: Int) =
        database.measurementDao().measurementCount(profileNumber)

    suspend fun getMeasurement(measureId: Int) =
        database.measurementDao().getMeasurement(measureId)

    private fun saveEntryAndReturnId(entry: MeasurementEntryDB) =
        database.measurementEntryDao().insertAndReturnIdSync(entry).toInt()

    suspend fun deleteMeasurementById(measureId: Int) {
        database.measurementDao().deleteById(measureId)
    }

    //get list of measurements (outputs...)
    suspend fun getChartData(profileId: Int, indicator: StaticIndicator) =
        database.measurementEntryDao().getChartData(profileId, indicator.id)

    //get list of measurements (outputs...)
    suspend fun filterTrends(
        userProfileId: Int,
        indicator: StaticIndicator,
        period: Long,
        bodyPartId: Int
    ) = if (bodyPartId != 6) {
        // A bodyPartId of 6 switches to the FullBody query, which takes no body-part argument; any
        // other id is passed on as the body-part filter.
        database.measurementEntryDao()
            .filterTrends(userProfileId, indicator.id, period, bodyPartId)
    } else {
        database.measurementEntryDao()
            .filterTrendsFullBody(userProfileId, indicator.id, period)
    }

    //get list of measurements (outputs...)
    suspend fun filterLastTenTrends(
        userProfileId: Int,
        indicator: StaticIndicator,
        bodyPartId: Int
    ) = if (bodyPartId != 6) {
        // Same split as filterTrends: 6 selects the FullBody query, any other id filters on that
        // body part.
        database.measurementEntryDao()
            .filterLastTenTrends(userProfileId, indicator.id, bodyPartId)
    } else {
        database.measurementEntryDao()
            .filterLastTenTrendsFullBody(userProfileId, indicator.id)
    }

    suspend fun getLastMeasurementIndicatorValue(profileId: Int, indicatorId: Int) =
        database.measurementEntryDao().getLastMeasurementIndicatorValue(profileId, indicatorId)

    suspend fun getFirstLastAndCurrentIndicatorValue(
        profileId: Int,
        indicatorId: Int,
        bodyPartId: Int
    ) = FirstLastCurrentMeasurement().apply {
        // When the first-value query returns null, the method ends and returns an empty
        // FirstLastCurrentMeasurement; a bodyPartId of 6 selects the FullBody queries throughout.
        val fullBody = bodyPartId == 6
        val first = database.measurementEntryDao().run {
            if (fullBody) {
                getFirstIndicatorValueFullBody(profileId, indicatorId)
            } else {
                getFirstIndicatorValue(profileId, indicatorId, bodyPartId)
            }
        } ?: return@apply

        this.first = first.value

        val lastAndCurrent = database.measurementEntryDao().run {
            if (fullBody) {
                getLastAndCurrentIndicatorValueFullBody(profileId, indicatorId)
            } else {
                getLastAndCurrentIndicatorValue(profileId, indicatorId, bodyPartId)
            }
        }
        // Row 0 gives the current value and row 1, if present, the previous one. With a single
        // row, the full-body case reports it as last too, while a body-part query leaves last
        // unset. A null device abbreviation becomes "".
        current = lastAndCurrent[0].value
        lastDeviceAbbrev = lastAndCurrent[0].availableDeviceAbbrv ?: ""

        if (lastAndCurrent.size > 1) {
            last = lastAndCurrent[1].value
        } else if (fullBody) {
            last = lastAndCurrent[0].value
        }
    }


    suspend fun getLastMeasurementWithIndicator(profileId: Int, indicatorId: Int) =
        database.measurementEntryDao().getLastMeasurementWithIndicator(profileId, indicatorId)

    // maps body fat judgement (0..5) and muscle mass score (-4..4) to a rating 1..9, 0 if out of range
    private fun calculatePhysiqueRating(bodyFatJudgement: Int, muscleMassScore: Int): Int {
        val iPhysique: Int
        // Examples: judgement 2 with score 3 gives 6, judgement 4 with score -3 gives 1, and
        // judgement 6 or score 5 gives 0.
        if ((bodyFatJudgement == 4 || bodyFatJudgement == 5)
            && (muscleMassScore >= -4 && muscleMassScore <= -2)
        ) {
            iPhysique = 1
        } else if ((bodyFatJudgement == 4 || bodyFatJudgement == 5)
            && (muscleMassScore >= -1 && muscleMassScore <= 1)
        ) {
            iPhysique = 2
        } else if ((bodyFatJudgement == 4 || bodyFatJudgement == 5)
            && (muscleMassScore >= 2 && muscleMassScore <= 4)
        ) {
            iPhysique = 3
        } else if ((bodyFatJudgement == 2 || bodyFatJudgement == 3)
            && (muscleMassScore >= -4 && muscleMassScore <= -2)
        ) {
            iPhysique = 4
        } else if ((bodyFatJudgement == 2 || bodyFatJudgement == 3)
            && (muscleMassScore >= -1 && muscleMassScore <= 1)
        ) {
            iPhysique = 5
        } else if ((bodyFatJudgement == 2 || bodyFatJudgement == 3)
            && (muscleMassScore >= 2 && muscleMassScore <= 4)
        ) {
            iPhysique = 6
        } else if ((bodyFatJudgement == 0 || bodyFatJudgement == 1)
            && (muscleMassScore >= -4 && muscleMassScore <= -2)
        ) {
            iPhysique = 7
        } else if ((bodyFatJudgement == 0 || bodyFatJudgement == 1)
            && (muscleMassScore >= -1 && muscleMassScore <= 1)
        ) {
            iPhysique = 8
        } else if ((bodyFatJudgement == 0 || bodyFatJudgement == 1)
            && (muscleMassScore >= 2 && muscleMassScore <= 4)
        ) {
            iPhysique = 9
        } else {
            iPhysique = 0
        }
        return iPhysique
    }

}
