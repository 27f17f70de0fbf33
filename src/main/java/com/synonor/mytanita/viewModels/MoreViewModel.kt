/*
 * Loads the FAQ list, refreshing it from the repository when the stored sync time is over two days
 * old, and narrows it through a debounced search fed by searchQuery. onViewClicked turns clicks
 * into fragment or dialog events, and the send button validates feedbackForm before sending it.
 * Both getFaq and the search task write faqListLiveData, so whichever finishes last decides the
 * list shown.
 */
package com.synonor.mytanita.viewModels

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.synonor.mytanita.R
import com.synonor.mytanita.common.Error
import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.common.enums.DialogEvent
import com.synonor.mytanita.common.enums.MoreFragmentEvent
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.data.PrefsStorage
import com.synonor.mytanita.model.persistance.FaqDB
import com.synonor.mytanita.repository.MoreRepository
import com.synonor.mytanita.ui.forms.FeedbackForm
import com.synonor.mytanita.util.ErrorHandler
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

class MoreViewModel(
    private val moreRepository: MoreRepository,
    private val prefsStorage: PrefsStorage
) : BaseViewModel() {

    val faqListLiveData = MutableLiveData<List<FaqDB>>()

    val searchQuery = MutableLiveData<String>()

    val onClickEventLiveData = MutableLiveData<MoreFragmentEvent>()

    val feedbackForm = FeedbackForm(res)

    private var searchTimer = Timer()

    init {
        // A MediatorLiveData only watches its sources while it has an active observer, so the
        // empty observeForever is what makes every searchQuery change reach searchFaq for the
        // lifetime of this view model.
        MediatorLiveData<String>().apply {
            this.addSource(searchQuery) {
                searchFaq()
            }
        }.observeForever {
            //do nothing
        }
    }

    fun getFaq() {
        suspendedCall(loading = false) {
            val lastUpdate = prefsStorage.getLastFaqSyncTime()
            // re-sync when the last sync is older than two days
            if (lastUpdate < (Date().time / 1000) - 60 * 60 * 24 * 2) {
                moreRepository.syncFaq()
            }
            faqListLiveData.value = moreRepository.getFaq()
            setContent()
        }
    }

    private fun searchFaq() {
        try {
            searchTimer.cancel()
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }

        // debounce: run the search only after 600 ms without a new query
        searchTimer = Timer()
        searchTimer.schedule(object : TimerTask() {
            override fun run() {
                suspendedCall(loading = false) {
                    val query = searchQuery.value
                    // An empty or null query falls back to getFaq, restoring the full list and
                    // possibly resyncing it.
                    if (query.isNullOrEmpty()) {
                        getFaq()
                    } else {
                        faqListLiveData.value = moreRepository.searchFaqs(query)
                    }
                }
            }
        }, 600)
    }

    private fun attemptSendFeedback() {
        // A null result from validateForm stops here with nothing sent; a non-null result is the
        // payload passed to the repository.
        feedbackForm.validateForm()?.let {
            suspendedCall(loading = true) {
                try {
                    moreRepository.sendFeedback(it)
                    Timber.e("Feedback sent")
                    setContent()
                    setMessage(R.string.feedback_success)
                } catch (e: Exception) {
                    uiEventLiveData.value =
                        Error(ErrorHandler.resolveExceptionMessageId(e, res.context))
                }
            }
        }
    }

    fun goToBrowser() {
        onClickEventLiveData.value = MoreFragmentEvent.GO_TO_BROWSER
    }

    val supportedDevices: Array<String>
        get() = StaticDevice.getSupportedDevices()

    /**
     * Device and priority inputs open dialogs, the send button validates and sends, other listed
     * buttons emit a MoreFragmentEvent, and unlisted ids are ignored.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.appTourBtn -> {
                onClickEventLiveData.value = MoreFragmentEvent.APP_TOUR
            }

            R.id.tcBtn -> {
                onClickEventLiveData.value = MoreFragmentEvent.TERMS_AND_CONDITIONS
            }

            R.id.feedbackDeviceInput -> {
                showDialogLiveData.value = DialogEvent.DeviceDialog
            }

            R.id.webshopBtn -> {
                onClickEventLiveData.value = MoreFragmentEvent.WEBSHOP
            }

            R.id.faqBtn -> {
                onClickEventLiveData.value = MoreFragmentEvent.FAQ
            }

            R.id.feedbackBtn -> {
                onClickEventLiveData.value = MoreFragmentEvent.FEEDBACK
            }

            R.id.feedbackPriorityInput -> {
                showDialogLiveData.value = DialogEvent.PriorityDialog
            }

            R.id.mySynonorWebBtn -> {
                onClickEventLiveData.value = MoreFragmentEvent.SYNONOR_WEBSITE
            }

            R.id.sendFeedback -> {
                attemptSendFeedback()
            }
        }
    }
}
