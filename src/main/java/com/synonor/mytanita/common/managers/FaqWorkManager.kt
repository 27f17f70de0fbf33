/*
 * Background worker that refreshes the FAQ. On each run it checks the app version through the sync
 * repository. Only when that check passes does it block the worker thread until the FAQ sync
 * finishes. Both repositories are fetched from Koin lazily, on first use in doWork.
 */
package com.synonor.mytanita.common.managers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.synonor.mytanita.repository.MoreRepository
import com.synonor.mytanita.repository.SyncRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent

class FaqWorkManager(context: Context, workerParams: WorkerParameters): Worker(context, workerParams), KoinComponent {
    private val rootScope = getKoin()
    private val moreRepository: MoreRepository by lazy { rootScope.get() }
    private val syncRepository: SyncRepository by lazy { rootScope.get() }

    override fun doWork(): Result {
        if (syncRepository.isAppVersionValid()) {
            // The sync is awaited before the work reports success.
            runBlocking {
                moreRepository.syncFaq()
            }
        }
        return Result.success()
    }

    companion object {
        val FAQ_WORKER_TAG = "FaqWorkManager" + ".tag"
    }

}
