/*
 * Registers the feedback API with Koin as a singleton built from a named Retrofit singleton, which
 * itself needs an OkHttpClient from another module; definitions resolve lazily, so their order
 * here does not matter.
 */
package com.synonor.mytanita.di

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.synonor.mytanita.config.feedbackBaseUrl
import com.synonor.mytanita.data.network.SynonorFeedbackAPI
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Network module with required services for network request.
 * Requires OkHttpClient to be derived from another module, e.g. core network module
 * */
val feedbackNetworkModule: Module = module {

    single<SynonorFeedbackAPI> {
        get<Retrofit>(named("synonor_retrofit")).create(SynonorFeedbackAPI::class.java)
    }

    single<Retrofit>(named("synonor_retrofit")) {
        // The Kotlin adapter factory lets Moshi map Kotlin classes by reflection.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        // Lenient parsing tolerates loosely formed JSON, and the coroutine adapter lets API
        // methods return Deferred.
        Retrofit.Builder()
            .client(get<OkHttpClient>())
            .baseUrl(feedbackBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
}
