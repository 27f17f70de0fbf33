/*
 * Shows one stored measurement, found by the id in the intent extra KEY_MEASUREMENT_ID.
 * renderContent binds the layout and asks the view model to load that entry. The view model's
 * LiveData then drive the screen: result fills the pager and both lists, clickIdLiveData routes
 * the layout's button clicks, segmentalStates opens the detail screens, pdfCreated opens the
 * system save picker and deleted closes the screen. The picker's answer comes back in
 * onActivityResult, which hands the chosen URI to the view model to write the report. showResult
 * reads binding, so binding must already be assigned by renderContent when result emits.
 */
package com.synonor.mytanita.ui.activities

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.common.enums.WeightUnit
import com.synonor.mytanita.common.extensions.toast
import com.synonor.mytanita.databinding.ActivityMeasuringResultBinding
import com.synonor.mytanita.events.MeasuringDoneEvent
import com.synonor.mytanita.model.persistance.MeasurementEntryDB
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.ui.adapters.MeasuringResultPagerAdapter
import com.synonor.mytanita.ui.dialogs.AlertViewDialog
import com.synonor.mytanita.ui.dialogs.ExportDialog
import com.synonor.mytanita.ui.dialogs.MeasurementIndicatorDialog
import com.synonor.mytanita.ui.dialogs.PhysicalRatingDialog
import com.synonor.mytanita.util.Navigator
import com.synonor.mytanita.viewModels.MeasuringResultViewModel
import com.synonor.mytanita.viewModels.MeasuringResultViewModel.SegmentalStates
import com.synonor.mytanita.views.FullBodyListItem
import com.synonor.mytanita.views.SegmentalListItem
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The result of one measurement: a page per indicator, the full-body list and, for segmental
 * scales, the body parts and the body balance. Its menu shares the result as text or deletes the
 * measurement; the PDF export downloads the report and saves it where the user picks. Done closes
 * it and tells the measurement screen (sticky MeasuringDoneEvent), which then checks the targets
 * it reached.
 */
class MeasuringResultActivity : BaseActivity<MeasuringResultViewModel>(), ExportDialog.ExportAwareI {

    override val viewModel: MeasuringResultViewModel by viewModel()
    private val res: ResourceRepository by inject()
    private val navigator: Navigator by inject()

    private lateinit var binding: ActivityMeasuringResultBinding

    /**
     * Read from the intent on every access, with no cached copy. When the extra is absent it is 0,
     * and that 0 is what loadMeasurement and deleteMeasurement receive.
     */
    private val measurementId get() = intent.getIntExtra(KEY_MEASUREMENT_ID, 0)

    companion object {
        const val KEY_MEASUREMENT_ID = "key_measurement_id"
        // Links the save-document picker started by the pdfCreated observer to its answer in
        // onActivityResult.
        const val REQUEST_SAVE_PDF = 21
    }

