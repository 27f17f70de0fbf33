/*
 * Writes a measurement's weight, body fat and basal metabolic rate entries to Google Fit history.
 * insertMeasurement picks those three entries from the measurement and turns each one that is
 * present into a single-point raw data set through getDataSet. getDataSet uses setDataPoint to
 * store the value as a float or an int, depending on the field. Each data set is then handed to
 * the history client.
 */
package com.synonor.mytanita.common.managers

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.model.domain.Measurement
import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import java.util.concurrent.TimeUnit
import timber.log.Timber

private const val TAG = "GoogleFit"

class GoogleFitManager {

    /**
     * Declares write access for exactly the three data types that insertMeasurement can send.
     */
    val fitnessOptions: FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
        .addDataType(DataType.TYPE_BODY_FAT_PERCENTAGE, FitnessOptions.ACCESS_WRITE)
        .addDataType(DataType.TYPE_BASAL_METABOLIC_RATE, FitnessOptions.ACCESS_WRITE)
        .build()

    /**
     * Returns null, which the caller counts as a failure, when the indicator is null or has no
     * Google Fit type or field. Only the missing mapping is logged to Crashlytics.
     */
    private fun getDataSet(context: Context, value: Float, indicator: StaticIndicator?, datetime: Long): DataSet? {
        if (indicator == null) return null
        val dataType = indicator.googleFitDataType
        val dataField = indicator.googleFitDataField
        if (dataType == null || dataField == null) {
            FirebaseCrashlytics.getInstance().log("No data type or data field found")
            return null
        }

        // Each indicator gets its own raw source under this app's package, told apart by a stream
        // name built from its abbreviation.
        val dataSource = DataSource.Builder()
            .setAppPackageName(context)
            .setDataType(dataType)
            .setStreamName("GoogleFit - ${indicator.abbrv}")
            .setType(DataSource.TYPE_RAW)
            .build()

        val dataSet = DataSet.create(dataSource)

        // The timestamp is read as seconds, so datetime must be in seconds, not milliseconds.
        val dataPoint = dataSet.createDataPoint().setTimestamp(datetime, TimeUnit.SECONDS)
        setDataPoint(dataPoint, dataField, value.toDouble())

        dataSet.add(dataPoint)
        return dataSet
    }

    // Weight, percentage and calories are float fields; every other field takes an int
    private fun setDataPoint(dataPoint: DataPoint, field: Field, value: Double) {
        // For example, 72.6 goes in as 72.6f on a weight field but as 72 on an int field, since
        // toInt truncates.
        when (field) {
            Field.FIELD_WEIGHT,
            Field.FIELD_PERCENTAGE,
            Field.FIELD_CALORIES -> dataPoint.getValue(field).setFloat(value.toFloat())
            else -> dataPoint.getValue(field).setInt(value.toInt())
        }
    }

    fun insertMeasurement(context: Context, measurement: Measurement, googleAccount: GoogleSignInAccount): Boolean {
        // Starts true and is only ever cleared. One failed entry makes the whole call return
        // false, while the other entries are still sent.
        var result = true
        Timber.e("insertMeasurement")
        val weightEntry: MeasurementEntryDB? = measurement.getEntryByIndicator(StaticIndicator.WEIGHT)
        val bodyFatEntry: MeasurementEntryDB? = measurement.getEntryByIndicator(StaticIndicator.BODY_FAT)
        val bmrEntry: MeasurementEntryDB? = measurement.getEntryByIndicator(StaticIndicator.BMR)

        val historyClient: HistoryClient? = Fitness.getHistoryClient(context, googleAccount)
        // Without a client, nothing is sent and the call reports failure.
        if (historyClient == null) return false
        Timber.e("insertMeasurement")

        val datetime: Long = measurement.datetime

        // A missing entry is skipped and does not affect the result.
        if (weightEntry != null) {
            val weightDataSet: DataSet? =
                getDataSet(context, weightEntry.value, weightEntry.indicator, datetime)
            if (weightDataSet == null) {
                result = false
            } else {
                // The task returned by insertData is not awaited. A true result means only that
                // every present entry produced a data set, not that Google Fit stored it.
                historyClient.insertData(weightDataSet)
            }

        }
        if (bodyFatEntry != null) {
            val bodyFatDataSet: DataSet? =
                getDataSet(context, bodyFatEntry.value, bodyFatEntry.indicator, datetime)
            if (bodyFatDataSet == null) {
                result = false
            } else {
                historyClient.insertData(bodyFatDataSet)
            }
        }
        if (bmrEntry != null) {
            val bmrDataSet: DataSet? =
                getDataSet(context, bmrEntry.value, bmrEntry.indicator, datetime)
            if (bmrDataSet == null) {
                result = false
            } else {
                historyClient.insertData(bmrDataSet)
            }
        }
        return result
    }
}
