/*
 * Checks how LengthConverter splits a length into whole feet and an inch remainder.
 */
package com.synonor.mytanita.util.converters

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LengthConverterTest {

    @Test
    fun centimetersGiveFeetAndInchRemainder() {
        val converter = LengthConverter()
        // 180 / 2.54 = 70.87 in, which is 5 ft with 10.87 in left over.
        converter.setMetricValue(180.0)

        assertEquals(5, converter.flatValue)
        assertEquals(10.87, converter.valueRemainder, 0.01)
        assertEquals(70.87, converter.imperialValue, 0.01)
    }

    @Test
    fun remainderRoundingToAWholeFootIsCarriedOver() {
        val converter = LengthConverter()
        // 71.8 in is 5 ft 11.8 in; the remainder rounds to 12 in, so it becomes a sixth foot with
        // 0 in.
        converter.setImperialValue(71.8)

        assertEquals(6, converter.flatValue)
        assertEquals(0.0, converter.valueRemainder, 0.0)
    }
}
