/*
 * Backs the measurements screen by turning repository LiveData into screen state: profile and
 * device labels, a month-grouped measurement history, the latest measurement, a trend chart for
 * the selected indicator, and reached-target notices. The repository queries feed mediators whose
 * callbacks switch to background work through suspendedCall and write the results back into public
 * LiveData fields. The selectedIndicator field is shared state: getTrends and onEntryChanged both
 * read it, so it must be set before calling them. A ProfileSwitchedEvent from the default EventBus
 * rebinds every profile-dependent source. Registration happens in init and unregistration in
 * onCleared.
 */
package com.synonor.mytanita.viewModels

import android.content.Context
import android.text.Spannable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.Entry
import com.synonor.mytanita.R
import com.synonor.mytanita.common.LeftAxisFormatter
import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.debounce
import com.synonor.mytanita.common.extensions.getAge
import com.synonor.mytanita.common.extensions.getCurrentLocale
import com.synonor.mytanita.common.extensions.map
import com.synonor.mytanita.common.extensions.setValueAsBoldTextFont
import com.synonor.mytanita.common.extensions.toFormattedNumber
import com.synonor.mytanita.common.extensions.toMillis
import com.synonor.mytanita.config.RUSSIAN_MONTHS
import com.synonor.mytanita.events.ProfileSwitchedEvent
import com.synonor.mytanita.model.domain.BaseMeasurementsWithEntriesForPeriod
import com.synonor.mytanita.model.domain.EntryFormatter
import com.synonor.mytanita.model.domain.GraphData
import com.synonor.mytanita.model.domain.Measurement
import com.synonor.mytanita.model.domain.MeasurementResult
import com.synonor.mytanita.model.domain.ReachedTarget
import com.synonor.mytanita.model.domain.getDateFormatted
import com.synonor.mytanita.model.persistance.DeviceDB
import com.synonor.mytanita.model.persistance.MeasurementDB
import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.repository.DeviceRepository
import com.synonor.mytanita.repository.MeasurementRepository
import com.synonor.mytanita.repository.TargetRepository
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.util.SingleEventLiveData
import com.synonor.mytanita.util.UnitsUtil
import com.synonor.mytanita.util.converters.WeightConverter
import com.synonor.mytanita.util.helpers.Recommendation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MeasurementViewModel(
    private val userRepository: UserRepository,
    private val measurementRepository: MeasurementRepository,
    val targetRepository: TargetRepository,
    deviceRepository: DeviceRepository,
    private val context: Context,
) : BaseViewModel() {

    /**
     * Maximum number of chart points kept by generateLineData; only the last ten grouped days
     * reach the chart.
     */
    private val maxDataPoint = 10
    /**
     * Latest entry for selectedIndicator, set by onEntryChanged; the status click needs it to be
     * non-null before it can open the indicator sheet.
     */
    private var currentEntry: MeasurementEntryDB? = null

    private var currentEntryRecommendation: Recommendation? = null

    /**
     * Default selections for the weight pickers; the set...WeightValues methods update them only
     * when a list value matches the saved weight.
     */
    private var defaultPhoneWeightIndex: Int = 0
    private var defaultClothingWeightIndex: Int = 0
    private var phoneWeightConverters: MutableList<WeightConverter>? = null
    private var clothingWeightConverters: MutableList<WeightConverter>? = null

    /**
     * Small state machine read by checkRefreshStatus: init sets it to 2 (idle), and a date filter
     * sets it to 0 so that the second later check reloads the unfiltered history.
     */
    private var shouldRefresh: Int = 0

    /**
     * Only used as a change signal: userProfile ignores the list contents and re-reads the active
     * profile on every emission.
     */
    private var userProfiles: LiveData<List<UserProfileDB>> = userRepository.getAllProfiles()
    private var measurements: LiveData<List<MeasurementDB>>? = null
    /**
     * Debounced output of the month-grouped history; its source is swapped by both
     * initMeasurementsMediator overloads.
     */
    var measurementsMediator = MediatorLiveData<List<MeasurementResult>>().debounce(debounceHandler)

    private var currentMeasurement: LiveData<Measurement?>? = null
    var currentMeasurementMediator = MediatorLiveData<Measurement>()


    /**
     * A null device emits nothing into the device fields, so they keep their previous values.
     */
    private val currentDeviceLiveData: LiveData<DeviceDB?> = deviceRepository.getLastActiveDevice()
    var selectedDevice: DeviceDB?=null


    /**
     * The mapped value is Unit; the lambda exists for its side effects on selectedDevice and the
     * device labels. The date is the pairing time for a paired device and 0 otherwise.
     */
    val currentDevice: LiveData<Unit> = currentDeviceLiveData.map { device ->
        device?.let {
            selectedDevice = it
            deviceName.value = it.name
            date.value = if (it.isDevicePaired()) it.pairedAt else 0L
            val synonorDevice = StaticDevice.getDeviceById(it.id)
            deviceImageRes.value = synonorDevice?.image
        }
    }


    /**
     * Any change to any stored profile re-runs this block, which refreshes the name, number and
     * weight labels from the active profile rather than from the emitted list.
     */
    val userProfile: LiveData<UserProfileDB?> = userProfiles.map {
        val activeProfile = userRepository.getActiveProfile()
        setProfileData(activeProfile)
        activeProfile

    }



    /**
     * Init blocks run in textual order with the property initializers, so properties declared
     * below this block are not yet initialized here; only work started later may touch them.
     */
    init {
        initMeasurementsMediator()
        EventBus.getDefault().register(this)
        // Starts in the idle state, so checkRefreshStatus does nothing until a date filter resets
        // the counter to 0.
        shouldRefresh = 2
    }

    /**
     * Unregistering is required because the default EventBus would otherwise keep this cleared
     * model as a subscriber.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    val isNoResultsMessageHidden = MutableLiveData<Boolean>(true)
    val hideProgress = MutableLiveData<Boolean>(false)
    val clothesLabel = MutableLiveData<String>()
    val clothesWeight = MutableLiveData<Spannable>()
    val mobilePhoneLabel = MutableLiveData<String>()
    val mobilePhoneWeight = MutableLiveData<Spannable>()
    val profileNumber = MutableLiveData<String>()
    val profileName = MutableLiveData<String>()
    val deviceName = MutableLiveData<String>()
    val deviceImageRes = MutableLiveData<Int>()
    val date = MutableLiveData<Long>()
    var selectedIndicator = StaticIndicator.WEIGHT

    val currentMeasurementValue = MutableLiveData<String>()
    val currentUnit = MutableLiveData<String>()
    val currentIndicatorLabel = MutableLiveData<String>()

    val trendsLiveData = MutableLiveData<GraphData>()

    /**
     * Last chart index after setChartData runs, or 0 for an empty chart; it stays -1 until then.
     */
    private var currentValuePosition: Int = -1


    /**
     * A null profile resets the name and number, but the weight labels keep their previous text.
     */
    private fun setProfileData(profileDB: UserProfileDB?) {
        if (profileDB == null) {
            clearData()
        } else {
            profileName.value = profileDB.name
            profileNumber.value = res.getString(R.string.profile_settings_number, profileDB.profileNumber)

            setClothesWeight(profileDB)
            setMobilePhoneWeight(profileDB)
        }
    }

    /**
     * The phone weight is stored in metric and shown in the profile's unit. A zero weight is shown
     * as is, and any other weight gets a leading minus sign, with the value part in bold.
     */
    private fun setMobilePhoneWeight(profileDB: UserProfileDB) {
        val weightUnit = WeightUnit.byIdentifier(profileDB.weightUnit)
        val weightUnitAbbrv = res.getString(weightUnit.getResId())

        val weightConverter = WeightConverter()
        weightConverter.metricValue = profileDB.phoneWeight.toDouble()
        val mobilePhoneValue = UnitsUtil.getWeightConverterTextValue(weightConverter, weightUnit, weightUnitAbbrv, 1, 1)

        mobilePhoneWeight.value = if (profileDB.phoneWeight == 0f) mobilePhoneValue.setValueAsBoldTextFont()
        else (formatMinusValue(mobilePhoneValue)).setValueAsBoldTextFont()
        mobilePhoneLabel.value = res.getString(R.string.start_measurement_remove_phone_weight)
    }


    /**
     * Same steps as setMobilePhoneWeight, but for the clothes weight and its label.
     */
    private fun setClothesWeight(profileDB: UserProfileDB) {
        val weightUnit = WeightUnit.byIdentifier(profileDB.weightUnit)
        val weightUnitAbbrv = res.getString(weightUnit.getResId())

        val weightConverter = WeightConverter()
        weightConverter.metricValue = profileDB.clothesWeight.toDouble()
        val clothesValue = UnitsUtil.getWeightConverterTextValue(weightConverter, weightUnit, weightUnitAbbrv, 1, 1)

        clothesWeight.value =
            if (profileDB.clothesWeight == 0f) clothesValue.setValueAsBoldTextFont()
            else formatMinusValue(clothesValue).setValueAsBoldTextFont()
        clothesLabel.value = res.getString(R.string.start_measurement_remove_clothes)
    }

    private fun formatMinusValue(clothesValue: String) = String.format("%s%s", "-", clothesValue)

    private fun clearData() {
        profileName.value = ""
        profileNumber.value = res.getString(R.string.profile_settings_number, 0)
    }

    /**
     * Routes clicks by view id. The two weight rows rebuild their picker lists before emitting a
     * dialog event, and they do nothing while userProfile has no value.
     */
    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.mobilePhoneWeight -> {
                userProfile.value?.let {
                    setPhoneWeightValues()
                    phoneWeightConverters?.let { phoneWeightConverters ->
                        showDialogLiveData.value = DialogEvent.PhoneWeight(
                            phoneWeightConverters,
                            defaultPhoneWeightIndex,
                            WeightUnit.byIdentifier(it.weightUnit)
                        )
                    }
                }
            }
            R.id.clothesWeight -> {
                userProfile.value?.let {
                    setClothingWeightValues()
                    clothingWeightConverters?.let { clothesWeightConverters ->
                        showDialogLiveData.value = DialogEvent.ClothesWeight(
                            clothesWeightConverters,
                            defaultClothingWeightIndex,
                            WeightUnit.byIdentifier(it.weightUnit)
                        )
                    }
                }
            }
            R.id.statusContainer -> {
                // The indicator sheet opens only when an entry, its indicator and an active
                // profile all exist.
                currentEntry?.let { entry ->
                    entry.indicator?.let {
                        userRepository.getActiveProfile()?.let { profile ->
                            showDialogLiveData.value = DialogEvent.IndicatorBottomSheet(it, currentEntryRecommendation, entry.value, profile.weightUnit)
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the previous query before binding a new one; without this, an old filtered query would
     * keep writing into the same mediator. An empty list sets isNoResultsMessageHidden to false,
     * so the no-results message shows.
     */
    private fun initMeasurementsMediator() {
        measurements?.let {
            measurementsMediator.removeSource(it)
        }
        measurements = measurementRepository.getMeasurements().debounce(debounceHandler, 200L)
        measurementsMediator.addSource(measurements!!) {
            isNoResultsMessageHidden.value = it.isNotEmpty()
            suspendedCall(false) {
                measurementsMediator.value = prepareData(it)
                hideProgress.value = true
            }
        }
    }

    /**
     * After a date filter sets the counter to 0, the first call only moves it to 1. The second
     * call moves it to 2 and reloads the full history. Any later call does nothing until another
     * date filter.
     */
    fun checkRefreshStatus() {
        when (shouldRefresh) {
            0 -> shouldRefresh++
            1 -> {
                shouldRefresh++
                initMeasurementsMediator()
            }
        }
    }

    /**
     * Filters the history to one calendar day parsed from a dd.MM.yyyy string in the device
     * locale. A null or unparseable string leaves the current binding untouched.
     */
    fun initMeasurementsMediator(date: String?) {
        date?.let {
            var formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val startDate = formatter.parse(it)
            val calendar: Calendar = Calendar.getInstance()
            startDate?.let { start ->
                shouldRefresh = 0
                calendar.time = start
                // The range is from local midnight of the parsed day to local midnight of the next
                // day, passed to the repository in seconds (milliseconds divided by 1000).
                calendar.add(Calendar.DATE, 1)
                measurements?.let {
                    measurementsMediator.removeSource(it)
                }
                measurements =
                    measurementRepository.getMeasurements(start.time / 1000, calendar.time.time / 1000).debounce(debounceHandler, 200L)
                measurementsMediator.addSource(measurements!!) {
                    isNoResultsMessageHidden.value = it.isNotEmpty()
                    suspendedCall(false) {
                        measurementsMediator.value = prepareData(it)
                        hideProgress.value = true
                    }
                }
            }
        }
    }

    /**
     * The selection is an index into the list built when the dialog opened, so the dialog must
     * have been opened before this is called.
     */
    fun updatePhoneWeight(selection: Int) {
        userProfile.value?.let {
            phoneWeightConverters?.let { converters ->
                suspendedCall(false) {
                    val phoneWeight = converters[selection].metricValue.toFloat()
                    userRepository.updatePhoneWeight(phoneWeight)
                }
                syncData()
            }
        }
    }

    fun updateClothesWeight(selection: Int) {
        userProfile.value?.let {
            clothingWeightConverters?.let { converters ->
                suspendedCall(false) {
                    val clothesWeight = converters[selection].metricValue.toFloat()
                    userRepository.updateClothesWeight(clothesWeight)
                }
                syncData()
            }
        }
    }

    /**
     * Builds 21 picker values from 0.0 to 2.0 kg in 0.1 steps. Each value's rounded form is
     * compared with the saved weight: a saved weight of 0.3 gives a default index of 3.
     */
    private fun setClothingWeightValues() {
        val activeProfileClothesWeight = userRepository.getActiveProfileClothesWeight()
        val savedValue = UnitsUtil.round(activeProfileClothesWeight, 1)
        clothingWeightConverters = ArrayList<WeightConverter>()
        var idx = 0
        var i = 0.0
        // The loop test uses the rounded value, so float drift from adding 0.1 repeatedly cannot
        // drop or add an end point.
        while (UnitsUtil.round(i, 1) <= 2.0) {
            val entry = WeightConverter()
            // The stored metric value is the unrounded running sum, not the rounded value used for
            // matching.
            entry.metricValue = i
            clothingWeightConverters?.add(entry)

            val current = UnitsUtil.round(i, 1)
            savedValue.takeIf { it > 0.0 }
                ?.let {
                    if (current == it) {
                        defaultClothingWeightIndex = idx
                    }
                } ?: kotlin.run {
                if (current == 170.0) {
                    defaultClothingWeightIndex = idx
                }
            }
            i += 0.1
            idx++
        }
    }

    /**
     * Builds the phone picker values from 0.0 upward in 0.1 steps. Because the loop tests the raw
     * sum, the last entry is the accumulated value just under 1.0, which gives 11 entries, indices
     * 0 to 10.
     */
    private fun setPhoneWeightValues() {
        val activeProfilePhoneWeight = userRepository.getActiveProfilePhoneWeight()
        val savedValue = UnitsUtil.round(activeProfilePhoneWeight, 1)
        phoneWeightConverters = ArrayList<WeightConverter>()
        var idx = 0
        var i = 0.0
        while (i <= 1.0) {
            val entry = WeightConverter()
            entry.metricValue = i
            phoneWeightConverters?.add(entry)

            val current = UnitsUtil.round(i, 1)
            savedValue.takeIf { it > 0.0 }
                ?.let {
                    if (current == it) {
                        defaultPhoneWeightIndex = idx
                    }
                } ?: kotlin.run {
                if (current == 170.0) {
                    defaultPhoneWeightIndex = idx
                }
            }
            i += 0.1
            idx++
        }
    }


    /**
     * Returns a month-and-year label for a measurement time, used as the grouping key in
     * prepareData. For a Russian device locale, the first word of the formatted text is replaced
     * by the month string from RUSSIAN_MONTHS, using the zero-based Calendar.MONTH value as the
     * key.
     */
    internal fun getResultDate(date: Long): String {
        val _date = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date.toMillis())
        if (context.getCurrentLocale() == Locale("ru", "RU")) {
            val monthNumber = Calendar.getInstance().apply {
                this.timeInMillis = date.toMillis()
            }.get(Calendar.MONTH)
            val rusMonth = context.getString(RUSSIAN_MONTHS[monthNumber] ?: 0)
            val enMonth = _date.split(" ", limit = 0)[0]
            return _date.replace(enMonth, rusMonth)
        }
        return _date
    }

    /**
     * Splits the list into runs of consecutive measurements that share a month label, keeping the
     * input order. Each group records how many measurements remain from that group to the end. For
     * example, five items split 3 then 2 give groups (3 items, 5) and (2 items, 2). An empty input
     * returns an empty list.
     */
    internal suspend fun prepareData(measurments: List<MeasurementDB>): List<MeasurementResult> = withContext(Dispatchers.Default) {
        val groupedResults = arrayListOf<MeasurementResult>()
        var groupedMeasurements = arrayListOf<MeasurementDB>()
        var pages = measurments.size

        var currentResultDate = ""
        measurments.forEach { measurement ->

            var resultDate = getResultDate(measurement.dateTime)
            if (currentResultDate.isEmpty()) {
                currentResultDate = resultDate
            }



            if (currentResultDate == resultDate) {
                groupedMeasurements.add(measurement)
            } else {
                // A copy is stored because groupedMeasurements is cleared and reused for the next
                // month.
                val snapshot = arrayListOf<MeasurementDB>().apply {
                    addAll(groupedMeasurements)
                }
                groupedResults.add(MeasurementResult(currentResultDate, snapshot, pages))
                groupedMeasurements.clear()
                groupedMeasurements.add(measurement)
                pages -= snapshot.size
                currentResultDate = resultDate
            }

            // The open group is flushed when the current item is found at the last index, since no
            // later month change would close it.
            if (measurments.indexOf(measurement) == measurments.size - 1) {
                val snapshot = arrayListOf<MeasurementDB>().apply {
                    addAll(groupedMeasurements)
                }
                groupedResults.add(MeasurementResult(currentResultDate, snapshot, pages))
                pages -= snapshot.size
            }
        }
        return@withContext groupedResults
    }

    /**
     * On a profile switch, the chart unit is reset, the visible list is emptied, and every
     * profile-dependent source and value is rebuilt for the new active profile.
     */
    @Subscribe
    fun onEvent(event: ProfileSwitchedEvent) {
        valueFormatter.weightUnit = WeightUnit.byIdentifier(userRepository.getActiveProfileWeightUnit())
        measurementsMediator.value = emptyList()
        initMeasurementsMediator()
        initCurrentMeasurementMediator()
        getTrends()
        showHeartRateTab()
        onEntryChanged()
    }


    /**
     * Rebinds the latest measurement source to the current active profile, removing the old source
     * first so that two profiles never feed the mediator.
     */
    fun initCurrentMeasurementMediator() {
        currentMeasurement?.let {
            currentMeasurementMediator.removeSource(it)
        }
        currentMeasurement = measurementRepository.getLastMeasurementLiveData(userRepository.getActiveProfile())
        currentMeasurementMediator.addSource(currentMeasurement!!) {
            userRepository.getActiveProfile()?.let { profile ->
                // Profiles under 19 only get weight, body fat and BMI results
                if (profile.birthday.getAge() < 19) {
                    val filteredEntries = it?.measurementEntries?.filter { entry -> entry.indicator in arrayOf(StaticIndicator.WEIGHT, StaticIndicator.BODY_FAT, StaticIndicator.BMI)
                    }
                    // This changes the emitted Measurement object itself, so observers of the
                    // mediator see only the filtered entries.
                    it?.measurementEntries = filteredEntries
                    isNoResultsMessageHidden.value = !filteredEntries.isNullOrEmpty()
                } else {
                    isNoResultsMessageHidden.value = !it?.measurementEntries.isNullOrEmpty()
                }
            }
            currentMeasurementMediator.value = it
        }
    }

    /**
     * Loads the chart series for selectedIndicator together with the active profile's target for
     * it. The target is null when there is no active profile.
     */
    fun getTrends() {
        suspendedCall(false) {
            val trends = measurementRepository.getChartData(userRepository.getActiveProfileId(), selectedIndicator).reversed()
            val targetValue = userRepository.getActiveProfile()?.let {
                targetRepository.getTargetValueForIndicatorIdAndProfileId(it.id, selectedIndicator.id)
            }
            setChartData(trends, targetValue)

        }
    }


    val showHeartRateTabLiveData = MutableLiveData(false)
    /**
     * Emits whether any heart-rate chart data exists for the active profile.
     */
    fun showHeartRateTab() {
        suspendedCall(false) {
            val heartData = measurementRepository.getChartData(userRepository.getActiveProfileId(), StaticIndicator.HEART_RATE)
                .reversed()
            showHeartRateTabLiveData.postValue(heartData.isNotEmpty())
        }
    }

    private lateinit var yValues: ArrayList<Float>
    lateinit var xLabels: ArrayList<String>
    /**
     * Rebuilds yValues and xLabels from scratch on every call, grouping readings by day in
     * first-seen order before returning the last maxDataPoint points.
     */
    private suspend fun generateLineData(data: List<BaseMeasurementsWithEntriesForPeriod>): List<Entry> = withContext(Dispatchers.Default) {
        yValues = arrayListOf()
        xLabels = arrayListOf()
        val entries = linkedMapOf<String, EntryFormatter>()
        data.forEachIndexed { index, it ->
            formatTrendValues(it, entries, index)
        }
        return@withContext getGroupedEntriesResults(entries).takeLast(maxDataPoint)
    }

    /**
     * Each day becomes one point at x = 0, 1, 2… with data set to its 1-based position. yValues
     * grows in step with count, so index count is always filled.
     */
    private fun getGroupedEntriesResults(entries: LinkedHashMap<String, EntryFormatter>): ArrayList<Entry> {
        val groupedEntries = arrayListOf<Entry>()
        var count = 0
        entries.forEach { (_, value) ->
            yValues.add(value.value)
            val point = try {
                Entry(count.toFloat(), yValues[count])
            } catch (e: IndexOutOfBoundsException) {
                Entry(count.toFloat(), yValues[count])
            }.apply {
                count++
                data = count
            }

            groupedEntries.add(point)
        }

        // A lone point is doubled at x + 1 with the same y, with a matching repeated label, so the
        // chart has two points to draw a line between.
        if (groupedEntries.size == 1) {
            groupedEntries.add(Entry(groupedEntries[0].x + 1, groupedEntries[0].y))
            xLabels.add(entries.keys.first())
        }

        return groupedEntries
    }


    /**
     * Days are keyed by their dd.MM.yyyy text. Each new reading for a day replaces the stored
     * value and raises the counter, so the day keeps its last reading in input order.
     */
    private fun formatTrendValues(
        entry: BaseMeasurementsWithEntriesForPeriod,
        entries: LinkedHashMap<String, EntryFormatter>,
        index: Int
    ) {
        val entryDate = entry.dateTime.getDateFormatted("dd.MM.yyyy")
        if (!entries.containsKey(entryDate)) {
            entries[entryDate] = EntryFormatter()
            xLabels.add(entryDate)
        }
        entries[entryDate] = entries[entryDate]!!.run {
            counter++
            EntryFormatter(entry.value, counter)
        }
        setMinAndMax(entry, index)
    }

    /**
     * Index 0 always seeds both bounds from the first reading, so values left over from a previous
     * chart do not carry over.
     */
    private fun setMinAndMax(
        it: BaseMeasurementsWithEntriesForPeriod,
        idx: Int,
    ) {
        if (it.value < minValue || idx == 0) {
            minValue = it.value
        }

        if (it.value > maxValue || idx == 0) {
            maxValue = it.value
        }
    }

    private suspend fun setChartData(
        trends: List<BaseMeasurementsWithEntriesForPeriod>,
        targetValue: Float?
    ) {
        val yVal = generateLineData(trends)
        trendsLiveData.value = GraphData(yVal, targetValue)
        currentValuePosition = if (yVal.isNotEmpty()) yVal.size - 1 else 0
    }


    /**
     * Built from the active profile's unit at construction; onEvent and onEntryChanged keep its
     * unit and indicator current.
     */
    val valueFormatter = LeftAxisFormatter(WeightUnit.byIdentifier(userRepository.getActiveProfileWeightUnit()), StaticIndicator.WEIGHT, res)
    /**
     * The raw bound is stored as set, and reads scale it to leave chart padding: a stored 80 reads
     * as 32 for the minimum and 104 for the maximum.
     */
    var minValue = 0f
        get() = field * 0.4f

    var maxValue = 0f
        get() = field * 1.3f


    /**
     * Refreshes the headline value for selectedIndicator from the latest stored entry. With no
     * active profile nothing changes, and with no entry the value shows "-" with an empty unit.
     */
    fun onEntryChanged() {
        suspendedCall(false) {
            val profile = userRepository.getActiveProfile()
            if (profile != null) {
                currentEntry = measurementRepository.getLastMeasurementWithIndicator(profile.id, selectedIndicator.id)
                currentEntryRecommendation = selectedIndicator.getRecommendation(profile)

                valueFormatter.indicator = selectedIndicator

                val (value, unit) = if (currentEntry == null) {
                    Pair("-", "")
                } else {
                    when (selectedIndicator) {
                        // Mass indicators are stored in metric and converted to the profile's
                        // unit. Other indicators use the number formatter and a unit looked up by
                        // indicator abbreviation.
                        StaticIndicator.WEIGHT, StaticIndicator.BONE_MASS, StaticIndicator.MUSCLE_MASS -> {
                            val weightUnit = WeightUnit.byIdentifier(userRepository.getActiveProfileWeightUnit())
                            val weightUnitAbbrv = res.getString(weightUnit.getResId())
                            val weightValue = WeightConverter().apply {
                                metricValue = currentEntry!!.value.toDouble()
                            }
                            val value = UnitsUtil.getWeightConverterTextValue(weightValue, weightUnit, null)
                            Pair(value, weightUnitAbbrv)
                        }
                        else -> {
                            val value = currentEntry!!.value.toFormattedNumber()
                            val unit = UnitsUtil.getUnitByIndicatorAbbrv(selectedIndicator.abbrv, res.context)
                            Pair(value, unit)
                        }
                    }
                }
                currentMeasurementValue.value = value
                currentUnit.value = unit
                currentIndicatorLabel.value = selectedIndicator.getName(res.context)

            }
        }
    }

    val reachedTargetsLiveData = SingleEventLiveData<List<ReachedTarget>>()

    /**
     * Checks each unfinished active target against the first entry in the measurement with the
     * same indicator. When the start value is at or above the goal, the target counts as reached
     * only below the goal; otherwise only above it. Equality never counts. For example, start 90,
     * goal 80 and entry 79.5 give a change of 79.5 − 90 = −10.5.
     */
    fun getReachedTargets(measurement: Measurement) {
        suspendedCall(false) {
            val reachedTargetsList = arrayListOf<ReachedTarget>()
            val activeTargets = targetRepository.getActiveTargets(userRepository.getActiveProfileId())
            withContext(Dispatchers.Default) {
                activeTargets.forEach { target ->
                    if (!target.targetDone) {
                        measurement.measurementEntries?.firstOrNull { it.indicatorId == target.indicatorId }?.let { entry ->
                            if (target.startValue >= target.value) {
                                if (entry.value < target.value) {
                                    reachedTargetsList.add(ReachedTarget(entry.value, target.value, entry.value - target.startValue, entry.indicator!!, target))
                                    target.targetDone = true
                                }
                            } else if (entry.value > target.value) {
                                reachedTargetsList.add(ReachedTarget(entry.value, target.value, entry.value - target.startValue, entry.indicator!!, target))
                                target.targetDone = true
                            }
                        }
                    }
                }
                // All active targets are written back, including those not reached. The posted
                // list may be empty.
                targetRepository.updateReachedTargets(activeTargets)
                reachedTargetsLiveData.postValue(reachedTargetsList)
            }
        }
    }

    /**
     * Falls back to "KG" when the active profile has no stored weight unit.
     */
    fun getUserProfileWeightUnit(): String {
        return userRepository.getActiveProfileWeightUnit() ?: "KG"
    }

}
