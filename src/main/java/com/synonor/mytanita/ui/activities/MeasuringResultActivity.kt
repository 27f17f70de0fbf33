package com.synonor.mytanita.ui.activities

import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.databinding.ActivityMeasuringResultBinding
import com.synonor.mytanita.events.MeasuringDoneEvent
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.ui.adapters.MeasuringResultPagerAdapter
import com.synonor.mytanita.viewModels.MeasuringResultViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The result of one measurement, a page per indicator. Done closes it and tells the measurement
 * screen (sticky MeasuringDoneEvent), which then checks the targets it reached.
 */
class MeasuringResultActivity : BaseActivity<MeasuringResultViewModel>() {

    override val viewModel: MeasuringResultViewModel by viewModel()
    private val res: ResourceRepository by inject()

    private lateinit var binding: ActivityMeasuringResultBinding

    companion object {
        const val KEY_MEASUREMENT_ID = "key_measurement_id"
    }

    override fun renderContent() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_measuring_result)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.doneBtn.setOnClickListener {
            viewModel.measurement?.let { EventBus.getDefault().postSticky(MeasuringDoneEvent(it)) }
            finish()
        }
        viewModel.loadMeasurement(intent.getIntExtra(KEY_MEASUREMENT_ID, 0))
    }

    override fun observe() {
        super.observe()
        viewModel.result.observe(this) { entries ->
            binding.measuringResultPager.adapter = MeasuringResultPagerAdapter(supportFragmentManager, entries, res)
        }
    }
}
