package com.synonor.mytanita.util

/**
 * Raised by SyncErrorResolver for HTTP 404 during sync; BaseViewModel then schedules a new sync.
 */
class NotFoundSyncError : Exception()
