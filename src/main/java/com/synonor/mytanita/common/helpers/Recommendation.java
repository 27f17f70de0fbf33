package com.synonor.mytanita.common.helpers;

import android.content.Context;

import com.synonor.mytanita.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The boundary value between two ranges belongs to the lower range, since lookups use <= on each
 * maximum.
 */
public class Recommendation {

    private int typeId;
    private int groupId;

    private Range lowRange;
    private Range normalRange;
    private Range highRange;
    private Range veryHighRange;

    public Recommendation(Range lowRange, Range normalRange, Range highRange, Range veryHighRange) {
        this(-1, -1, lowRange, normalRange, highRange, veryHighRange);
    }

    /**
     * Creates a recommendation from the given low, normal, high and very high ranges.
     *
     * @param typeId  the typeId.
     * @param groupId the groupId.
     * @param lowRange the lowRange.
     * @param normalRange the normalRange.
     * @param highRange the highRange.
     * @param veryHighRange the veryHighRange.
     */
    public Recommendation(int typeId, int groupId, Range lowRange, Range normalRange, Range highRange, Range veryHighRange) {
        this.typeId = typeId;
        this.groupId = groupId;

        this.lowRange = lowRange;
        this.normalRange = normalRange;
        this.highRange = highRange;
        this.veryHighRange = veryHighRange;

        // Runs after the fields are set so it can fill in the missing neighbours from the ranges
        // that were given.
        applyDefaults();
    }

    /**
     * Fills in missing low and very high ranges, default colors and range types.
     */
    private void applyDefaults() {
        // A missing low range gets only a maximum, equal to the normal minimum; its minimum stays
        // at the default 0.
        if (this.normalRange != null && this.lowRange == null) {
            this.lowRange = new Range();
            this.lowRange.setMaximum(this.normalRange.minimum);
        }

        // A maximum of -1 means the high range is open-ended, so no very-high range is derived.
        if (this.highRange != null && this.highRange.maximum > -1 && this.veryHighRange == null) {
            this.veryHighRange = new Range();
            this.veryHighRange.setMinimum(this.highRange.maximum);
        }

        // A colorRes of 0 means unset, so explicit colors are kept and only missing ones get
        // defaults.
        if (this.lowRange != null && this.lowRange.colorRes == 0) {
            this.lowRange.setColorRes(R.color.recommendation_low);
        }

        if (this.normalRange != null && this.normalRange.colorRes == 0) {
            this.normalRange.setColorRes(R.color.recommendation_normal);
        }

        if (this.highRange != null && this.highRange.colorRes == 0) {
            this.highRange.setColorRes(R.color.recommendation_high);
        }

        if (this.veryHighRange != null && this.veryHighRange.colorRes == 0) {
            this.veryHighRange.setColorRes(R.color.recommendation_very_high);
        }

        if (this.lowRange != null) {
            this.lowRange.setType(Range.Type.LOW);
        }

        if (this.normalRange != null) {
            this.normalRange.setType(Range.Type.MEDIUM);
        }

        if (this.highRange != null) {
            this.highRange.setType(Range.Type.HIGH);
        }

        if (this.veryHighRange != null) {
            this.veryHighRange.setType(Range.Type.VERY_HIGH);
        }
    }

    public Range getHighRange() {
        return highRange;
    }

    public Range getLowRange() {
        return lowRange;
    }

    public int getGroupId() {
        return groupId;
    }

