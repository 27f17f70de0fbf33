package com.synonor.mytanita.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.format.DateFormat
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.view.inputmethod.InputMethodManager
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.LengthUnit
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.getLocalizedString
import com.synonor.mytanita.common.extensions.inMiliseconds
import com.synonor.mytanita.common.extensions.inSeconds
import com.synonor.mytanita.common.extensions.toFormattedNumber
import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import com.synonor.mytanita.util.converters.LengthConverter
import com.synonor.mytanita.util.converters.WeightConverter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Static helpers for unit labels, date conversion, resource lookup by name and display formatting
 * of measurement values.
 */
class UnitsUtil {

    companion object {

        /**
         * 输入单位的
         * 根据指示字符串类型的TV的文本获取单位
         * @param indicator string value of TV
         * @param context Activity context
         */
        fun getUnitByIndicatorAbbrv(indicator: String, context: Context): String {
            // Unknown indicators and the unitless scores fall through to an empty string, so
            // callers never get null.
            return when (indicator) {
                "muscle_water" -> context.getString(R.string.unit_kg)
                "bmi" -> context.getString(R.string.unit_bmi)
                "muscle_mass" -> context.getString(R.string.unit_kg)
                "muscle_quality" -> context.getString(R.string.unit_mq)
                "heart_rate" -> context.getString(R.string.unit_bpm)
                "steps_walking" -> "steps"
                "weight" -> context.getString(R.string.unit_kg)
                "steps_running" -> "steps"
                "bmr" -> context.getString(R.string.unit_kcal)
                "body_water" -> context.getString(R.string.unit_percentage)
                "bone_mass" -> context.getString(R.string.unit_kg)
                "calories_burned" -> context.getString(R.string.unit_kcal)
                "body_fat" -> context.getString(R.string.unit_percentage)
                "metabolic_age" -> context.getString(R.string.unit_age)
                "time" -> "minute"
                "percentage" -> context.getString(R.string.unit_percentage)
                "visceral_fat" -> ""
                "physique_rating" -> ""
                else -> ""
            }
        }


        /**
         * Get unit by string key
         * @param context activity context
         * @param stringKey String key
         */
        fun getIndicatorUnitFromKey(context: Context, stringKey: String): String {
            // The key is prefixed with "unit_", so "kg" looks up the string named "unit_kg".
            return context.getLocalizedString("unit_" + stringKey)
        }

        /**
         *  String to date
         */
        @Throws(ParseException::class)
        fun stringToDate(input: String, dateFormat: String): Date? {
            /**
             * DateFormat是抽象类，
             * 此处使用SimpleDateFormat
             */
            val format = SimpleDateFormat(dateFormat, Locale.getDefault())

            // Returns null or throws ParseException when the input does not match the pattern; the
            // default locale affects month and day names.
            return format.parse(input)
        }





        /**
         * Get month from long timestamp
         * @param lTimestamp long date
         * @return month
         */
        fun getMonthFromTimestamp(lTimestamp: Long): String {
            val calendar = Calendar.getInstance()
            // The timestamp is taken as seconds and scaled to milliseconds before Calendar reads
            // it.
            calendar.timeInMillis = lTimestamp.inSeconds()
            // Two-digit month, so March gives "03".
            return DateFormat.format("MM",calendar).toString()
        }

        /**
         * Get date from timestamp
         * @param timestamp seconds since January 1, 1970
         * @return date
         */
        @SuppressLint("SimpleDateFormat")
        private fun getDateFromTimestamp(timestamp: Long): Date {
            val date = Date()
            // Same seconds-to-milliseconds scaling as getMonthFromTimestamp; a raw millisecond
            // value here would land far in the future.
            date.time = timestamp.inSeconds()
            return date
        }

        /**
         * Get formatted date from long timestamp
         * @param lTimestamp long date
         * @param dateFormat date format
         * @return date in given format
         */
        fun getFormattedDateFromTimestamp(lTimestamp: Long, dateFormat: String): String {
            @SuppressLint("SimpleDateFormat")
            val dateAndTime = SimpleDateFormat(dateFormat, Locale.getDefault())
            // A new formatter is built per call, so no instance is shared across threads.
            return dateAndTime.format(lTimestamp.inMiliseconds())
        }


        /**
         * Get Nexa regular font
         * Get Nexa regular font
         * 获得Nexa常规字体
         * @param context activity context
         * @return Nexa regular typeface
         * nexa 是一种字体
         */
        fun getRegularTypeface(context: Context): Typeface {
            // Each call loads the font asset again; callers that draw often should keep the
            // returned Typeface.
            return Typeface.createFromAsset(context.assets, "fonts/nexa_light.otf")
        }

        /**
         * 获取Nexa粗体字体
         * @param context activity context
         * @return Nexa bold typeface
         */
        fun getBoldTypeface(context: Context): Typeface {
            return Typeface.createFromAsset(context.assets, "fonts/nexa_bold.otf")
        }

        /**
         * Generate non-breaking space
         * 生成不间断空间=产生不间断空间
         */
        fun generateSpaces(count: Int): String {
            // A non-positive count yields an empty string.
            val builder = StringBuilder()
            for (i in 0 until count) {
                // No-break spaces keep padded text from being wrapped or collapsed by a TextView.
                builder.append('\u00A0')
            }
            return builder.toString()
        }

        /**
         * Get localized string
         * 获取本地化字符串
         * @param context activity context
         * @param key     localized string key
         * @return localized string
         *
         */
        @JvmStatic
        fun getLocalizedString(context: Context, key: String): String {
            val id = getResourceId(context, "string", key)
            // An unknown key gives resource id 0, which is mapped to an empty string instead of a
            // lookup exception.
            return if (id != 0) context.getString(id) else ""
        }

        /**
         * Get color ID
         * 获取颜色对应的id
         * @param context activity context
         * @param key     color key
         * @return color id
         */
        fun getColorId(context: Context, key: String): Int {
            return getResourceId(context, "color", key)
        }

        /**
         * Get drawable resource ID
         * 获取可绘制资源的ID
         * @param context activity context
         * @param key     drawable resource name
         * @return drawable resource id
         */
        fun getDrawableResourceId(context: Context, key: String): Int {
            return getResourceId(context, "drawable", key)
        }

        /**
         * Get view id
         * 获取view的id
         * @param context activity context
         * @param key     view key
         * @return view id
         */
        fun getViewId(context: Context, key: String): Int {
            return getResourceId(context, "id", key)
        }

        /**
         * Get status bar height
         * 获取状态栏高度
         * @param context activity context
         * @return the status bar height
         */
        fun getStatusBarHeight(context: Context): Int {
            var result = 0
            // Looks up the platform's own dimension, so the package is "android" rather than the
            // app's.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                // When the platform has no such dimension the height stays 0.
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

        /**
         * Get resource id
         * 获取资源id
         * @param context    activity context
         * @param type       resource type
         * @param stringName resource name string
         * @return resource id
         */
        private fun getResourceId(context: Context, type: String, stringName: String): Int {
            // Lookup by name at runtime; a renamed or shrunk resource returns 0 instead of failing
            // at compile time.
            return  context.resources.getIdentifier(stringName, type, context.packageName)
        }

        /**
         * Get length unit
         * 获取长度单位
         * @param context    activity context
         * @param stringKey  length key name
         * @return localized length
         */
        private fun getLengthUnitFromKey(context: Context, stringKey: String): String {
            return getLocalizedString(context, "unit_" + stringKey)
        }

        /**
         * Get weight unit
         * 获取重量单位
         * @param context    activity context
         * @param stringKey  weight key name
         * @return localized weight
         */
        fun getWeightUnitFromKey(context: Context, stringKey: String): String {
            return getLocalizedString(context, "unit_" + stringKey)
        }

        /**
         * Get age from birthday
         * 根据生日获取年龄
         * @param birthDate unix timestamp
         * @return age
         */
        fun getAge(birthDate: Long): Int {
            // 365.25 days in seconds
            val secondsPerYear = 31557600L
            // birthDate is in seconds, so current milliseconds are divided by 1000 first; a future
            // birth date gives a negative age.
            val seconds = System.currentTimeMillis() / 1000 - birthDate
            // Integer division floors: 31557599 seconds is still age 0.
            return (seconds / secondsPerYear).toInt()
        }

        /**
         * Check string text
         * 如果是有效的字符串就返回false，否则返回true
         * @param text string text
         * @return false if text is acceptable
         */
        fun isTextEmpty(text: String?): Boolean {
            // Whitespace-only text counts as non-empty.
            return text == null || text.length == 0
        }

        /**
         * Filter list duplicates
         * 筛选列表重复
         * @param values input list
         * @param <T> type
         * @return unique values list
        </T> */
        fun <T : Comparable<T>> getDistinctValues(values: List<T>): MutableList<T> {
            // The set drops duplicates but loses order, so the result is sorted afterwards.
            val set = HashSet(values)
            return asSortedList(set)
        }

        /**
         * Convert collection to list
         * @param c collection of values
         * @param <T> type
         * @return sorted by value list
        </T> */
        private fun <T : Comparable<T>> asSortedList(c: Collection<T>): MutableList<T> {
            val list = ArrayList(c)
            // Sorts by the natural order of T, ascending.
            return list.apply { sort() }

        }

        /**
         * 禁止在指定的Activity里面响应touch事件
         * @param activity
         */
        fun disableUserInput(activity: Activity) {
            // Touches are ignored until enableUserInput clears the same flag; both must be called
            // in pairs.
            activity.window.setFlags(FLAG_NOT_TOUCHABLE, FLAG_NOT_TOUCHABLE)
        }

        /**
         * 再次启用touch事件
         * @param activity
         */
        fun enableUserInput(activity: Activity) {
            activity.window.clearFlags(FLAG_NOT_TOUCHABLE)
        }

        /**
         * 获取直观的长度转换器的文本值
         * @param context    activity context
         * @param converter  length converter
         * @param lengthUnit length unit
         * @return string value
         */
        fun getLengthConverterTextValue(context: Context, converter: LengthConverter, lengthUnit: LengthUnit): String {
            // The unit label comes from the "unit_" + identifier string resource.
            val unitString = getLengthUnitFromKey(context, lengthUnit.identifier)
            return getLengthConverterTextValue(converter, lengthUnit, unitString)
        }

        /**
         * 获取长度转换器的文本值
         * @param converter  length converter
         * @param lengthUnit length unit
         * @param unit       displayed unit
         * @return string value
         */
        fun getLengthConverterTextValue(converter: LengthConverter, lengthUnit: LengthUnit, unit: String?): String {
            val unitFormatted = unit ?: ""
            return when (lengthUnit) {
                LengthUnit.LENGTH_UNIT_INCH -> "${converter.imperialValue.toFloat().toFormattedNumber()} $unitFormatted"
                // Feet and inches show as 5'7'' and carry no unit label, so the unit argument is
                // ignored here.
                LengthUnit.LENGTH_UNIT_FEET_INCH -> "${converter.flatValue.toInt()}'${formatWithPrecision(converter.valueRemainder, 0)}''"
                else -> {
                    "${converter.metricValue.toFloat().toFormattedNumber()} $unitFormatted"
                }
            }
        }

        /**
         * Get weight converter TextView string value
         * @param context activity context
         * @param converter weight converter
         * @param weightUnit weight unit
         * @return string value
         */
        fun getWeightConverterTextValue(context: Context, converter: WeightConverter, weightUnit: WeightUnit): String {
            val unitString = getWeightUnitFromKey(context, weightUnit.identifier)
            return getWeightConverterTextValue(converter, weightUnit, unitString)
        }

        /**
         * Get weight converter TextView string value
         * @param converter weight converter
         * @param weightUnit weight unit
         * @return string value
         */
        fun getWeightConverterTextValue(converter: WeightConverter, weightUnit: WeightUnit, displayedUnit: String?): String {
            // Metric values default to 0 decimals while pounds and stones use 1 through the
            // overload below.
            return getWeightConverterTextValue(converter, weightUnit, displayedUnit, 0)
        }

        private fun getWeightConverterTextValue(converter: WeightConverter, weightUnit: WeightUnit, displayedUnit: String?,
                                                precision: Int): String {
            return getWeightConverterTextValue(converter, weightUnit, displayedUnit, precision, 1)
        }

        /**
         * Get weight converter TextView string value
         * @param converter weight converter
         * @param weightUnit weight unit
         * @param precision float value precision
         * @param secondaryPrecision precision for value in lbs and in stones and lbs
         * @return string value
         */
        fun getWeightConverterTextValue(converter: WeightConverter, weightUnit: WeightUnit, unit: String?, precision: Int,
                                        secondaryPrecision: Int): String {
            // A null unit drops the leading space too, so no trailing blank appears.
            val unitFormatted = if (unit == null) "" else " $unit"
            return when (weightUnit) {
                WeightUnit.WEIGHT_UNIT_LB -> formatWithPrecision(converter.imperialValue, secondaryPrecision) + unitFormatted
                // Stones and pounds print as whole stones followed by the remaining pounds, e.g.
                // "11 4.5".
                WeightUnit.WEIGHT_UNIT_ST_LB -> {
                    "${converter.flatValue.toInt()} ${formatWithPrecision(converter.valueRemainder, secondaryPrecision)}$unitFormatted"
                }
                else -> formatWithPrecision(converter.metricValue, precision) + unitFormatted
            }
        }

        /**
         * 根据实体的指示标对实体的值进行格式化
         * @param context Activity context
         * @param entry database measurement entry
         * @param weightUnit selected weight unit
         * @return formatted value
         */
        fun getFormattedEntryValue(context: Context, entry: MeasurementEntryDB, weightUnit: WeightUnit): String {
            // The indicator must be set on the entry; a null indicator throws here.
            return getFormattedEntryValue(context, entry.value.toDouble(), entry.indicator!!, weightUnit, true)
        }

        /**
         * 度量实体格式化值
         * 根据实体的指示标对实体的值进行格式化
         * @param context activity context
         * @param value measurement value
         * @param weightUnit selected weight unit
         * @param indicator measurement entry quantity
         * @return formatted value
         */
        fun getFormattedEntryValue(context: Context, value: Double?, indicator: StaticIndicator,
                                   weightUnit: WeightUnit): String {
            return getFormattedEntryValue(context, value, indicator, weightUnit, true)
        }

        /**
         * 度量实体格式化值
         * 根据实体的指示标对实体的值进行格式化
         * @param context Activity context
         * @param value measurements value
         * @param indicator measurement entry quantity
         * @param weightUnit selected weight unit
         * @param showUnit whether to show unit
         * @return formatted value
         */
        fun getFormattedEntryValue(context: Context, value: Double?, indicator: StaticIndicator, weightUnit: WeightUnit?,
                                   showUnit: Boolean): String {
            // Uses the indicator's own precision.
            return getFormattedEntryPrecisionValue(context, value, indicator, weightUnit, showUnit, indicator.precision)
        }

        /**
         * 度量实体格式化的精度值
         * 根据实体的指示标对实体的值进行格式化
         * @param context Activity context
         * @param value measurements value
         * @param indicator measurement entry quantity
         * @param weightUnit selected weight unit
         * @param showUnit whether to show unit
         * @return formatted value
         */
        fun getFormattedEntryPrecisionValue(context: Context, value: Double?, indicator: StaticIndicator,
                                            weightUnit: WeightUnit?, showUnit: Boolean, precision: Int): String {

            return when (indicator) {
                // Mass indicators are converted into the chosen weight unit; the others are shown
                // as stored.
                StaticIndicator.WEIGHT, StaticIndicator.MUSCLE_MASS, StaticIndicator.BONE_MASS -> {
                    val converter = WeightConverter().apply { metricValue = value }
                    // weightUnit must be non-null for mass indicators even when showUnit is false,
                    // since it picks the displayed unit.
                    val unitString = if (showUnit) getWeightUnitFromKey(context, weightUnit!!.identifier).toUpperCase() else null
                    // Here precision applies only to the metric value; pounds and stones keep
                    // precision 1.
                    getWeightConverterTextValue(converter, weightUnit!!, unitString, precision)
                }
                else -> {
                    val unitString = if (showUnit) " ${getUnitByIndicatorAbbrv(indicator.abbrv, context)}" else ""
                    // A null value prints as "0" instead of failing.
                    formatWithPrecision(value, precision) + unitString
                }
            }
        }

        /**
         * Round double to certain precision
         * 四舍五入双精度
         * @param value double value
         * @param precision max required precision
         * @return rounded number
         */
        fun round(value: Double, precision: Int): Double {
            val scale = Math.pow(10.0, precision.toDouble())
            // Math.round rounds half up, so round(2.345, 2) gives 2.35 unless the binary value
            // falls just below the half.
            return Math.round(value * scale) / scale
        }

        private fun formatWithPrecision(value: Double?, precision: Int): String {
            val formatted = value?.toFormattedNumber(precision)
            return formatted ?: "0"
        }

        private fun getInputMethodManager(context: Context): InputMethodManager {
            return context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        }

        /**
         * Set view's enabled state
         * @param view input view
         * @param enabled whether to enable
         */
        fun setViewEnabledState(view: View, enabled: Boolean) {
            // Disabled views are dimmed to 60 percent opacity as well as disabled.
            view.alpha = if (enabled) 1.0f else 0.6f
            view.isEnabled = enabled
        }

        fun generateWeightConverters(indicator: StaticIndicator): List<WeightConverter> {
            val converters = ArrayList<WeightConverter>()
            // One converter per preset metric value of the indicator, in the same order, so list
            // indexes match.
            for (value in indicator.values) {
                val converter = WeightConverter().apply { metricValue = value }
                converters.add(converter)
            }
            return converters
        }

        /**
         * 如果当前索引等于0，查找所选值的索引；没有所选值时查找指示标默认值的索引
         *
         * @param selectedIndex current index
         * @param selectedValue value at index
         */
        fun getSelectionIndex(selectedIndex: Int, selectedValue: Double, values: List<Double>,
                              indicator: StaticIndicator): Int {
            // A nonzero index is kept; only index 0 is treated as not yet chosen.
            if (selectedIndex != 0) return selectedIndex

            if (selectedValue != 0.0) {
                for (i in values.indices) {
                    // Exact double comparison; a value that differs only by rounding is not found.
                    if (values[i] == selectedValue) return i
                }
            } else {
                for (i in values.indices) {
                    // Values are truncated to Int before comparing with the default, so 70.9
                    // matches 70.
                    if (values[i].toInt() == indicator.defaultValue) return i
                }
            }
            // Falls back to 0 when nothing matches.
            return selectedIndex
        }

        /**
         * Is app installed
         * @param context Activity context
         * @param packageName app package name
         * @return true if app is already installed
         */
        fun isAppInstalled(context: Context, packageName: String): Boolean {
            val packageManager = context.packageManager
            return try {
                // Throws NameNotFoundException for an absent package, which is the only false
                // case; on newer Android, package visibility rules can hide installed apps too.
                packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
