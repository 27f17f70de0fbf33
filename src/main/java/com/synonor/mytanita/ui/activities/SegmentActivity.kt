/*
 * Shows the per-body-part details of one measurement entry, identified by an int id in the intent
 * and titled from an indicator abbreviation extra. renderContent quits early when the id is
 * absent, and otherwise binds the view model, builds the toolbar and asks the view model to load
 * the entry. observe then reacts to the result LiveData by sorting the entry's body-part records
 * and handing them, with the indicator abbreviation, to the SegmentAdapter. The recycler view is
 * revealed shortly after the list is submitted, and the constants at the end are the intent keys
 * callers must use.
 */
package com.synonor.mytanita.ui.activities

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.databinding.ActivitySegmentBinding
import com.synonor.mytanita.model.domain.MeasurementEntryWithBodyPartsDb
import com.synonor.mytanita.model.persistance.MeasurementEntryBodyPartDB
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.ui.adapters.SegmentAdapter
import com.synonor.mytanita.viewModels.SegmentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SegmentActivity : BaseActivity<SegmentViewModel>() {

    override val viewModel: SegmentViewModel by viewModel()
    protected val res: ResourceRepository by inject()

    /**
     * One adapter lives as long as the activity, and it is reattached to the recycler view each
     * time a result arrives.
     */
    private val adapter = SegmentAdapter()

    override fun renderContent() {
        val binding = DataBindingUtil.setContentView<ActivitySegmentBinding>(this, R.layout.activity_segment)

        // 0 is the getIntExtra default, so a missing extra and an explicit id of 0 both quit here,
        // and the return skips binding and loading.
        if (getEntryId() == 0) {
            exceptionQuit("Could not find a measure Id")
            return
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        prepareToolbar()

        // The loaded entry arrives through viewModel.result, which observe handles.
        viewModel.loadEntry(getEntryId())
    }

    private fun getEntryId(): Int {
        return intent.getIntExtra(ENTRY_ID, 0)
    }

    /**
     * Null when the extra is absent; it is passed unchanged to getIndicatorByAbbrv.
     */
    private fun getEntryAbbrv(): String? {
        return intent.getStringExtra(ENTRY_ABBRV)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar back arrow closes the screen, and the item is still passed to super.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun observe() {
        super.observe()

        // A null result or a null body-part list is skipped, leaving the recycler view untouched.
        viewModel.result.observe(this, Observer<MeasurementEntryWithBodyPartsDb> { result ->
            result?.let { measurementEntry ->

                measurementEntry.measurementsBodyParts?.sortedBy {
                    // resolveBodyPartId is called on each record before its bodyPartId is read as
                    // the ascending sort key, so ids 3, 1, 2 come out as 1, 2, 3.
                    it.resolveBodyPartId()
                    it.bodyPartId
                }?.let {
                    addSegments(it, measurementEntry.indicatorAbbrv)
                }
            }
        })
    }

    private fun addSegments(list: List<MeasurementEntryBodyPartDB>, indicatorAbbrev: String?) {
        findViewById<RecyclerView>(R.id.segmentRecyclerView).adapter = adapter
        adapter.submitList(list)
        adapter.indicatorAbbrev = indicatorAbbrev

        // Visibility is set to VISIBLE 200 ms later, posted on the recycler view's own queue.
        findViewById<RecyclerView>(R.id.segmentRecyclerView).postDelayed(
            { findViewById<RecyclerView>(R.id.segmentRecyclerView).visibility = View.VISIBLE },
            200
        )
    }

    private fun prepareToolbar() {
        findViewById<AppCompatTextView>(R.id.toolbarTitle).text =
            res.getString(
                R.string.segmental_details_title,
                StaticIndicator.getIndicatorByAbbrv(getEntryAbbrv()).getName(this)
            )

        // The back arrow is tinted with the whiteBackground colour before the toolbar becomes the
        // action bar.
        findViewById<Toolbar>(R.id.toolbar).navigationIcon = getDrawable(R.drawable.ic_arrow_back_white_24dp)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.let {
            DrawableCompat.setTint(it, ContextCompat.getColor(this, R.color.whiteBackground))
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        // Clearing the title leaves the custom toolbarTitle view as the only visible title.
        title = ""
    }
}

/**
 * Intent extra keys read by getEntryAbbrv and getEntryId.
 */
const val ENTRY_ABBRV = "abbrv"

const val ENTRY_ID = "entryId"
