package com.synonor.mytanita.common.managers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.synonor.mytanita.repository.SyncRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class SyncWorkManager(context: Context, workerParams: WorkerParameters): Worker(context, workerParams), KoinComponent {
    private val rootScope = getKoin()
    private val syncRepository: SyncRepository by lazy { rootScope.get() }

    override fun doWork(): Result {
        // With an invalid app version, sync is skipped but the work still reports success.
        if (syncRepository.isAppVersionValid()) {
            // The launch is not awaited; success is returned at once and a failed sync never
            // triggers a retry.
            GlobalScope.launch {
                syncRepository.startSync()
            }
        }
        return Result.success()
    }

    companion object {
        val SYNC_WORKER_TAG = "SyncWorkManager" + ".tag"
    }
}
