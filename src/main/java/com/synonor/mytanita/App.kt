/*
 * Sets up app-wide services when the process starts. It turns on Crashlytics collection, sets up
 * Remember preferences under a fixed name, and starts Koin with the listed modules. It then has
 * SyncRepository check the remembered app version. The class also gives WorkManager a default
 * configuration.
 */
package com.synonor.mytanita

import android.app.Application
import androidx.work.Configuration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.synonor.mytanita.di.adapterModule
import com.synonor.mytanita.di.commonModule
import com.synonor.mytanita.di.convertersModule
import com.synonor.mytanita.di.databaseModule
import com.synonor.mytanita.di.feedbackNetworkModule
import com.synonor.mytanita.di.networkModule
import com.synonor.mytanita.di.repositoryModule
import com.synonor.mytanita.di.serviceModule
import com.synonor.mytanita.di.viewModelModule
import com.synonor.mytanita.repository.SyncRepository
import com.tumblr.remember.Remember
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        Remember.init(this, "MySynonorAndroidPrefs")

        // Koin has to start before checkAppVersion runs, because that method resolves
        // SyncRepository from the Koin graph and the lookup needs a started context.
        startKoin {
            // declare used Android context
            androidContext(this@App)

            // declare modules
            modules(listOf(
                    databaseModule,
                    commonModule,
                    adapterModule,
                    viewModelModule,
                    networkModule,
                    serviceModule,
                    repositoryModule,
                    feedbackNetworkModule,
                    convertersModule
            ))
        }

        checkAppVersion()
    }

    // WorkManager starts on first use with this configuration (the library's own start-up
    // provider is not in this app's manifest).
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    private fun checkAppVersion() {
        // The repository is looked up from Koin at call time, so it is whatever the registered
        // modules define for SyncRepository.
        get<SyncRepository>().checkLastRememberedAppVersion()
    }

}
