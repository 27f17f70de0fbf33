/*
 * Koin provides one Room database, MySynonorDB, built on the application context.
 */
package com.synonor.mytanita.di

import androidx.room.Room
import com.synonor.mytanita.data.database.MySynonorDB
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val databaseModule = module {
    single<MySynonorDB> {
        // Queries may run on the main thread, and a missing migration drops and rebuilds the data.
        Room
            .databaseBuilder(
                androidApplication(),
                MySynonorDB::class.java,
                "MySynonorDB"
            )
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }
}
