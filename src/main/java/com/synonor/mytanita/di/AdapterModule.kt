package com.synonor.mytanita.di

import org.koin.dsl.module

/**
 * List adapters handed out by Koin. No screen in the build asks Koin for an adapter yet (each
 * builds its own); a screen that injects one declares it here.
 */
val adapterModule = module {
}
