/*
 * Standalone activity that shows the measurement layout bound to its own MeasurementViewModel from
 * Koin, with a cancel button that just finishes it.
 */
package com.synonor.mytanita.ui.fragments.measurement

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.databinding.ActivityMeasurementBinding
import com.synonor.mytanita.viewModels.MeasurementViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeasurementActivity : BaseActivity<MeasurementViewModel>() {
    override val viewModel: MeasurementViewModel by viewModel()

    override fun renderContent() {
        val binding = DataBindingUtil.setContentView<ActivityMeasurementBinding>(
            this,
            R.layout.activity_measurement
        )
        // The activity is the lifecycle owner, so LiveData bindings in the layout follow it. The
        // cancel button closes the activity without touching the view model.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        findViewById<AppCompatButton>(R.id.cancelBtn).setOnClickListener {
            finish()
        }
    }
}
