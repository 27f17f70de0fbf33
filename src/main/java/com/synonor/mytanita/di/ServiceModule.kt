/*
 * Registers the network services as Koin singletons, so each is created once and then shared. Each
 * is built from an API client plus a second dependency that Koin resolves by type.
 */
package com.synonor.mytanita.di

import com.synonor.mytanita.data.network.API
import com.synonor.mytanita.data.network.SynonorFeedbackAPI
import com.synonor.mytanita.data.network.services.AuthService
import com.synonor.mytanita.data.network.services.FeedbackService
import com.synonor.mytanita.data.network.services.MeasurementService
import com.synonor.mytanita.data.network.services.ProfileService
import com.synonor.mytanita.data.network.services.PublicService
import com.synonor.mytanita.data.network.services.TargetService

import org.koin.dsl.module

val serviceModule = module {
    // The untyped get() takes its type from the constructor parameter, and resolving fails if no
    // module defines that type.
    single { AuthService(get<API>(), get()) }
    single { MeasurementService(get<API>(), get()) }
    single { ProfileService(get<API>(), get()) }
    single { TargetService(get<API>(), get()) }
    // FeedbackService takes SynonorFeedbackAPI rather than API, so feedback calls go through a
    // separate client from the other services.
    single { FeedbackService(get<SynonorFeedbackAPI>(), get()) }
    single { PublicService(get<API>(), get()) }
}