    public Range getNormalRange() {
        return normalRange;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Only ranges with a minimum of -1 or below are dropped. Ranges left at the default minimum of
     * 0 are still included.
     */
    public List<Range> getValidRanges() {
        List<Range> list = new ArrayList<>();
        if (lowRange != null && lowRange.getMinimum() > -1) {
            list.add(lowRange);
        }
        if (normalRange != null && normalRange.getMinimum() > -1) {
            list.add(normalRange);
        }
        if (highRange != null && highRange.getMinimum() > -1) {
            list.add(highRange);
        }
        if (veryHighRange != null && veryHighRange.getMinimum() > -1) {
            list.add(veryHighRange);
        }
        return list;
    }

    public Range getVeryHighRange() {
        return veryHighRange;
    }

    /**
     * Sets a two-value recommendation between low, normal and high values.
     *
     * @param lowToNormal the max boundary between the low and the normal value.
     * @param normalToHigh  the max boundary between the normal and the high value.
     */
    public Recommendation(float lowToNormal, float normalToHigh) {
        this(-1, -1, lowToNormal, normalToHigh);
    }

    /**
     * Sets a two-value recommendation between low, normal and high values.
     *
     * @param typeId        the typeId.
     * @param groupId       the groupId.
     * @param lowToNormal   the max boundary between the low and the normal value.
     * @param normalToHigh  the max boundary between the normal and the high value.
     */
    public Recommendation(int typeId, int groupId, float lowToNormal, float normalToHigh) {
        this(typeId, groupId, lowToNormal, normalToHigh, -1);
    }

    /**
     * Sets a three-value recommendation between low, normal, high and very high values.
     *
     * @param typeId            the typeId.
     * @param groupId           the groupId.
     * @param lowToNormal       the max boundary between the low and the normal value.
     * @param normalToHigh      the max boundary between the normal and the high value.
     * @param highToVeryHigh    the max boundary between the high and the very high value.
     */
    public Recommendation(int typeId, int groupId, float lowToNormal, float normalToHigh, float highToVeryHigh) {
        this.typeId = typeId;
        this.groupId = groupId;

        lowRange = new Range();
        lowRange.setMaximum(lowToNormal);

        normalRange = new Range();
        normalRange.setMinimum(lowToNormal);
        normalRange.setMaximum(normalToHigh);

        highRange = new Range();
        highRange.setMinimum(normalToHigh);

        // A value of -1 means no very-high band, and the high range stays open with a maximum of
        // -1. For example, (18.5, 25, 30) gives low ≤18.5, normal 18.5–25, high 25–30, very high
        // >30.
        if (highToVeryHigh > -1) {
            highRange.setMaximum(highToVeryHigh);

            veryHighRange = new Range();
            veryHighRange.setMinimum(highToVeryHigh);
        }

        applyDefaults();
    }

    /**
     * Returns the {@link com.synonor.mytanita.common.helpers.Recommendation.Range} that contains the given value.
     *
     * @param value a {@link java.lang.Float} containing a value to look for.
     * @return a {@link com.synonor.mytanita.common.helpers.Recommendation.Range} containing a Range along the recommendation.
     */
    public Range getRangeFor(float value) {
        if (value <= lowRange.maximum) {
            return lowRange;
        } else if (value <= normalRange.maximum) {
            return normalRange;
        } else if (value <= highRange.maximum) {
            return highRange;
        } else if (veryHighRange != null) {
            return veryHighRange;
        } else {
            return highRange;
        }
    }

    public static class Range {
        private float minimum;
        private float maximum;
        private int colorRes;
        private int labelRes;
        private String label;

        private Type type;

        public enum Type {
            LOW, MEDIUM, HIGH, VERY_HIGH
        }

        /**
         * Sets a Range between minimum and maximum.
         */
        public Range() {
            this.minimum = 0;
            this.maximum = -1;
        }

        /**
         * Returns the max value at this Range.
         *
         * @return the max value at this Range as a {@link java.lang.Float}.
         */
        public float getMaximum() {
            return maximum;
        }

        /**
         * Returns the min value at this Range.
         *
         * @return the min value at this Range as a {@link java.lang.Float}.
         */
        public float getMinimum() {
            return minimum;
        }

        /**
         * Sets the max value at this Range.
         *
         * @param maximum as {@link java.lang.Float} at this Range.
         * @return the {@link com.synonor.mytanita.common.helpers.Recommendation.Range} instance for daisy chaining
         */
        public Range setMaximum(float maximum) {
            this.maximum = maximum;
            return this;
        }

        /**
         * Sets the min value at this Range.
         *
         * @param minimum as {@link java.lang.Float} at this Range.
         * @return the {@link com.synonor.mytanita.common.helpers.Recommendation.Range} instance for daisy chaining
         */
        public Range setMinimum(float minimum) {
            this.minimum = minimum;
            return this;
        }

        /**
         * Returns the color resource at this Range.
         *
         * @return the color resource at this Range as a {@link java.lang.Integer}.
         */
        public int getColorRes() {
            return colorRes;
        }

        /**
         * Sets the color resource at this Range.
         *
         * @return the {@link com.synonor.mytanita.common.helpers.Recommendation.Range} instance for daisy chaining
         */
        public Range setColorRes(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /**
         * Returns the label resource at this Range.
         *
         * @return the label resource at this range as a {@link java.lang.Integer}.
         */
        public int getLabelRes() {
            return labelRes;
        }

        /**
         * Sets the label resource at this Range.
         *
         * @return the {@link com.synonor.mytanita.common.helpers.Recommendation.Range} instance for daisy chaining
         */
        public Range setLabelRes(int labelRes) {
            this.labelRes = labelRes;
            return this;
        }

        public Range setType(Type type) {
            this.type = type;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public int getLocalizedLabel(Context context) {
            // Builds the resource name from the label, so a null label looks up
            // "recommendations_null".
            return ViewUtils.getStringResourceId(context, "recommendations_" + label);
        }

        public Range setLabel(String label) {
            this.label = label;
            return this;
        }
    }
}
