/*
 * Background worker that runs the full data sync when the app version check passes. A sync that
 * returns false or throws makes the worker ask for a retry. A failed version check ends the run as
 * success without syncing.
 */
package com.synonor.mytanita.common.managers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.synonor.mytanita.repository.SyncRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent

class SyncWorkManager(context: Context, workerParams: WorkerParameters): Worker(context, workerParams), KoinComponent {
    private val rootScope = getKoin()
    private val syncRepository: SyncRepository by lazy { rootScope.get() }

    override fun doWork(): Result {
        if (syncRepository.isAppVersionValid()) {
            // The sync is awaited before the result is returned; a failed sync
            // triggers a retry.
            val synced = try {
                runBlocking {
                    syncRepository.startSync()
                }
            } catch (e: Exception) {
                // Any exception is treated like an unsuccessful sync, so it leads to a retry
                // rather than failing the work.
                false
            }
            if (!synced) return Result.retry()
        }
        return Result.success()
    }

    companion object {
        val SYNC_WORKER_TAG = "SyncWorkManager" + ".tag"
    }
}
