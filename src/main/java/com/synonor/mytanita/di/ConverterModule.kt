/*
 * Registers with Koin one shared list of LengthConverter objects, seeded with metric values from
 * 90 to 220.
 */
package com.synonor.mytanita.di

import com.synonor.mytanita.util.converters.LengthConverter
import org.koin.dsl.module

val convertersModule = module {
    single<List<LengthConverter>> {
        ArrayList<LengthConverter>().also {
            // Inclusive range: 131 entries.
            for (i in 90..220) {
                it.add(
                    LengthConverter().apply {
                        this.metricValue = i.toDouble()
                    }
                )
            }
        }
    }
}
