/*
 * Builds the data for a full-screen trends chart from the active profile's measurements for the
 * selected indicator, body part and time span. filterTrends picks a time window from sortType,
 * loads the trend rows and an optional target, and hands them to generateLineData. That step
 * either groups rows under date labels and averages each group, or maps them one to one, filling
 * xLabels and yValues and widening minValue and maxValue on the way. The chart entries and target
 * then go out through trendsLiveData. The filter setters keep their label LiveData in step, so
 * sortType, selectedIndicator and selectedBodyPart should be set before filterTrends runs.
 */
package com.synonor.mytanita.viewModels

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.Entry
import com.synonor.mytanita.R
import com.synonor.mytanita.common.LeftAxisFormatter
import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.enums.SortType
import com.synonor.mytanita.common.enums.StaticBodyPart
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.getAge
import com.synonor.mytanita.common.extensions.tintWithColor
import com.synonor.mytanita.model.domain.BaseMeasurementsWithEntriesForPeriod
import com.synonor.mytanita.model.domain.EntryFormatter
import com.synonor.mytanita.model.domain.FirstLastCurrentMeasurement
import com.synonor.mytanita.model.domain.GraphData
import com.synonor.mytanita.model.domain.getBestDateChartFormat
import com.synonor.mytanita.model.domain.getDateFormatted
import com.synonor.mytanita.model.domain.getDateInDayFormat
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.repository.MeasurementRepository
import com.synonor.mytanita.repository.TargetRepository
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.util.UnitsUtil
import com.synonor.mytanita.util.helpers.Recommendation
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrendsFullScreenViewModel(
    private val userRepository: UserRepository,
    private val targetRepository: TargetRepository,
    private val measurementRepository: MeasurementRepository
) : BaseViewModel() {

    val trendsLiveData = MutableLiveData<GraphData>()
    lateinit var xLabels: ArrayList<String>
    private lateinit var yValues: ArrayList<Float>
    /**
     * The getter scales the stored value, so the axis top is 30% above the largest value seen: a
     * stored 80 reads as 104.
     */
    var maxValue = 0f
        get() = field * 1.3F
    /**
     * The getter halves the stored value, so a stored smallest value of 60 reads as 30.
     */
    var minValue = 0f
        get() = field * 0.5F
    val valueFormatter = LeftAxisFormatter(
        WeightUnit.byIdentifier(userRepository.getActiveProfileWeightUnit()),
        StaticIndicator.WEIGHT,
        res
    )

    private var currentRecommendation: Recommendation? = null

    /**
     * Only the status container reacts, and only when there is an active profile;
     * currentRecommendation stays null until setCurrentValue has run.
     */
    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.statusContainer -> {
                userRepository.getActiveProfile()?.let {
                    showDialogLiveData.value = DialogEvent.IndicatorBottomSheet(
                        selectedIndicator,
                        currentRecommendation,
                        currentValue,
                        it.weightUnit
                    )
                }
            }
        }
    }

    /**
     * Calculates min and max from a single [BaseMeasurementsWithEntriesForPeriod]
     */
    private fun setMinAndMax(entry: BaseMeasurementsWithEntriesForPeriod, index: Int) {
        // Index 0 always overwrites both bounds, which resets them for each new data set. The
        // comparisons read minValue and maxValue through their scaling getters, so a later value
        // replaces a bound only when it passes the scaled bound.
        if (entry.value < minValue || index == 0)
            minValue = entry.value

        if (entry.value > maxValue || index == 0)
            maxValue = entry.value
    }

    /**
     * Generate [Entry] for trends graph using [LineChart].
     * In this method there are others called which format/split data,
     * depending on [sortType] and total size of the list.
     * With [SortType.ALL_TIME], fewer than 20 grouped entries are regrouped per day.
     */
    private suspend fun generateLineData(data: List<BaseMeasurementsWithEntriesForPeriod>) =
        withContext(Dispatchers.Default) {
            // Both lists are rebuilt on every call because the grouping steps append to them.
            yValues = ArrayList()
            xLabels = ArrayList()
            val entries = LinkedHashMap<String, EntryFormatter>()
            when (sortType) {

                SortType.WEEKLY -> formatWeeklyTrendValues(entries, data)

                // Last-ten rows are not grouped here; formatLastTen maps them one to one below.
                SortType.LAST_10 -> {
                    //do nothing
                }

                else -> {
                    val bestDateFormat =
                        if (data.isNotEmpty()) data[0].getBestDateChartFormat() else ""
                    // For every sort type except DAILY, a row is added only while there are at
                    // most 20 labels. Once a 21st label exists, later rows are skipped.
                    data.forEachIndexed { index: Int, entry: BaseMeasurementsWithEntriesForPeriod ->
                        if (entries.size <= 20 || sortType == SortType.DAILY)
                            formatTrendValues(bestDateFormat, entry, entries, index)
                    }
                }
            }

            // With ALL_TIME and fewer than 20 groups, the groups and labels are thrown away and
            // the rows are grouped again by day. For example, 5 monthly labels become one label
            // per distinct day.
            return@withContext if (entries.size < 20 && sortType == SortType.ALL_TIME) {
                entries.clear()
                xLabels.clear()
                data.forEachIndexed { index: Int, entry: BaseMeasurementsWithEntriesForPeriod ->
                    addValues(
                        entries,
                        entry.dateTime.getDateFormatted("dd.MM.yyyy"),
                        entry,
                        index
                    )
                }
                getGroupedEntriesResults(entries)
            } else {
                when (sortType) {
                    SortType.LAST_10 -> formatLastTen(data)

                    else -> getGroupedEntriesResults(entries)
                }
            }
        }

    /**
     * Each row becomes its own point, with x as its index and y as its raw value, so rows on the
     * same day are not merged.
     */
    private fun formatLastTen(data: List<BaseMeasurementsWithEntriesForPeriod>): ArrayList<Entry> {
        val res = ArrayList<Entry>()
        data.forEachIndexed { index: Int, entry: BaseMeasurementsWithEntriesForPeriod ->
            xLabels.add(entry.dateTime.getDateFormatted("dd.MM.yyyy"))
            yValues.add(entry.value)
            res.add(
                Entry(
                    index.toFloat(),
                    yValues[index]
                )
            )
            setMinAndMax(entry, index)
        }
        return res
    }

    private fun formatWeeklyTrendValues(
        entries: LinkedHashMap<String, EntryFormatter>,
        data: List<BaseMeasurementsWithEntriesForPeriod>
    ) {
        // Buckets start at the first row's timestamp and move forward in whole-week steps, in
        // seconds. This expects rows in ascending time order: an earlier row stays in the current
        // bucket.
        var currentTimeStampFromData = if (data.isNotEmpty()) data[0].dateTime else 0L
        var currentMonth = if (data.isNotEmpty()) data[0].dateTime.getDateInDayFormat() else ""
        data.forEachIndexed { index: Int, entry: BaseMeasurementsWithEntriesForPeriod ->
            // 604800 seconds = one week
            while (entry.dateTime - currentTimeStampFromData >= 604800L) {
                currentTimeStampFromData += 604800L
                currentMonth = currentTimeStampFromData.getDateInDayFormat()
            }
            if (entries.containsKey(currentMonth).not()) {
                entries[currentMonth] = EntryFormatter()
                xLabels.add(currentMonth)
            }
            // Each bucket keeps a running sum and count, so getGroupedEntriesResults can average
            // it later.
            entries[currentMonth] = EntryFormatter(
                entries[currentMonth]?.value?.plus(entry.value) ?: 0f,
                entries[currentMonth]?.counter?.plus(1) ?: 0
            )
            setMinAndMax(entry, index)
        }
    }

    private fun formatTrendValues(
        bestDateFormat: String,
        entry: BaseMeasurementsWithEntriesForPeriod,
        entries: LinkedHashMap<String, EntryFormatter>,
        index: Int
    ) {
        // This format only matters for grouping when sortType is not DAILY; DAILY rows always
        // group by full date.
        val format = when (sortType) {
            SortType.ALL_TIME -> bestDateFormat
            SortType.LAST_10 -> "dd.MM.yy"
            else -> getChartFormat()
        }
        val resultDate = if (sortType == SortType.DAILY)
            entry.dateTime.getDateFormatted("dd.MM.yyyy")
        else
            UnitsUtil.getFormattedDateFromTimestamp(entry.dateTime, format).uppercase(Locale.getDefault())

        addValues(entries, resultDate, entry, index)
    }

    private fun addValues(
        entries: LinkedHashMap<String, EntryFormatter>,
        resultDate: String,
        entry: BaseMeasurementsWithEntriesForPeriod,
        index: Int
    ) {
        // A new date key gets an empty formatter and its label is appended, so xLabels stays in
        // the map's insertion order and matches each entry's x index.
        if (entries.containsKey(resultDate).not()) {
            entries[resultDate] = EntryFormatter()
            xLabels.add(resultDate)
        }
        entries[resultDate] = EntryFormatter(
            entries[resultDate]?.value?.plus(entry.value) ?: 0f,
            entries[resultDate]?.counter?.plus(1) ?: 0
        )
        setMinAndMax(entry, index)
    }

    private fun getGroupedEntriesResults(entries: LinkedHashMap<String, EntryFormatter>): ArrayList<Entry> {
        val res = ArrayList<Entry>()
        entries.entries.forEachIndexed { index, entry ->
            yValues.add(entry.value.value / entry.value.counter)
            res.add(
                try {
                    Entry(
                        index.toFloat(),
                        yValues[index]
                    )
                } catch (ex: IndexOutOfBoundsException) {
                    Entry(
                        index.toFloat(),
                        yValues[index]
                    )
                }.apply { data = index + 1 }
            )
        }
        // A lone point is repeated one step to the right, under the same label, so the chart still
        // has two points to join.
        if (res.size == 1) {
            res.add(Entry(res[0].x + 1, res[0].y))
            xLabels.add(entries.keys.first())
        }
        return res
    }

    /**
     * Formats trend chart dates in MMM yy, yyyy or dd.MM.yy format
     */
    private fun getChartFormat(): String = when (sortType) {
        SortType.MONTHLY -> "MMM yy"
        SortType.YEARLY -> "yyyy"
        else -> "dd.MM.yy"
    }

    /**
     * Filter trends according to user configuration (indicator, body part and sort type)
     */
    fun filterTrends() {
        suspendedCall(false) {
            // -1 selects the last-ten query. Any other value is passed on as the period start for
            // filterTrends.
            val period = getPeriod()
            val trends: List<BaseMeasurementsWithEntriesForPeriod>
            if (period == -1L) {
                trends = measurementRepository.filterLastTenTrends(
                    userRepository.getActiveProfileId(),
                    selectedIndicator,
                    selectedBodyPart.id
                ).reversed()
            } else
                trends = measurementRepository.filterTrends(
                    userRepository.getActiveProfileId(),
                    selectedIndicator,
                    period,
                    selectedBodyPart.id
                )

            // A target is looked up only for the full body and when there is an active profile;
            // otherwise it is null.
            val targetValue = if (selectedBodyPart == StaticBodyPart.FULL_BODY)
                userRepository.getActiveProfile()?.let {
                    targetRepository.getTargetValueForIndicatorIdAndProfileId(
                        it.id,
                        selectedIndicator.id
                    )
                }
            else null

            setChartData(trends, targetValue)
        }
    }

    fun getUserProfile() = userRepository.getActiveProfile()

    val limitedAge: Boolean
        get() = getUserProfile()?.let { it.birthday.getAge() < 19 } ?: false

    private suspend fun setChartData(
        trends: List<BaseMeasurementsWithEntriesForPeriod>,
        targetValue: Float?
    ) {
        // The axis formatter is switched to the current indicator before the new data is
        // published.
        valueFormatter.indicator = selectedIndicator
        generateLineData(trends).let {
            trendsLiveData.value = GraphData(
                entries = it,
                targetValue = targetValue
            )
            // Points to the last entry, or 0 when there are no entries.
            currentValuePosition = if (it.isNotEmpty()) it.size - 1 else 0
        }
    }

    /**
     * Calculates period range in seconds to fetch appropriate trends
     * @return Long of time range period in seconds
     */
    private fun getPeriod(): Long {
        // Values are Unix seconds (milliseconds divided by 1000). MONTHLY goes back 10 × 31 days,
        // YEARLY 10 × 365 days, DAILY 30 days and WEEKLY 70 days. ALL_TIME returns 0, and every
        // other sort type returns -1.
        return when (sortType) {
            SortType.ALL_TIME -> 0L
            SortType.MONTHLY -> (Date().time / 1000) - 2678400 * 10
            SortType.YEARLY -> (Date().time / 1000) - 31536000 * 10
            SortType.DAILY -> (Date().time / 1000) - 2592000
            SortType.WEEKLY -> (Date().time / 1000) - 6048000
            else -> -1
        }
    }

    /*
       Just depends on selected indicator and body part (sortType is irrelevant in this context)
     */
    fun getFirstLastAndCurrentValue() {
        suspendedCall(false) {
            // Nothing is fetched without an active profile. The result is delivered with
            // postValue.
            val items = getUserProfile() ?: return@suspendedCall
            val fetched = measurementRepository.getFirstLastAndCurrentIndicatorValue(
                items.id,
                selectedIndicator.id,
                selectedBodyPart.id
            )
            firstLastCurrentValueLiveData.postValue(fetched)
        }
    }

    //region FILTERS

    val indicatorFilter = MutableLiveData<String>()
    val recommendationStatusIcon = MutableLiveData<Drawable?>()
    var selectedIndicator = StaticIndicator.WEIGHT
        set(value) {
            // The label is updated before the field is assigned. An indicator without body-part
            // support hides that filter and forces the full body, which also updates
            // segmentalPartFilter through the selectedBodyPart setter.
            indicatorFilter.value = value.getName(res.context)
            field = value
            isSegmentalBodyPartFilterHidden.value = value.supportsBodyParts().not()

            if (value.supportsBodyParts().not()) {
                segmentalPartFilter.value = res.getString(R.string.body_part_full)
                selectedBodyPart = StaticBodyPart.FULL_BODY
            }
        }

    /**
     * Stores [value] and updates [recommendationStatusIcon] with the status icon of the
     * [Recommendation] range of the selected indicator, or null if there is none.
     */
    fun setCurrentValue(value: Float) {
        currentValue = value
        // The recommendation depends on the active profile and is kept for the bottom sheet that
        // onViewClicked opens.
        currentRecommendation = selectedIndicator.getRecommendation(getUserProfile())
        // The icon is cleared when there is no recommendation, the value falls in no range, or the
        // drawable cannot be loaded. The inner let yields null only in that last case.
        currentRecommendation?.getRange(value)?.let { range ->
            ContextCompat.getDrawable(res.context, range.image)?.let {
                it.tintWithColor(res.context, range.color)
                recommendationStatusIcon.value = it
            }
        } ?: kotlin.run {
            recommendationStatusIcon.value = null
        }
    }

    val timeLineFilter = MutableLiveData<Int>()
    var sortType = SortType.ALL_TIME

    private var currentValuePosition = -1
    private var currentValue = 0f

    val segmentalPartFilter = MutableLiveData<String>()
    val calculateDifferenceFilter = MutableLiveData<Int>()
    val isSegmentalBodyPartFilterHidden = MutableLiveData<Boolean>()
    val firstLastCurrentValueLiveData = MutableLiveData<FirstLastCurrentMeasurement>()
    var selectedBodyPart: StaticBodyPart = StaticBodyPart.FULL_BODY
        set(value) {
            // The label is taken from the body part's string resource before the field changes.
            segmentalPartFilter.value = res.context.getString(value.bodyPartName)
            field = value
        }

    /**
     * Falls back to "KG" when the profile has no stored unit.
     */
    fun getUserProfileWeightUnit() = userRepository.getActiveProfileWeightUnit() ?: "KG"

    //endregion
}
