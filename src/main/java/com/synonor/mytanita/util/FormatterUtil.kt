package com.synonor.mytanita.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt

class FormatterUtil {
    companion object {
        /**
         * Shared by both formatters, which reset the fraction digits and symbols on every call.
         * The pattern groups thousands.
         */
        private val decimalFormat = DecimalFormat("#,###,###.##")

        /**
         * Wspiera do dwóch możliwych miejsc po przecinku, oraz dopasowuje się do
         * systemowego formatu oddzielenia liczb
         *
         * @param value Wartość liczbowa jaka ma zostać sformatowana
         * @return value z dwoma możliwymi miejscami po przecinku
         */
        fun formattedSize(value: Float): String {
            decimalFormat.maximumFractionDigits = 2
            decimalFormat.minimumFractionDigits = 0
            decimalFormat.decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
            // For example, 1234.567f gives "1,234.57" when the default locale is English, and 5f
            // gives "5" with no fraction.
            return decimalFormat.format(value.toDouble())
        }

        @JvmStatic
        fun formattedSize(value: Double, precision: Int): String {
            decimalFormat.maximumFractionDigits = 2
            decimalFormat.minimumFractionDigits = 0
            decimalFormat.decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
            return decimalFormat.format(value)
        }

        /** Zaokrągla do podanej liczby miejsc po przecinku */
        @JvmStatic
        @Suppress("SameParameterValue")
        fun round(value: Double, precision: Int): Double {
            // For example, round(2.345, 1) uses scale 10: 23.45 rounds to 23, giving 2.3. The
            // scaled value must fit in an Int, because roundToInt clamps.
            val scale = 10.0.pow(precision.toDouble())
            return (value * scale).roundToInt() / scale
        }

        /**
         * Pomocnicza funkcja do formatowania wartości z podaną liczbą miejsc po przecinku
         */
        @JvmStatic
        fun formatWithPrecision(value: Double?, precision: Int): String =
            "%.${precision}f".format(value)

        /**
         * Zwraca listę wartości wszystkich, posortowanych, unikatowych wartości
         * z podanej listy
         *
         * @param values lista wartości do przeszukania
         * @return posortowana, unikatowa lista
         */
        @JvmStatic
        fun <T : Comparable<T>> getDistinctValues(values: List<T>): List<T> {
            // The HashSet drops duplicates before sorting in natural order. An empty list gives an
            // empty list.
            return asSortedList(HashSet(values))
        }

        private fun <T : Comparable<T>> asSortedList(c: Collection<T>): List<T> {
            val list: MutableList<T> = ArrayList(c)
            list.sort()
            return list
        }
    }
}
