/*
 * Describes a unit by its key and whether it is imperial, secondary imperial or metric.
 */
package com.synonor.mytanita.common.interfaces;

public interface BaseUnit {

    String getKey();

    boolean isImperial();

    boolean isSecondaryImperial();

    boolean isMetric();
}
