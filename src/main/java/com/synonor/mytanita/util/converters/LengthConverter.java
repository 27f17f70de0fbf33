/*
 * Holds one length as centimetres, inches, decimal feet or whole feet plus inches, and derives the
 * other forms lazily. Each setter clears every field first, so the form just set is the only
 * source. Each getter converts from the first non-null source and caches the result. getFlatValue
 * and getValueRemainder fill the feet-and-inches pair together from decimal feet.
 */
package com.synonor.mytanita.util.converters;

// Convert centimeters (metric) <-> inches (imperial) or feet & inches
public class LengthConverter implements BaseConverter {

    private static double IN_TO_CM_MULTIPLICATOR = 2.54;
    private static double FT_TO_IN_MULTIPLICATOR = 12;
    /**
     * 12 × 2.54 = 30.48 centimetres per foot.
     */
    private static double FT_TO_CM_MULTIPLICATOR = FT_TO_IN_MULTIPLICATOR * IN_TO_CM_MULTIPLICATOR;

    private Double centimeters;
    private Double inches;
    private Double feet;
    private Integer flatFeet;
    private Double inchRemainder;

    /**
     * Clearing first keeps cached values of an earlier length from being returned by the other
     * getters.
     */
    public void setMetricValue(Double value) {
        resetValues();
        this.centimeters = value;
    }

    public void setImperialValue(Double value) {
        resetValues();
        this.inches = value;
    }

    public void setSecondaryImperialValue(Double value) {
        resetValues();
        this.feet = value;
    }

    public void setFlatRemainderValue(Integer ft, Double in) {
        resetValues();
        this.flatFeet = ft;
        this.inchRemainder = in;
    }

    public Double getMetricValue() {
        if (centimeters == null) {
            convertCentimeters();
        }

        return centimeters;
    }

    public Double getImperialValue() {
        if (inches == null) {
            convertInches();
        }

        return inches;
    }

    public Double getSecondaryImperialValue() {
        if (feet == null) {
            convertFeet();
        }

        return feet;
    }

    /**
     * Stores the floored feet before asking for the remainder, so the getFlatValue call inside
     * getValueRemainder finds it cached and the recursion ends; 5.5 ft gives 5 ft and 6 in.
     */
    public Integer getFlatValue() {
        if (flatFeet == null) {
            Double ft = getSecondaryImperialValue();

            if (ft != null) {
                flatFeet = (int)Math.floor(ft);
                inchRemainder = getValueRemainder();
            }
        }

        return flatFeet;
    }

    public Double getValueRemainder() {
        if (inchRemainder == null) {
            Double ft = getSecondaryImperialValue();
            Integer flatFt = getFlatValue();

            if (ft != null && flatFt != null) {
                // The fraction of a foot times 12 gives inches: 5.99 ft leaves 0.99 × 12 = 11.88
                // in, which rounds to 12, so the carry below turns it into 6 ft 0 in.
                inchRemainder = (ft - flatFt) * FT_TO_IN_MULTIPLICATOR;

                // a remainder that rounds to a whole foot is carried over
                if (Math.round(inchRemainder) >= FT_TO_IN_MULTIPLICATOR) {
                    inchRemainder = 0d;

                    flatFeet = getFlatValue() + 1;
                }
            }
        }

        return inchRemainder;
    }

    /**
     * The first non-null source wins, in the order inches, decimal feet, feet-and-inches pair;
     * with none set, centimeters stays null. 5 ft 6 in gives 5 × 30.48 + 6 × 2.54 = 167.64 cm.
     */
    private void convertCentimeters() {
        if (inches != null) {
            centimeters = inches * IN_TO_CM_MULTIPLICATOR;
        } else if (feet != null) {
            centimeters = feet * FT_TO_CM_MULTIPLICATOR;
        } else if (flatFeet != null && inchRemainder != null) {
            centimeters = flatFeet * FT_TO_CM_MULTIPLICATOR + inchRemainder * IN_TO_CM_MULTIPLICATOR;
        }
    }

    private void convertInches() {
        if (centimeters != null) {
            inches = centimeters / IN_TO_CM_MULTIPLICATOR;
        } else if (feet != null) {
            inches = feet * FT_TO_IN_MULTIPLICATOR;
        } else if (flatFeet != null && inchRemainder != null) {
            inches = flatFeet * FT_TO_IN_MULTIPLICATOR + inchRemainder;
        }
    }

    private void convertFeet() {
        if (centimeters != null) {
            // 170 cm / 30.48 ≈ 5.58 ft.
            feet = centimeters / FT_TO_CM_MULTIPLICATOR;
        } else if (inches != null) {
            feet = inches / FT_TO_IN_MULTIPLICATOR;
        } else if (flatFeet != null && inchRemainder != null) {
            feet = flatFeet + (inchRemainder / FT_TO_IN_MULTIPLICATOR);
        }
    }

    public void resetValues() {
        centimeters = null;
        inches = null;
        feet = null;
        flatFeet = null;
        inchRemainder = null;
    }
}
