/*
 * Holds one weight as kilograms, pounds, decimal stones or whole stones plus pounds, and derives
 * the other forms lazily. Each setter clears every field first, so the form just set is the only
 * source. Each getter converts from the first non-null source and caches the result. getFlatValue
 * and getValueRemainder fill the stones-and-pounds pair together from decimal stones.
 */
package com.synonor.mytanita.util.converters;

// Convert kilograms (metric) <-> pounds (imperial) or stones & pounds
public class WeightConverter implements BaseConverter {

    private static double KG_TO_LB_MULTIPLICATOR = 2.20462262;
    /**
     * Kilograms in one stone: 6.35029318 × 2.20462262 ≈ 14 lb.
     */
    private static double ST_TO_KG_MULTIPLICATOR = 6.35029318;
    private static int ST_TO_LB_MULTIPLICATOR = 14;

    private Double kilograms;
    private Double pounds;
    private Double stones;
    private Integer flatStones;
    private Double poundRemainder;

    /**
     * Clearing first keeps cached values of an earlier weight from being returned by the other
     * getters.
     */
    public void setMetricValue(Double value) {
        resetValues();
        this.kilograms = value;
    }

    public void setImperialValue(Double value) {
        resetValues();
        this.pounds = value;
    }

    public void setSecondaryImperialValue(Double value) {
        resetValues();
        this.stones = value;
    }

    public void setFlatRemainderValue(Integer st, Double lb) {
        resetValues();
        this.flatStones = st;
        this.poundRemainder = lb;
    }

    public Double getMetricValue() {
        if (kilograms == null) {
            convertKilograms();
        }

        return kilograms;
    }

    public Double getImperialValue() {
        if (pounds == null) {
            convertPounds();
        }

        return pounds;
    }

    public Double getSecondaryImperialValue() {
        if (stones == null) {
            convertStones();
        }

        return stones;
    }

    /**
     * Stores the floored stones before asking for the remainder, so the nested getFlatValue call
     * in getValueRemainder returns the cached value and the recursion ends. 70 kg is about 11.02
     * st, giving 11 st and about 0.32 lb.
     */
    public Integer getFlatValue() {
        if (flatStones == null) {
            Double st = getSecondaryImperialValue();

            if (st != null) {
                flatStones = (int)Math.floor(st);
                poundRemainder = getValueRemainder();
            }
        }

        return flatStones;
    }

    public Double getValueRemainder() {
        if (poundRemainder == null) {
            Double st = getSecondaryImperialValue();
            Integer flatSt = getFlatValue();

            if (st != null && flatSt != null) {
                // The fraction of a stone times 14 gives pounds: 13.99 st leaves 0.99 × 14 = 13.86
                // lb, which rounds to 14, so the carry below makes it 14 st 0 lb.
                poundRemainder = (st - flatSt) * ST_TO_LB_MULTIPLICATOR;

                // a remainder that rounds to a whole stone is carried over
                if (Math.round(poundRemainder) >= ST_TO_LB_MULTIPLICATOR) {
                    poundRemainder = 0d;

                    flatStones = getFlatValue() + 1;
                }
            }
        }

        return poundRemainder;
    }

    /**
     * The first non-null source wins, in the order pounds, decimal stones, stones-and-pounds pair;
     * with none set, kilograms stays null. 11 st 0.32 lb gives 11 × 6.35029318 + 0.32 / 2.20462262
     * ≈ 70.0 kg.
     */
    private void convertKilograms() {
        if (pounds != null) {
            kilograms = pounds / KG_TO_LB_MULTIPLICATOR;
        } else if (stones != null) {
            kilograms = stones * ST_TO_KG_MULTIPLICATOR;
        } else if (flatStones != null && poundRemainder != null) {
            kilograms = flatStones * ST_TO_KG_MULTIPLICATOR + poundRemainder / KG_TO_LB_MULTIPLICATOR;
        }
    }

    private void convertPounds() {
        if (kilograms != null) {
            pounds = kilograms * KG_TO_LB_MULTIPLICATOR;
        } else if (stones != null) {
            pounds = stones * ST_TO_LB_MULTIPLICATOR;
        } else if (flatStones != null && poundRemainder != null) {
            pounds = flatStones * ST_TO_LB_MULTIPLICATOR + poundRemainder;
        }
    }

    private void convertStones() {
        if (kilograms != null) {
            stones = kilograms / ST_TO_KG_MULTIPLICATOR;
        } else if (pounds != null) {
            stones = pounds / ST_TO_LB_MULTIPLICATOR;
        } else if (flatStones != null && poundRemainder != null) {
            stones = flatStones + (poundRemainder / ST_TO_LB_MULTIPLICATOR);
        }
    }

    /**
     * Leaves every getter returning null until a setter supplies a value.
     */
    public void resetValues() {
        kilograms = null;
        pounds = null;
        stones = null;
        flatStones = null;
        poundRemainder = null;
    }
}
