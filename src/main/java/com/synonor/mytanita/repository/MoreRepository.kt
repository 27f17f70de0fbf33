/*
 * Sends feedback through the network service and serves FAQs from the local database. syncFaq
 * refreshes that database in steps: it asks the public service for FAQs newer than the last stored
 * sync time, inserts them, and then records the current time.
 */
package com.synonor.mytanita.repository

import com.synonor.mytanita.data.PrefsStorage
import com.synonor.mytanita.data.database.MySynonorDB
import com.synonor.mytanita.data.network.services.FeedbackService
import com.synonor.mytanita.data.network.services.PublicService
import com.synonor.mytanita.model.persistance.FaqDB
import com.synonor.mytanita.model.requestModels.FeedbackRequest
import timber.log.Timber
import java.util.Date

class MoreRepository(
    private val feedbackService: FeedbackService,
    private val publicService: PublicService,
    private val prefsStorage: PrefsStorage,
    private val database: MySynonorDB
) {

    suspend fun sendFeedback(request: FeedbackRequest) {
        val response = feedbackService.sendFeedback(request)
        // Only the status is logged. Exceptions from the service reach the caller here, unlike in
        // syncFaq.
        Timber.d("SEND FEEDBACK STATUS: ${response.status}")
    }

    suspend fun getFaq() : List<FaqDB> {
        return database.faqDao().getFaqs()
    }

    suspend fun searchFaqs(query: String) : List<FaqDB> {
        return database.faqDao().searchFaqs(query)
    }
    suspend fun syncFaq() {
        try {
            val newFaqs =
                publicService.getFaq(prefsStorage.getLastFaqSyncTime())
            // The sync time is stored after the insert, so if the insert fails the next sync
            // fetches the same FAQs again.
            database.faqDao().insertMultiple(newFaqs)
            // Stored in seconds, the milliseconds divided by 1000, so 12,345 ms becomes 12.
            prefsStorage.setLastApiSyncTime(Date().time / 1000, "timestamp_faq")
        } catch (e: Exception) {
            // Failures are only logged, so syncFaq never throws and searches keep using the FAQs
            // already stored.
            Timber.e(e)
        }
    }
}
