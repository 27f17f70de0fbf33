/*
 * Backs a screen that shows one stored measurement. It loads the measurement by id, publishes its
 * sorted and filtered entries, and turns clicks into one-shot navigation, deletion, sharing and
 * PDF events. The loaded measurement is kept in a field that the segmental, body balance, sharing
 * and PDF actions all read, so those actions do little until loadMeasurement has completed. The
 * PDF flow has two steps: downloadPdf stores the fetched bytes and emits a file name through
 * pdfCreated, and saveContentToPdfUri later writes those stored bytes to a given Uri.
 */
package com.synonor.mytanita.viewModels

import android.net.Uri
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.toast
import com.synonor.mytanita.model.domain.Measurement
import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import com.synonor.mytanita.model.persistance.UserProfileDB
import com.synonor.mytanita.repository.MeasurementRepository
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.util.SingleEventLiveData
import com.synonor.mytanita.util.UnitsUtil

class MeasuringResultViewModel(private val measurementRepository: MeasurementRepository, private val userRepository: UserRepository) : BaseViewModel() {
    val clickIdLiveData = MutableLiveData<Int>()
    fun onViewClicked(view: View) {
        // Only the view id is relayed, so observers must map ids to actions themselves.
        clickIdLiveData.value = view.id
    }

    var measurement: Measurement? = null
    val result = MutableLiveData<List<MeasurementEntryDB>>()
    fun loadMeasurement(measureId: Int) {
        suspendedCall(false) {
            measurement = measurementRepository.getMeasurement(measureId)
            // A null lookup leaves result untouched, so a previously published list stays visible.
            measurement?.let {
                result.value = it.getSortedAndFilteredEntries()
            }
        }
    }

    val showSegmental: Boolean
        get() = measurement?.availableDeviceAbbrv == "rd545"

    val deleted = SingleEventLiveData<Boolean>()
    fun deleteMeasurement(measureId: Int) {
        suspendedCall {
            measurementRepository.deleteMeasurementById(measureId)
            // This is set only after the repository delete call has returned inside suspendedCall.
            deleted.value = true
        }
    }

    sealed class SegmentalStates {
        data class StartSegmental(val entryId: Int, val indicatorAbbrv: String) : SegmentalStates()
        data class StartBodyBalance(val bodyFatEntryId: Int, val muscleMassEntryId: Int) : SegmentalStates()

    }

    val segmentalStates = SingleEventLiveData<SegmentalStates>()
    fun onSegmentalClicked(indicatorAbbrv: String) {
        // The first entry with a matching abbreviation is used; if nothing is loaded or nothing
        // matches, no event is emitted.
        measurement?.let { mmt ->
            mmt.measurementEntries?.find { it.indicatorAbbrv == indicatorAbbrv }?.let { entry ->
                segmentalStates.value = SegmentalStates.StartSegmental(entry.id, indicatorAbbrv)
            }
        }
    }

    fun onBodyBalanceClicked() {
        // Zero means "not found". The zero checks keep the first body_fat and muscle_mass entries,
        // but an entry whose id is 0 would not block a later one.
        var bodyFatId = 0
        var muscleMassId = 0
        measurement?.measurementEntries?.let { entries ->
            entries.forEach { entry ->
                if (bodyFatId == 0 && entry.indicatorAbbrv == "body_fat")
                    bodyFatId = entry.id
                else if (muscleMassId == 0 && entry.indicatorAbbrv == "muscle_mass")
                    muscleMassId = entry.id
            }
        }
        // This is emitted even when nothing was found, carrying 0 for any id that was not found.
        segmentalStates.value = SegmentalStates.StartBodyBalance(bodyFatId, muscleMassId)
    }

