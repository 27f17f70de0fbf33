/*
 * Collects the first page of the sign-up form. The layout's bindings ask the shared AuthViewModel
 * for a dialog, the view model posts a DialogEvent on showDialogLiveData, and showDialog opens the
 * matching picker. Each picker writes its answer back into viewModel.signUpForm, or for height
 * through onHeightChanged, so the fragment itself holds no form state. observe() ties the observer
 * to viewLifecycleOwner, so it must run while the view exists.
 */
package com.synonor.mytanita.ui.fragments.auth

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.extensions.limitDates
import com.synonor.mytanita.common.extensions.parentActivityViewModel
import com.synonor.mytanita.databinding.RegistrationStep1Binding
import com.synonor.mytanita.util.BaseValuePicker
import com.synonor.mytanita.util.DialogHelper
import com.synonor.mytanita.util.LengthPicker
import com.synonor.mytanita.viewModels.AuthViewModel
import java.util.Calendar
import java.util.Date

/**
 * First registration step: birth date, gender, activity level and height, each picked in the
 * dialog the view model asks for.
 */
class RegistrationStep1Fragment : BaseFragment<AuthViewModel>() {

    /**
     * Obtained through parentActivityViewModel, the same way the other registration steps obtain
     * theirs.
     */
    override val viewModel by parentActivityViewModel<AuthViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val dataBinding = DataBindingUtil.inflate<RegistrationStep1Binding>(
            inflater, R.layout.registration_step_1, container, false
        )

        // With the view lifecycle as owner, LiveData used in the layout updates the views, and it
        // stops when the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.viewModel = viewModel
        return dataBinding.root
    }

    override fun observe() {
        super.observe()
        viewModel.showDialogLiveData.observe(viewLifecycleOwner) { event -> showDialog(event) }
    }

    private fun showDialog(event: DialogEvent) {
        // Without a host activity the event is dropped, because the pick dialogs need the activity
        // as their context.
        val activity = activity ?: return
        when (event) {
            is DialogEvent.DatePicker -> showDatePicker(event.time)
            is DialogEvent.ProfileHeight -> showHeightPicker(event)
            // The gender, unit and activity level dialogs assign the picked value to signUpForm
            // directly. Events not listed here fall to else and do nothing.
            DialogEvent.Gender -> DialogHelper.showGenderPickDialog(activity) { viewModel.signUpForm.gender = it }
            DialogEvent.Units -> DialogHelper.showUnitPickDialog(activity) { viewModel.signUpForm.unit = it }
            DialogEvent.ActivityLevel -> DialogHelper.showActivityLevelPickDialog(activity) { viewModel.signUpForm.activity = it }
            else -> Unit
        }
    }

    private fun showDatePicker(time: Long) {
        // Calendar.getInstance starts at the current moment, which is the fallback when no birth
        // date is stored yet.
        val calendar = Calendar.getInstance()
        // No stored date (0) opens the picker on today's date.
        if (time > 0L) calendar.time = Date(time)
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // Only year, month and day are replaced, so the timestamp keeps the calendar's
                // time of day, taken from the old value or from now. Month is zero-based in both
                // DatePickerDialog and Calendar, so it passes through unchanged.
                viewModel.signUpForm.dateOfBirthTimestamp = calendar.time.time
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
        // The picker is built from the converters carried by the event and opens on the event's
        // defaultHeightIndex in the event's unit.
        LengthPicker(context, event.converters).apply {
            setTitle(getString(R.string.register_height))
            setValuePickerListener(object : BaseValuePicker.OnValueSelectListener<String> {
                override fun onValueSelected(result: String, position: Int) {
                    // Both the picked row index and its text are handed to onHeightChanged.
                    viewModel.onHeightChanged(position, result)
                }

                // Reset and cancel leave the form as it was.
                override fun onReset(result: String?, position: Int) = Unit

                override fun onCancel(result: String?, position: Int) = Unit
            })
        }.show(event.defaultHeightIndex, event.unit)
    }
}