    override fun renderContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_measuring_result)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setSupportActionBar(binding.toolbar)
        // The loaded entries do not come back from this call. They arrive through
        // viewModel.result, which observe() passes to showResult.
        viewModel.loadMeasurement(measurementId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.measuring_result_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The view model builds the text, and the navigator hands it to the platform share
            // sheet.
            R.id.action_share -> navigator.shareText(this, viewModel.shareMeasurement())
            // Deletion runs only after the user confirms. Success comes back through
            // viewModel.deleted, whose observer shows a toast and finishes.
            R.id.action_delete -> AlertViewDialog(
                context = this,
                messageResId = R.string.manual_measurement_delete_measurement_confirmation,
                showInputField = false,
                listenerYes = { viewModel.deleteMeasurement(measurementId) }
            ).show()
        }
        // Both menu actions fall through to the superclass result, which is also returned for
        // every other item.
        return super.onOptionsItemSelected(item)
    }

    override fun observe() {
        super.observe()
        viewModel.result.observe(this) { entries -> showResult(entries) }
        viewModel.clickIdLiveData.observe(this) { id ->
            when (id) {
                R.id.doneBtn -> {
                    // The event is posted sticky, so a subscriber that registers later still
                    // receives it. When measurement is null nothing is posted, but the screen
                    // still finishes.
                    viewModel.measurement?.let { EventBus.getDefault().postSticky(MeasuringDoneEvent(it)) }
                    finish()
                }
                // The dialog answers through ExportAwareI, which this activity implements. The PDF
                // button leads to onPdfDownloadClicked below.
                R.id.exportAsPdfBtn -> ExportDialog.newInstance(false).show(supportFragmentManager, ExportDialog::class.simpleName)
                // Opens the details of the entry on the current page. The pager shows the same
                // list that showResult gave its adapter, so page 2 maps to entries[2]. getOrNull
                // does nothing when no result is loaded yet or the index is out of range.
                R.id.statusContainer -> viewModel.result.value
                    ?.getOrNull(binding.measurementDetailsViewPager.measuringResultViewPager.currentItem)
                    ?.let { showIndicator(it) }
            }
        }
        viewModel.segmentalStates.observe(this) { state ->
            when (state) {
                is SegmentalStates.StartSegmental -> navigator.startSegmentActivity(this, state.entryId, state.indicatorAbbrv)
                is SegmentalStates.StartBodyBalance -> navigator.startBodyBalanceActivity(this, state.bodyFatEntryId, state.muscleMassEntryId)
            }
        }
        // The emitted value is a file name, and the picker proposes "<name>.pdf" as the title. The
        // URI the user chooses comes back in onActivityResult under REQUEST_SAVE_PDF.
        viewModel.pdfCreated.observe(this) { name ->
            startActivityForResult(Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("application/pdf").putExtra(Intent.EXTRA_TITLE, "$name.pdf"), REQUEST_SAVE_PDF)
        }
        viewModel.deleted.observe(this) {
            toast(R.string.measurement_delete_info)
            finish()
        }
    }

    private fun showResult(entries: List<MeasurementEntryDB>) {
        // The loading text stays visible until the first list of entries arrives.
        binding.loadingText.visibility = View.GONE
        with(binding.measurementDetailsViewPager) {
            // Each emission builds a new adapter that replaces the earlier pages. The tabs and the
            // page indicator are attached again to the same pager.
            measuringResultViewPager.adapter = MeasuringResultPagerAdapter(supportFragmentManager, entries, res)
            tabLayout.setupWithViewPager(measuringResultViewPager)
            resultPagerIndicator.setViewPager(measuringResultViewPager)
        }
        // The profile's unit identifier is resolved once here and used for every full-body row.
        val weightUnit = WeightUnit.byIdentifier(viewModel.getUserProfileWeightUnit())
        with(binding.measurementDetails) {
            // The old rows are removed first, so a second emission of result does not append
            // duplicates.
            fullBodyContainer.removeAllViews()
            entries.forEach { entry ->
                fullBodyContainer.addView(FullBodyListItem(this@MeasuringResultActivity).apply {
                    // The row's click callback ignores both of its arguments and opens the same
                    // dialog as the status container. The recommendation is null when the entry
                    // has no indicator.
                    setContent(entry, weightUnit, entry.indicator?.getRecommendation(viewModel.getUserProfile())) { _, _ -> showIndicator(entry) }
                })
            }
            segmentalContainer.removeAllViews()
            // The label and the container are shown or hidden together. When segmental is off, the
            // return below leaves the container empty.
            val segmental = if (viewModel.showSegmental) View.VISIBLE else View.GONE
            segmentLabel.visibility = segmental
            segmentalContainer.visibility = segmental
            if (!viewModel.showSegmental) return
            // Only entries that have body parts get a row. Each row's label is looked up by the
            // resource name "indicator_" followed by the entry's abbreviation.
            entries.filter { !it.bodyParts.isNullOrEmpty() }.forEach { entry ->
                addSegmentalItem(res.getIdentifier("indicator_${entry.indicatorAbbrv}", "string")) {
                    viewModel.onSegmentalClicked(entry.indicatorAbbrv)
                }
            }
            // When the segmental part is shown, the body balance row is always added last.
            addSegmentalItem(R.string.measurement_details_body_balance) { viewModel.onBodyBalanceClicked() }
        }
    }

    /**
     * Appends one button row to segmentalContainer. Callers rely on showResult having cleared the
     * container first.
     */
    private fun addSegmentalItem(textResId: Int, onClick: () -> Unit) {
        binding.measurementDetails.segmentalContainer.addView(SegmentalListItem(this).apply {
            setButtonText(textResId)
            setOnClickListener { onClick() }
        })
    }

    /** The healthy ranges of an entry's indicator, as the trends screen shows them. */
    private fun showIndicator(entry: MeasurementEntryDB) {
        // An entry without a known indicator opens nothing.
        val indicator = entry.indicator ?: return
        // The physique rating dialog takes a whole number, so the value is truncated: 5.9 becomes
        // 5.
        if (indicator == StaticIndicator.PHYSIQUE_RATING) {
            PhysicalRatingDialog.newInstance(entry.value.toInt()).show(supportFragmentManager, "physicRating")
        } else {
            MeasurementIndicatorDialog.newInstance(indicator, indicator.getRecommendation(viewModel.getUserProfile()),
                entry.value, viewModel.getUserProfileWeightUnit()).show(supportFragmentManager, "indicator")
        }
    }

    /**
     * The superclass runs first, so requests that are not this activity's still reach it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled picker returns no data, or a result other than RESULT_OK, and then nothing
        // is saved. The callback passed to the view model does nothing.
        if (requestCode == REQUEST_SAVE_PDF && resultCode == RESULT_OK && uri != null) {
            viewModel.saveContentToPdfUri(uri) {}
        }
    }

    override fun onPdfDownloadClicked() {
        // The view model is called with an empty string as its argument.
        viewModel.onPdfDownloadClicked("")
    }

    // The result offers the PDF only (ExportDialog without csvOnly).
    override fun onCsvDownloadClicked() = Unit
}