    fun shareMeasurement(): String {
        // Returns an empty string when no measurement or entry list is loaded.
        val entries = measurement?.measurementEntries ?: return ""
        // The device id is resolved before it is read; a still-null id falls back to 0 for the
        // device lookup.
        measurement?.resolveAvailableDeviceId()
        val deviceId = measurement?.availableDeviceId ?: 0
        val device = StaticDevice.getDeviceById(deviceId)
        return getSharingTextPrefix(device) + getFormattedMeasurementData(
                entries, WeightUnit.byIdentifier(getUserProfileWeightUnit()))
    }

    private fun getSharingTextPrefix(device: StaticDevice?): String {
        val localizedName = device?.deviceType?.getLocalizedName(res.context) ?: ""
        // Uses the first device name, or an empty string when the device is unknown.
        val deviceName = device?.names?.get(0) ?: ""
        return res.getString(R.string.measurement_share_content, localizedName, deviceName) + "\n\n"
    }

    private fun getFormattedMeasurementData(entries: List<MeasurementEntryDB>, weightUnit: WeightUnit?): String {
        val builder = StringBuilder()
        // A null weight unit yields only the prefix, with no entry lines.
        weightUnit?.let {unit ->
            entries.forEach { entry ->
                builder.append(getFormattedSingleEntry(entry, unit))
                builder.append("\n")
            }
        }
        return builder.toString()
    }

    private fun getFormattedSingleEntry(measurementEntry: MeasurementEntryDB, weightUnit: WeightUnit?): String {
        // An entry without an indicator adds nothing here, but the caller still appends a newline
        // for it.
        val indicator = measurementEntry.indicator ?: return ""
        val formattedEntry = UnitsUtil.getFormattedEntryValue(
                res.context, measurementEntry.value.toDouble(), indicator, weightUnit, true)
        val builder = StringBuilder(
                "• ${indicator.getName(res.context)}:  ${formattedEntry.toLowerCase()}")
        measurementEntry.bodyParts?.let { bodyParts ->
            if (bodyParts.isNotEmpty()) {
                // Each body part gets its own indented line and is formatted with the parent
                // entry's indicator and unit.
                bodyParts.forEach { bodyPartEntry ->
                    val bodyPartName = res.getLocalizedString("body_part_${bodyPartEntry.bodyPartAbbrv}")
                    val formattedBodyPartEntry = UnitsUtil.getFormattedEntryValue(
                            res.context, bodyPartEntry.value.toDouble(), indicator, weightUnit, true)
                    builder
                            .append("\n\t - ")
                            .append(bodyPartName)
                            .append(": ")
                            .append(formattedBodyPartEntry.toLowerCase())
                }
            }
        }
        return builder.toString()
    }

    fun onPdfDownloadClicked(fileName: String){
        measurement?.let {
            downloadPdf(it.serverId, fileName)
        }
    }

    private var pdfBytes: ByteArray? = null
    private fun downloadPdf(measurementServerId: Int, fileName: String) {
        // The toast is shown right away, before the download starts.
        res.context.toast(R.string.export_dialog_measurement_share_for_private_use_only)
        suspendedCall {
            val body = userRepository.fetchPdfDownloadUrl(measurementServerId)
            // A null body leaves pdfBytes null, yet pdfCreated still fires.
            pdfBytes = body?.bytes()
            // A blank name is replaced, so server id 42 gives "Measurement 42".
            val name = if (fileName.isBlank()) "Measurement $measurementServerId" else fileName
            pdfCreated.value = name
        }
    }

    val pdfCreated = SingleEventLiveData<String>()

    fun saveContentToPdfUri(uri: Uri, finishHandler: (() -> Unit)) {
        suspendedCall(false) {
            // If no bytes are stored, nothing is written and finishHandler is not passed on.
            pdfBytes?.let { byteArray ->
                res.alterDocument(uri, byteArray, finishHandler)
            }
        }
    }

    fun getUserProfileWeightUnit(): String {
        return userRepository.getActiveProfileWeightUnit()
    }

    fun getUserProfile(): UserProfileDB? {
        return userRepository.getActiveProfile()
    }
}
