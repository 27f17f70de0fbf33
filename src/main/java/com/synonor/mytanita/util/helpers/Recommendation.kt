/*
 * Classifies a measured value into low, medium, high and optionally very-high bands, with an
 * optional age span. Each constructor sets the bands from boundary numbers or from ready Range
 * objects, and all but the empty one end in init. Init fills a missing low or very-high band,
 * gives defaults for colors and tags each Type. getRange picks a band by walking the upper bounds
 * in order, and ranges lists the bands for display.
 */
package com.synonor.mytanita.util.helpers

import android.content.Context
import com.synonor.mytanita.R
import java.io.Serializable
import java.util.ArrayList

class Recommendation : Serializable {
    /**
     * One band of values. Each setter returns the same Range so calls can be chained.
     */
    class Range : Serializable {
        var name = 0
        var color = 0
        var image = R.drawable.ic_indicator_healthy
        var min = 0f
        /**
         * A max of -1 means no upper bound; init and getRange treat only values above -1 as a real
         * limit.
         */
        var max = -1f
        var type: Type? = null

        fun setNameAndReturn(name: Int): Range {
            this.name = name
            return this
        }

        fun setColorAndReturn(color: Int): Range {
            this.color = color
            return this
        }

        fun setImageAndReturn(image: Int): Range {
            this.image = image
            return this
        }

        fun setMinAndReturn(min: Float): Range {
            this.min = min
            return this
        }

        fun setMaxAndReturn(max: Float): Range {
            this.max = max
            return this
        }

        // Distinct JVM name avoids clashing with the property setter of `type`
        @JvmName("setTypeAndReturn")
        fun setType(type: Type): Range {
            this.type = type
            return this
        }

        /**
         * Only LOW and VERY_HIGH bands count as warnings; HIGH and an untyped band do not.
         */
        val isWarningRange: Boolean
            get() = when (type) {
                Type.LOW, Type.VERY_HIGH -> true
                else -> false
            }

        fun getImageResource(context: Context): Int {
            return 0
        }
    }

    var minAge = 0
        private set
    var maxAge = 0
        private set
    var lowRange: Range? = null
        private set
    var mediumRange: Range? = null
        private set
    var highRange: Range? = null
        private set
    var veryHighRange: Range? = null
        private set

    constructor()

    constructor(lowRange: Range, mediumRange: Range?, highRange: Range?, veryHighRange: Range?) : this(
        -1, -1, lowRange, mediumRange, highRange, veryHighRange
    )

    constructor(mediumMin: Float, mediumMax: Float) : this(-1, -1, mediumMin, mediumMax)

    constructor(minAge: Int, maxAge: Int, mediumMin: Float, mediumMax: Float) : this(
        minAge, maxAge, mediumMin, mediumMax, -1f
    )

    /**
     * Neighbouring bands share edges: mediumMin ends low and starts medium, and mediumMax ends
     * medium and starts high. A very-high band exists only when highMax is above -1, so (18, 39,
     * 20f, 25f, 30f) gives 0–20, 20–25, 25–30 and 30 upward.
     */
    constructor(minAge: Int, maxAge: Int, mediumMin: Float, mediumMax: Float, highMax: Float) {
        this.minAge = minAge
        this.maxAge = maxAge
        lowRange = Range().apply { max = mediumMin }
        mediumRange = Range().apply { min = mediumMin }
        mediumRange?.max = mediumMax
        highRange = Range().apply { min = mediumMax }
        if (highMax > -1f) {
            highRange?.max = highMax
            veryHighRange = Range().apply { min = highMax }
        }
        init()
    }

    /**
     * Each edge is given separately, so bands need not meet. The high band keeps max -1, so init
     * adds no very-high band.
     */
    constructor(minAge: Int, maxAge: Int, lowerMax: Float, mediumMin: Float, mediumMax: Float, highMin: Float) {
        this.minAge = minAge
        this.maxAge = maxAge
        lowRange = Range().apply { max = lowerMax }
        mediumRange = Range().apply { min = mediumMin }
        mediumRange?.max = mediumMax
        highRange = Range().apply { min = highMin }
        init()
    }

    constructor(
        minAge: Int,
        maxAge: Int,
        lowRange: Range?,
        mediumRange: Range?,
        highRange: Range?,
        veryHighRange: Range?
    ) {
        this.minAge = minAge
        this.maxAge = maxAge
        this.lowRange = lowRange
        this.mediumRange = mediumRange
        this.highRange = highRange
        this.veryHighRange = veryHighRange
        init()
    }

    /**
     * Derives a missing low band from medium's min and a missing very-high band from high's max.
     * Colors already set to a non-zero value are kept. Medium gets a color but no Type.
     */
    private fun init() {
        if (mediumRange != null && lowRange == null) {
            lowRange = Range().apply { max = mediumRange!!.min }
        }
        if (highRange != null && highRange!!.max > -1f && veryHighRange == null) {
            veryHighRange = Range().apply { min = highRange!!.max }
        }
        if (lowRange != null) {
            if (lowRange!!.color == 0) {
                lowRange!!.color = R.color.recommendation_low
            }
            lowRange!!.setType(Type.LOW)
        }
        if (mediumRange != null && mediumRange!!.color == 0) {
            mediumRange!!.color = R.color.recommendation_normal
        }
        if (highRange != null) {
            if (highRange!!.color == 0) {
                highRange!!.color = R.color.recommendation_high
            }
            highRange!!.setType(Type.HIGH)
        }
        if (veryHighRange != null) {
            if (veryHighRange!!.color == 0) {
                veryHighRange!!.color = R.color.recommendation_very_high
            }
            veryHighRange!!.setType(Type.VERY_HIGH)
        }
    }

    /**
     * lowRange and mediumRange must be non-null, or the !! throws. The limits are inclusive: with
     * bands 20/25/30, 27f lands in high and 35f in very high. Without a very-high band, values
     * above medium still map to high.
     */
    fun getRange(value: Float): Range? {
        return when {
            value <= lowRange!!.max -> lowRange
            value <= mediumRange!!.max -> mediumRange
            highRange != null && value <= highRange!!.max -> highRange
            veryHighRange != null -> veryHighRange
            else -> highRange
        }
    }

    /**
     * Lists bands whose min is above -1, from low to very high. Bands built in this class start at
     * min 0, so they are included.
     */
    val ranges: List<Range>
        get() {
            val ranges: MutableList<Range> = ArrayList()
            if (lowRange != null && lowRange!!.min > -1f) {
                ranges.add(lowRange!!)
            }
            if (mediumRange != null && mediumRange!!.min > -1f) {
                ranges.add(mediumRange!!)
            }
            if (highRange != null && highRange!!.min > -1f) {
                ranges.add(highRange!!)
            }
            if (veryHighRange != null && veryHighRange!!.min > -1f) {
                ranges.add(veryHighRange!!)
            }
            return ranges
        }
}
