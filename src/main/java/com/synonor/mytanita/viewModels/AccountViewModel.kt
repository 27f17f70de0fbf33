/*
 * Backs the account settings screen by checking the email and password fields bound through the
 * MutableLiveData properties and then running repository calls to change the email or password,
 * delete the account or log out. Clicks arrive through onViewClicked, which either emits a dialog
 * event on showDialogLiveData or submits a form. Results go out on mailChanged, passwordChanged
 * and accountAction, and validation failures go through setErrorString. Deletion and logout take
 * two steps: a confirmation dialog event is emitted first, and the work runs only when
 * validatePasswordAndDeleteAccount(false) or checkBeforeLogout is called afterwards.
 */
package com.synonor.mytanita.viewModels

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.exceptions.SynchNeededBeforeLogout
import com.synonor.mytanita.common.extensions.isValidEmail
import com.synonor.mytanita.repository.UserRepository
import com.synonor.mytanita.util.SingleEventLiveData

class AccountViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * Two-way form fields: password is read only by account deletion, the old, new and confirm
     * trio only by password change, and newEmail with confirmEmail only by email change.
     */
    val password: MutableLiveData<String?> = MutableLiveData()
    val oldPassword: MutableLiveData<String?> = MutableLiveData()
    val newPassword: MutableLiveData<String?> = MutableLiveData()
    val confirmPassword: MutableLiveData<String?> = MutableLiveData()
    val email: MutableLiveData<String?> = MutableLiveData()
    val newEmail: MutableLiveData<String?> = MutableLiveData()
    val confirmEmail: MutableLiveData<String?> = MutableLiveData()

    /**
     * Outcome signals for the screen: accountAction carries DeletedUser, Logout or
     * SyncBeforeLogout, and the two booleans are set to true only after their repository call
     * returns.
     */
    val accountAction: SingleEventLiveData<AuthViewModel.AuthStates> =
        SingleEventLiveData()
    val mailChanged: SingleEventLiveData<Boolean> = SingleEventLiveData()
    val passwordChanged: SingleEventLiveData<Boolean> = SingleEventLiveData()

    /**
     * Routes clicks by view id, and ids not listed here are ignored; tapping the password or email
     * field only opens its change dialog, while the dialog buttons submit.
     */
    fun onViewClicked(view: View) {

        when (view.id) {
            R.id.password -> {
                startAccountAction(DialogEvent.ChangePasswordDialog)
            }
            R.id.email -> {
                startAccountAction(DialogEvent.ChangeMailDialog)
            }
            R.id.changePasswordBtn -> {
                attemptPasswordChange()
            }
            R.id.changeMailBtn -> {
                attemptChangeMail()
            }
            R.id.deleteAccountBtn -> {
                startAccountAction(DialogEvent.DeleteAccount)
            }
            R.id.logOutBtn -> {
                showAlertBeforeLogout()
            }
            R.id.deleteAccountConfirmBtn -> {
                validatePasswordAndDeleteAccount(true)
            }
        }
    }

    init {
        // Prefills email with the stored address as soon as the view model is created.
        setUsersMail()
    }

    fun setUsersMail() {
        email.value = userRepository.getUserEmail()
    }

    /**
     * Tells the listener which dialog should be shown, if the user is logged in.
     * @param event - the dialog event to show.
     */
    private fun startAccountAction(event: DialogEvent) {
        // When no user is logged in, the event is dropped and no dialog opens.
        if (userRepository.isUserLoggedIn()) {
            showDialogLiveData.value =
                event
        }
    }

    /**
     * Submit a change mail call
     */
    private fun attemptChangeMail() {
        val newEmail = newEmail.value.orEmpty()
        val confirmEmail = confirmEmail.value.orEmpty()
        if (newEmail.isBlank()) {
            delegateRequiredErrorMessage(R.string.login_email)
            return
        }
        if (confirmEmail.isBlank()) {
            delegateRequiredErrorMessage(R.string.account_settings_confirm_email)
            return
        }
        if (!newEmail.isValidEmail()) {
            delegateFormatErrorMessage(R.string.login_email)
            return
        }
        if (newEmail != confirmEmail) {
            setErrorString(res.getString(R.string.account_settings_change_email_hint))
            return
        }
        // mailChanged is set only if changeUsersEmail returns without throwing.
        suspendedCall {
            userRepository.changeUsersEmail(newEmail)
            mailChanged.value = true
        }

    }

    /**
     * Submit a change password call
     */
    private fun attemptPasswordChange() {
        val newPassword = newPassword.value.orEmpty()
        val confirmPassword = confirmPassword.value.orEmpty()
        val oldPassword = oldPassword.value.orEmpty()
        // Only presence and equality are checked here; no format rule applies to the new password.
        if (oldPassword.isBlank()) {
            delegateRequiredErrorMessage(R.string.account_settings_old_password)
            return
        }
        if (newPassword.isBlank()) {
            delegateRequiredErrorMessage(R.string.account_settings_new_password)
            return
        }
        if (confirmPassword.isBlank()) {
            delegateRequiredErrorMessage(R.string.register_confirm_password)
            return
        }
        if (newPassword != confirmPassword) {
            setErrorString(res.getString(R.string.error_password_matching))
            return
        }
        suspendedCall {
            // confirmPassword is passed on as well, even though it already equals newPassword at
            // this point.
            userRepository.changePassword(oldPassword, newPassword, confirmPassword)
            passwordChanged.value = true
        }
    }

    /**
     * Displays an error message using the provided String id and the label.
     */
    private fun delegateFormatErrorMessage(@StringRes label: Int) {
        // Fills the label's text into the validation_wrong_format template.
        setErrorString(
            res.getString(
                R.string.validation_wrong_format, res.getString(
                    label
                )
            )
        )
    }

    /**
     * Displays an error message for a required field.
     */
    private fun delegateRequiredErrorMessage(@StringRes label: Int) {
        setErrorString(
            res.getString(
                R.string.validation_required, res.getString(
                    label
                )
            )
        )
    }

    fun validatePasswordAndDeleteAccount(showAlertDialog: Boolean) {
        // A null or blank password stops both steps with a required-field error for the password
        // label.
        if (password.value.isNullOrBlank()) {
            setErrorString(
                res.getString(
                    R.string.validation_required, res.getString(
                        R.string.login_password
                    )
                )
            )
            return
        }
        // Passing true only asks for confirmation through the alert dialog; passing false performs
        // the deletion and emits DeletedUser once deleteAccount returns.
        if (showAlertDialog) {
            showDialogLiveData.value =
                DialogEvent.AlertDialog
        } else {
            suspendedCall {
                userRepository.deleteAccount(password.value!!)
                accountAction.value = AuthViewModel.AuthStates.DeletedUser
            }
        }
    }

    private fun showAlertBeforeLogout() {
        showDialogLiveData.value =
            DialogEvent.LogoutAlert
    }

    fun checkBeforeLogout(checkData: Boolean) {
        suspendedCall {
            try {
                // Work is cancelled and Logout is emitted only after logoutUser returns; a
                // SynchNeededBeforeLogout emits SyncBeforeLogout instead, and any other exception
                // is caught without emitting a state.
                userRepository.logoutUser(checkData)
                WorkManager.getInstance(res.context).cancelAllWork()
                accountAction.value =
                    AuthViewModel.AuthStates.Logout
            } catch (e: Exception) {
                if (e is SynchNeededBeforeLogout) {
                    //Show warning
                    accountAction.value =
                        AuthViewModel.AuthStates.SyncBeforeLogout
                }
            }
        }
    }

    fun syncAndLogout() {
        suspendedCall {
            // Logout is retried with checkData false only after a successful sync; a failed sync
            // shows an error and makes no logout call.
            val success = syncRepository.startSync()
            if (success) {
                checkBeforeLogout(false)
            } else if (!success) {
                setError(R.string.account_settings_logout_sync_failed)
            }
        }
    }

}
