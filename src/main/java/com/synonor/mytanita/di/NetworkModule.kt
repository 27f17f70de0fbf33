/*
 * Builds the HTTP stack through Koin. An OkHttpClient stamps auth and content headers on every
 * request and logs the traffic. A Retrofit instance runs on that client with Moshi JSON and
 * coroutine call adapters, and the API service is created from that Retrofit. Koin resolves these
 * singletons when they are first requested, so declaring API before Retrofit does not matter.
 */
package com.synonor.mytanita.di

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.synonor.mytanita.common.CrashlyticsLogInterceptor
import com.synonor.mytanita.common.CurlLoggingInterceptor
import com.synonor.mytanita.common.TimeoutInterceptor
import com.synonor.mytanita.config.apiBaseUrl
import com.synonor.mytanita.config.authHeader
import com.synonor.mytanita.data.PrefsStorage
import com.synonor.mytanita.data.network.API
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

val networkModule = module {

    single<OkHttpClient> {
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        // This is the first application interceptor added, so the later interceptors and the
        // network log see these headers. PrefsStorage and the api_key string are fetched from Koin
        // on each request, so a changed token is used on the next call.
        httpClient.addInterceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder()
            builder.addHeader("Authorization", "Basic $authHeader")
            val storage = get<PrefsStorage>()

            if (storage.token.isNotEmpty())
                builder.addHeader("Application-Authorization", "Bearer ${storage.token}")

            builder.addHeader("Content-type", "application/json; charset=utf-8")

            // An empty key string leaves the Api-Key header off.
            val apiKey = get<String>(named("api_key"))
            if (apiKey.isNotEmpty()) {
                builder.addHeader("Api-Key", apiKey)
            }

            chain.proceed(builder.build())
        }

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep credentials out of the request log
        loggingInterceptor.redactHeader("Authorization")
        loggingInterceptor.redactHeader("Application-Authorization")
        loggingInterceptor.redactHeader("Api-Key")
        // As a network interceptor it logs the request as sent on the wire, after all application
        // interceptors have run.
        httpClient.addNetworkInterceptor(loggingInterceptor)

        httpClient.addInterceptor(CurlLoggingInterceptor())
        httpClient.addInterceptor(TimeoutInterceptor())
        httpClient.addInterceptor(CrashlyticsLogInterceptor())
        httpClient.build()
    }

    single<API> { get<Retrofit>().create(API::class.java) }

    single<Retrofit> {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        Retrofit.Builder()
            .client(get())
            .baseUrl(apiBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
}
