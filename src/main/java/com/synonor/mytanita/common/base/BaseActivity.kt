/*
 * Shows a subclass's content and reflects its view model's UI events as toasts and a loading
 * dialog. onCreate calls renderContent and then observe, which subscribes uiEventObserver to
 * viewModel.uiEvents with this activity as lifecycle owner. Each event first passes through
 * handleLoading. Message, Error and ErrorString events then go through handleIfNotConsumed to the
 * overridable toast methods.
 */
package com.synonor.mytanita.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.synonor.mytanita.R
import com.synonor.mytanita.common.Error
import com.synonor.mytanita.common.ErrorString
import com.synonor.mytanita.common.Loading
import com.synonor.mytanita.common.Message
import com.synonor.mytanita.common.UIEvent
import com.synonor.mytanita.common.extensions.errorToast
import com.synonor.mytanita.common.extensions.toast
import com.synonor.mytanita.ui.dialogs.LoadingDialog

/**
 * Base activity class, with utility methods for messages and loading state.
 */
abstract class BaseActivity<V : BaseViewModel> : AppCompatActivity() {

    /**
     * Cached loading dialog, reset to null whenever the dialog is hidden.
     */
    private var pbLoading: LoadingDialog? = null

    /**
     * Lets setLoading find a dialog the fragment manager already holds, such as one restored after
     * the activity is recreated.
     */
    private val loadingTag = "loading_dialog"

    protected abstract val viewModel: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // renderContent runs before observe, so the subclass sets up its content before events are
        // subscribed.
        renderContent()
        observe()
    }

    abstract fun renderContent()

    /**
     * Add observers in activity
     */
    open fun observe() {
        viewModel.uiEvents.observe(this, uiEventObserver)
    }

    private val uiEventObserver = Observer<UIEvent<*>> {
        // Runs before the message branches, so a Message or Error event also hides the loading
        // dialog.
        handleLoading(it)
        when(it){
            is Message -> it.handleIfNotConsumed(::showMessage)
            is Error -> it.handleIfNotConsumed(::showErrorMessage)
            is ErrorString -> it.handleIfNotConsumed(::showErrorMessage)
            else -> Unit
        }
    }

    open fun showErrorMessage(msgResId: Int) {
        errorToast(msgResId)
    }

    open fun showMessage(msgResId: Int) {
        toast(msgResId)
    }

    open fun showErrorMessage(msg: String) {
        errorToast(msg)
    }

    private fun handleLoading(event: UIEvent<*>){
        if(event is Loading){
            event.handleIfNotConsumed(::setLoading)
        } else {
            setLoading(false)
        }
    }

    /**
     * Add loading state
     */
    open fun setLoading(show: Boolean) {
        if (show) {
            // Flushes an earlier show() commit so isAdded and findFragmentByTag see it, preventing
            // a second dialog being shown.
            supportFragmentManager.executePendingTransactions()
            if (pbLoading == null) {
                pbLoading = supportFragmentManager.findFragmentByTag(loadingTag) as? LoadingDialog
                    ?: LoadingDialog()
            }
            pbLoading?.let {
                if (!it.isAdded) {
                    it.show(supportFragmentManager, loadingTag)
                }
            }
        } else {
            (pbLoading ?: supportFragmentManager.findFragmentByTag(loadingTag) as? LoadingDialog)
                ?.dismiss()
            // Cleared so the next show first looks up the tag and only then creates a new dialog.
            pbLoading = null
        }
    }

    /**
     * Close the activity with a fatal error.
     */
    fun exceptionQuit(crashMessage: String) {
        toast(getString(R.string.general_error))
        FirebaseCrashlytics.getInstance().log(crashMessage)
        finish()
    }
}
