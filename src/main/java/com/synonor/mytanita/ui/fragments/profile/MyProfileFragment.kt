/*
 * Shows and edits the active profile (personal data, targets and the Google Fit sync switch), all
 * bound to MyProfileViewModel through data binding. The view model drives dialogs by emitting
 * DialogEvent values on showDialogLiveData. showDialog routes each event to a picker whose
 * callback writes the chosen value back into a view-model property or method. Turning Google Fit
 * on goes through resolveGoogleFitSignIn, which may start a permission request whose answer
 * returns in onActivityResult and is fed back into the same method. The switch listener is
 * detached while the switch is set from code, so programmatic updates do not restart that flow.
 */
package com.synonor.mytanita.ui.fragments.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.enums.LengthUnit
import com.synonor.mytanita.common.extensions.hideKeyboard
import com.synonor.mytanita.common.extensions.limitDates
import com.synonor.mytanita.common.extensions.toast
import com.synonor.mytanita.common.managers.GoogleFitManager
import com.synonor.mytanita.databinding.FragmentMyProfileBinding
import com.synonor.mytanita.ui.activities.MainActivity
import com.synonor.mytanita.ui.adapters.ProfileTargetsAdapter
import com.synonor.mytanita.ui.dialogs.AlertViewDialog
import com.synonor.mytanita.ui.dialogs.SetNewTargetBottomSheetDialog
import com.synonor.mytanita.util.BaseValuePicker
import com.synonor.mytanita.util.DialogHelper
import com.synonor.mytanita.util.LengthPicker
import com.synonor.mytanita.util.converters.LengthConverter
import com.synonor.mytanita.viewModels.MyProfileViewModel
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.fragment_my_profile.*
import kotlinx.android.synthetic.main.profile_synchronisation_layout.*
import kotlinx.android.synthetic.main.profile_targets_layout.*
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MyProfileFragment : BaseFragment<MyProfileViewModel>() {

	override val viewModel: MyProfileViewModel by viewModel()
	private lateinit var binding: FragmentMyProfileBinding
	private val adapter = ProfileTargetsAdapter()
	/**
	 * Held in a field so setGoogleFit can re-attach the same listener after changing the switch
	 * state from code; every user toggle goes straight to resolveGoogleFitSignIn.
	 */
	private val googleFitListener =
		CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> resolveGoogleFitSignIn(isChecked) }


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflated with attachToParent false because the fragment framework adds the returned root
		// itself; lifecycleOwner is the view lifecycle, so bound LiveData is observed only while
		// the view exists.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_profile, container, false)
		binding.apply {
			lifecycleOwner = viewLifecycleOwner
			viewModel = this@MyProfileFragment.viewModel
		}
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		rvTargets.hasFixedSize()
		rvTargets.adapter = adapter
		// Tapping a target opens the editor only after the first measurement exists; otherwise a
		// toast explains why and nothing else happens.
		adapter.setListener { target, _ ->
			if (viewModel.isFirstMeasuringDone()) {
				SetNewTargetBottomSheetDialog.newInstance(target).apply {
					show(this@MyProfileFragment.childFragmentManager, tag)
				}
			} else {
				requireActivity().toast(R.string.profile_settings_first_measurement_required_for_new_target)
			}
		}

		// profileData and heightData get only bold styling here, while the other three rows also
		// get their label strings.
		profileData.setBoldValue()
		genderData.setName(getString(R.string.register_gender))
		genderData.setBoldValue()
		activityLevelData.setName(getString(R.string.register_activity_level))
		activityLevelData.setBoldValue()
		dateOfBirthData.setName(getString(R.string.register_birthdate))
		dateOfBirthData.setBoldValue()
		heightData.setBoldValue()

		activity?.invalidateOptionsMenu()

		// All three observers use viewLifecycleOwner, so they are removed with the view and
		// registered again each time onViewCreated runs.
		viewModel.showDialogLiveData.observe(viewLifecycleOwner, Observer { showDialog(it) })
		viewModel.errorEvent.observe(viewLifecycleOwner, Observer { showErrorMessage(it) })
		viewModel.authEvent.observe(viewLifecycleOwner, Observer {
			val activity = activity as MainActivity
			navigator.closeMainAfterLogout(activity)
		})

		switchProfileBtn.setOnClickListener {
			(activity as MainActivity).openSwitchProfilesDialog()
		}

		addNewProfileBtn.setOnClickListener {
			activity?.let {
				navigator.startAddProfileActivity(it)
			}
		}

		// The initial switch state comes from the view model and is applied without triggering the
		// listener, so opening the screen does not start a permission request.
		setGoogleFit(viewModel.isGoogleFitEnabled())
	}

	/**
	 * With isChecked true, sync is enabled at once only if the last signed-in account already
	 * holds the fitness options from GoogleFitManager; otherwise permissions are requested and the
	 * decision waits for onActivityResult. With false, sync is disabled without touching Google
	 * sign-in.
	 */
	private fun resolveGoogleFitSignIn(isChecked: Boolean) {
		if (isChecked) {
			val googleFit: GoogleFitManager = get()
			val fitnessOptions: FitnessOptions = googleFit.fitnessOptions

			val signInAcc = GoogleSignIn.getLastSignedInAccount(requireContext())
			if (
				!GoogleSignIn.hasPermissions(
					signInAcc,
					fitnessOptions
				)
			) {
				// The result comes back in onActivityResult with request code 9
				GoogleSignIn.requestPermissions(
					this,
					9,
					GoogleSignIn.getLastSignedInAccount(requireContext()),
					fitnessOptions
				)
			} else {
				viewModel.onSyncGoogleFitChanged(true)
			}
		} else {
			viewModel.onSyncGoogleFitChanged(false)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			9 -> {
				// Example: the user grants access, resultCode is RESULT_OK, so the switch is set
				// on silently and resolveGoogleFitSignIn(true) checks permissions again, now
				// passes and enables sync. If the user cancels, the switch goes off and sync is
				// disabled.
				val isEnabled = resultCode == Activity.RESULT_OK
				setGoogleFit(isEnabled)
				resolveGoogleFitSignIn(isEnabled)
				super.onActivityResult(requestCode, resultCode, data)
			}
			else -> {
				super.onActivityResult(requestCode, resultCode, data)
			}
		}
	}

	private fun setGoogleFit(isEnabled: Boolean) {
		// Removing the listener first keeps the isChecked assignment from calling
		// resolveGoogleFitSignIn again.
		googleFitSwitch.setOnCheckedChangeListener(null)
		googleFitSwitch.isChecked = isEnabled
		googleFitSwitch.setOnCheckedChangeListener(googleFitListener)
	}

	private fun showDialog(event: DialogEvent) {
		// The keyboard is hidden before any dialog opens, with addNewProfileBtn passed as the view
		// argument.
		activity?.hideKeyboard(addNewProfileBtn)
		// Event kinds not listed here fall to the else branch and show nothing.
		when (event) {
			is DialogEvent.DatePicker -> showDatePicker(event.time)
			is DialogEvent.ProfileName -> showChangeNameDialog(event.name)
			is DialogEvent.ProfileHeight -> showChangeHeightDialog(
				event.converters, event.defaultHeightIndex, event.unit
			)
			DialogEvent.Gender -> showGenderPickDialog()
			DialogEvent.Units -> showUnitPickDialog()
			DialogEvent.WeightUnits -> showWeightUnitPickDialog()
			DialogEvent.ActivityLevel -> showActivityLevelPickDialog()
			DialogEvent.DeleteProfile -> showDeleteProfileAlertDialog()
			else -> Unit
		}
	}

	/**
	 * Deletion runs only when the user confirms; dismissing the dialog does nothing.
	 */
	private fun showDeleteProfileAlertDialog() {
		activity?.let {
			AlertViewDialog(it,
				messageResId = R.string.profile_settings_delete_confirmation,
				showInputField = false,
				listenerYes = {
					viewModel.deleteProfile()
				}
			).show()
		}
	}

	private fun showDatePicker(time: Long) {
		activity?.let {
			it.hideKeyboard(addNewProfileBtn)
		}
		val calendar = Calendar.getInstance()
		// A time of zero or below means no stored birth date, so the picker starts at today's
		// date. Calendar.MONTH is zero-based, as DatePickerDialog expects, so month passes through
		// unchanged.
		if (time > 0L) {
			calendar.time = Date(time)
		}
		val year = calendar.get(Calendar.YEAR)
		val month = calendar.get(Calendar.MONTH)
		val day = calendar.get(Calendar.DAY_OF_MONTH)

		activity?.let { context ->
			DatePickerDialog(
				context,
				{ view, year, month, dayOfMonth ->
					calendar.set(Calendar.YEAR, year)
					// The same calendar object is reused, so only year, month and day change while
					// the other fields keep their earlier values; the resulting milliseconds
					// become dateOfBirthTimestamp.
					calendar.set(Calendar.MONTH, month)
					calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
					viewModel.dateOfBirthTimestamp = calendar.time.time
				},
				year,
				month,
				day
			).apply {
				show()
				limitDates()
			}
		}
	}

	private fun showGenderPickDialog() = activity?.let { activity ->
		DialogHelper.showGenderPickDialog(activity) { gender -> viewModel.gender = gender }
	}

	private fun showUnitPickDialog() = activity?.let { activity ->
		DialogHelper.showUnitPickDialog(activity) { length -> viewModel.heightUnit = length }
	}

	/**
	 * The dialog opens pre-filled with the current name; the lambda's name parameter is the
	 * entered text, which the view model resolves.
	 */
	private fun showChangeNameDialog(name: String) = activity?.let { activity ->
		AlertViewDialog(activity,
			R.string.profile_settings_namechange_title,
			R.string.profile_settings_namechange_subtitle,
			showInputField = true,
			listenerYes = { name -> viewModel.resolveNewProfileName(name) }
		).apply {
			setInputFieldText(name)
		}.show()
	}


	private fun showChangeHeightDialog(
		converters: List<LengthConverter>, defaultHeightIndex: Int, unit: LengthUnit
	) {
		// Only the selected index reaches the view model through onHeightChanged, and the
		// formatted string is ignored. Reset and cancel are only logged, so the height stays
		// unchanged.
		LengthPicker(
			context, converters
		).apply {
			setTitle(getString(R.string.register_height))
			setUnitInResult(false)
			setValuePickerListener(object : BaseValuePicker.OnValueSelectListener<String> {
				override fun onValueSelected(heightResult: String, position: Int) {
					viewModel.onHeightChanged(position)
				}

				override fun onReset(result: String?, position: Int) {
					Timber.e("onReset")
				}

				override fun onCancel(result: String?, position: Int) {
					Timber.e("onCancel")
				}
			})
		}.run {
			// The picker opens at defaultHeightIndex in the given unit.
			show(defaultHeightIndex, unit)
		}
	}

	private fun showWeightUnitPickDialog() = activity?.let { activity ->
		DialogHelper.showWeightUnitPickDialog(activity) { weightUnit ->
			viewModel.weightUnit = weightUnit
		}
	}

	private fun showActivityLevelPickDialog() = activity?.let { activity ->
		DialogHelper.showActivityLevelPickDialog(activity) { level ->
			viewModel.activityLevel = level
		}
	}

	/**
	 * Public entry point that forwards a sync request to the view model for callers outside this
	 * fragment.
	 */
	fun startSync() {
		viewModel.startSync()
	}
}
