/*
 * Shows a feedback form bound to MoreViewModel through data binding, and reacts to two LiveData
 * streams from it. Validation errors are routed to the input they name. Dialog events open a
 * device or priority picker, whose choice is written back into viewModel.feedbackForm and clears
 * that field's error. The layout must be set before observeData and prepareToolbar run, because
 * the synthetic view properties they use look views up in the inflated content.
 */
package com.synonor.mytanita.ui.fragments.more

import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.extensions.hideKeyboard
import com.synonor.mytanita.databinding.ActivityFeedbackBinding
import com.synonor.mytanita.model.domain.FeedbackField
import com.synonor.mytanita.model.domain.FeedbackValidationError
import com.synonor.mytanita.util.DialogHelper
import com.synonor.mytanita.viewModels.MoreViewModel

import kotlinx.android.synthetic.main.activity_feedback.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeedbackActivity : BaseActivity<MoreViewModel>() {

    /**
     * The view model is resolved through Koin on first access, so it is not created until
     * renderContent or an observer needs it.
     */
    override val viewModel: MoreViewModel by lazy {
        getViewModel<MoreViewModel>()
    }

    override fun renderContent() {
        DataBindingUtil.setContentView<ActivityFeedbackBinding>(
            this@FeedbackActivity,
            R.layout.activity_feedback
        ).also {
            // Without a lifecycle owner, LiveData bound in the layout would not push updates into
            // the views.
            it.setLifecycleOwner(this@FeedbackActivity)
            it.viewModel = viewModel
        }
        prepareToolbar()
        observeData()
    }

    private fun observeData() {
        viewModel.feedbackForm.feedbackValidationError.observe(this, Observer {
            onValidateFeedbackForm(it)
        })

        viewModel.showDialogLiveData.observe(this, Observer {
            showDialog(it)
        })
    }

    private fun showDialog(event: DialogEvent) {
        // The keyboard is hidden before any picker opens, even for events that end in no dialog.
        hideKeyboard(feedbackEmailInput)

        // Only the device and priority events open a dialog; any other event is ignored.
        when(event) {
            DialogEvent.DeviceDialog -> {
                showSupportedDevicePicker()
            }

            DialogEvent.PriorityDialog -> {
                showPriorityPicker()
            }
            else -> Unit

        }
    }

    private fun showPriorityPicker() {
        DialogHelper.showPriorityPickDialog(this) {
            // Writing the pick into the form's LiveData updates the bound field, and clearing the
            // error removes a stale validation message.
            viewModel.feedbackForm.priority.value = it.priority
            feedbackPriorityInput.error = null
        }
    }

    private fun showSupportedDevicePicker() {
        DialogHelper.showDevicePicker(this, viewModel.supportedDevices) {
            viewModel.feedbackForm.device.value = it.names[0]
            feedbackDeviceInput.error = null
        }
    }


    /**
     * Each field value sets the error text on its own input; the other inputs keep whatever error
     * they already show.
     */
    private fun onValidateFeedbackForm(it: FeedbackValidationError) {
        when (it.field) {
            FeedbackField.DEVICE -> feedbackDeviceInput.error = it.message
            FeedbackField.PRIORITY -> feedbackPriorityInput.error = it.message
            FeedbackField.EMAIL -> feedbackEmailInput.error = it.message
            FeedbackField.PHONE -> feedbackPhoneInput.error = it.message
            FeedbackField.MESSAGE -> feedbackMessageInput.error = it.message
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Finishing does not stop here; the result of the base handler is still returned.
        return super.onOptionsItemSelected(item)
    }

    private fun prepareToolbar() {
        setSupportActionBar(feedbackToolbar)
        feedbackToolbar.navigationIcon = getDrawable(R.drawable.ic_arrow_back_white_24dp)
        feedbackToolbar.navigationIcon?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(
                    this,
                    R.color.whiteBackground
                )
            )
        }
        title = ""
    }
}
