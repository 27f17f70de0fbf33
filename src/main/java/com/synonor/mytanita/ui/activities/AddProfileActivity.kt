/*
 * Binds the layout to the injected view model and, in observe, follows three streams: dialog
 * requests, form validation errors shown as toasts, and the registration state. The screen closes
 * only on CreatedProfile. Each dialog writes its pick straight into the view model's
 * addProfileForm, except height, which goes through onHeightChanged with both the option's
 * position and its label.
 */
package com.synonor.mytanita.ui.activities

import android.app.DatePickerDialog
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.extensions.errorToast
import com.synonor.mytanita.common.extensions.limitDates
import com.synonor.mytanita.databinding.ActivityAddProfileBinding
import com.synonor.mytanita.util.BaseValuePicker
import com.synonor.mytanita.util.DialogHelper
import com.synonor.mytanita.util.LengthPicker
import com.synonor.mytanita.viewModels.AddProfileViewModel
import com.synonor.mytanita.viewModels.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

/**
 * New profile of the account: name, height, activity level, gender and birth date, each picked in
 * the dialog the view model asks for. Closes once the profile is created.
 */
class AddProfileActivity : BaseActivity<AddProfileViewModel>() {

    override val viewModel: AddProfileViewModel by viewModel()

    override fun renderContent() {
        val binding = DataBindingUtil.setContentView<ActivityAddProfileBinding>(this, R.layout.activity_add_profile)
        // Needed so that LiveData used in the layout's bindings updates the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An empty title keeps the toolbar from showing the activity's label.
        title = ""
    }

    override fun observe() {
        // BaseActivity's own observers are registered first.
        super.observe()
        viewModel.showDialogLiveData.observe(this) { event -> showDialog(event) }
        viewModel.addProfileForm.validationError.observe(this) { error -> errorToast(error) }
        viewModel.registrationAction.observe(this) { state ->
            if (state is AuthViewModel.AuthStates.CreatedProfile) finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow acts like the back button.
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun showDialog(event: DialogEvent) {
        val form = viewModel.addProfileForm
        // DatePicker and ProfileHeight carry data for their pickers; any other event is ignored.
        when (event) {
            is DialogEvent.DatePicker -> showDatePicker(event.time)
            is DialogEvent.ProfileHeight -> showHeightPicker(event)
            DialogEvent.Gender -> DialogHelper.showGenderPickDialog(this) { form.gender = it }
            DialogEvent.Units -> DialogHelper.showUnitPickDialog(this) { form.unit = it }
            DialogEvent.ActivityLevel -> DialogHelper.showActivityLevelPickDialog(this) { form.activity = it }
            else -> Unit
        }
    }

    private fun showDatePicker(time: Long) {
        val calendar = Calendar.getInstance()
        // No stored date (0) opens the picker on today's date.
        if (time > 0L) calendar.time = Date(time)
        DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // Calendar and DatePicker months are both zero-based, so month went in unchanged.
                // set keeps the hour and minutes of the stored date, or of now. The result is
                // stored as milliseconds since the epoch. Example: 5 March 1990 is month 2.
                viewModel.addProfileForm.dateOfBirthTimestamp = calendar.time.time
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            show()
            limitDates()
        }
    }

    private fun showHeightPicker(event: DialogEvent.ProfileHeight) {
        // The picker gets the event's converters and opens on its defaultHeightIndex in its unit.
        LengthPicker(this, event.converters).apply {
            setTitle(getString(R.string.register_height))
            setValuePickerListener(object : BaseValuePicker.OnValueSelectListener<String> {
                override fun onValueSelected(result: String, position: Int) {
                    viewModel.onHeightChanged(position, result)
                }

                // Reset and cancel leave the form unchanged.
                override fun onReset(result: String?, position: Int) = Unit

                override fun onCancel(result: String?, position: Int) = Unit
            })
        }.show(event.defaultHeightIndex, event.unit)
    }
}
