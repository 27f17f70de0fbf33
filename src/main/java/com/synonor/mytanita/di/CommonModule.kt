/*
 * Registers app-wide singletons with Koin; each single block runs once, on first lookup, and later
 * lookups get the same instance. The two main-thread Handlers share a type, so the sync one is
 * told apart only by its sync_handler qualifier, as is the api_key string.
 */
package com.synonor.mytanita.di

import android.os.Handler
import android.os.Looper
import com.synonor.mytanita.common.managers.GoogleFitManager
import com.synonor.mytanita.data.PrefsStorage
import com.synonor.mytanita.util.Navigator
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * App-wide helpers shared by the other modules, the screens and the ViewModels.
 */
val commonModule = module {
    single { PrefsStorage() }

    // Debounces LiveData in the ViewModels, whose values must be set on the main thread.
    single { Handler(Looper.getMainLooper()) }

    // Delays BaseViewModel.syncData; the sync itself runs in a coroutine off this thread.
    single(named("sync_handler")) { Handler(Looper.getMainLooper()) }

    // Sent as the Api-Key header when not empty; this backend needs none.
    single(named("api_key")) { "" }

    single { Navigator() }

    single { GoogleFitManager() }
}
