/*
 * Contract for a unit converter that holds one value as metric, imperial, secondary imperial, or a
 * whole number plus remainder, and derives the other forms on request.
 */
package com.synonor.mytanita.util.converters;

public interface BaseConverter {
    void setMetricValue(Double value);

    void setImperialValue(Double value);

    void setSecondaryImperialValue(Double value);

    void setFlatRemainderValue(Integer ft, Double in);

    Double getMetricValue();

    Double getImperialValue();

    Double getSecondaryImperialValue();

    Integer getFlatValue();

    Double getValueRemainder();

    void resetValues();
}
