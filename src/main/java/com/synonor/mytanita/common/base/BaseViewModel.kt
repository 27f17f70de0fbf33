/*
 * Gives view models one stream of UI events (loading, message and error states) and a way to run
 * suspend work in viewModelScope. suspendedCall marks loading, runs the block, then clears
 * loading. An exception from the block skips the clearing and reaches errorHandler, which logs it,
 * sets an Error event and, for NotFoundSyncError, schedules a sync. Handlers, resources and the
 * sync repository are injected lazily through Koin.
 */
package com.synonor.mytanita.common.base

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.synonor.mytanita.common.Error
import com.synonor.mytanita.common.ErrorString
import com.synonor.mytanita.common.Loading
import com.synonor.mytanita.common.Message
import com.synonor.mytanita.common.UIEvent
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.repository.SyncRepository
import com.synonor.mytanita.util.ErrorHandler
import com.synonor.mytanita.util.NotFoundSyncError
import com.synonor.mytanita.util.SingleEventLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import timber.log.Timber

abstract class BaseViewModel : ViewModel(), KoinComponent {

    /**
     * Catches failures from suspendedCall's coroutines so they become Error events rather than
     * crashing.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        setResolvedThrowableMessage(throwable)
    }

    protected val uiEventLiveData = MutableLiveData<UIEvent<*>>()

    val uiEvents: LiveData<UIEvent<*>>
        get() = uiEventLiveData

    protected val debounceHandler: Handler by inject()

    private val syncHandler: Handler by inject(named("sync_handler"))

    protected val res: ResourceRepository by inject()

    protected val syncRepository: SyncRepository by inject()

    val showDialogLiveData = SingleEventLiveData<DialogEvent>()

    fun <T> suspendedCall(
        loading: Boolean = true,
        setContent: Boolean = true,
        block: suspend () -> T
    ) {
        // Loading(true) is set synchronously with value, so suspendedCall must be called on the
        // main thread.
        if (loading) setLoading()
        viewModelScope.launch(errorHandler) {
            block()
            // With setContent false, the loading state stays on after success, leaving the caller
            // to clear it.
            if (loading && setContent) setContent()
        }
    }

    protected fun syncData(forceSync: Boolean = true, postOnly: Boolean = false) {

        // Starts the sync after a one second delay
        syncHandler.postDelayed({
            // After the 1000 ms delay the sync runs in GlobalScope, so it is not cancelled when
            // this view model is cleared.
            GlobalScope.launch {
                syncRepository.startSync(forceSync, postOnly)
            }
        }, 1000)

    }

    /**
     * Sets the view state to loading
     */
    private fun setLoading() {
        uiEventLiveData.value = Loading(true)
    }

    /**
     * Clears the loading state
     */
    protected fun setContent() {
        uiEventLiveData.value = Loading(false)
    }

    protected fun setMessage(msgResId: Int) {
        // postValue allows any thread, but several posts before the main thread runs deliver only
        // the last.
        uiEventLiveData.postValue(Message(msgResId))
    }
    protected fun setError(msgResId: Int) {
        uiEventLiveData.postValue(Error(msgResId))
    }

    protected fun setErrorString(message: String) {
        uiEventLiveData.value = ErrorString(message)
    }

    /**
     * Resolves a [Throwable] message.
     */
    internal fun setResolvedThrowableMessage(throwable: Throwable) {
        Timber.e(throwable)

        if(throwable is NotFoundSyncError) {
            // Besides showing the error, a missing-sync failure schedules a forced sync.
            syncData()
        }
        uiEventLiveData.value =
            Error(ErrorHandler.resolveExceptionMessageId(throwable, res.context))
    }


    override fun onCleared() {
        super.onCleared()
        Timber.e("onCleared")
    }
}
