/*
 * Declares a Koin module that registers each repository as one shared instance, built lazily on
 * first request. Constructor arguments come from get(), which picks a definition by the parameter
 * type the compiler infers. ResourceRepository instead gets the Android context from
 * androidContext().
 */
package com.synonor.mytanita.di

import com.synonor.mytanita.repository.DeviceRepository
import com.synonor.mytanita.repository.EntryRepository
import com.synonor.mytanita.repository.MeasurementRepository
import com.synonor.mytanita.repository.MoreRepository
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.repository.SyncRepository
import com.synonor.mytanita.repository.TargetRepository
import com.synonor.mytanita.repository.UserRepository

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Load this module alongside those that supply the repositories' dependencies; a get() without a
 * matching definition fails when that repository is first resolved.
 */
val repositoryModule = module {

    // UserRepository 生成
    single {
        UserRepository(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // MeasurementRepository 生成
    single {
        MeasurementRepository(
            get(),
            get(),
            get(),
            get(),
        )
    }

    // TargetRepository 生成
    single {
        TargetRepository(
            get(),
            get(),
            get(),
        )
    }

    // SyncRepository 生成
    single {
        // Each of the ten get() calls resolves the constructor parameter at its position.
        SyncRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // MoreRepository 生成
    single {
        MoreRepository(
            get(),
            get(),
            get(),
            get(),
        )
    }

    // DeviceRepository 生成
    single {
        DeviceRepository(get())
    }

    // EntryRepository 生成
    single {
        // Shares one EntryRepository across every consumer.
        EntryRepository(get())
    }

    // ResourceRepository 生成
    single { ResourceRepository(androidContext()) }
}
