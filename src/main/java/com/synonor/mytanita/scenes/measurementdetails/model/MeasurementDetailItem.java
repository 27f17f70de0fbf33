/*
 * An immutable row value for the measurement details list: two names resolved later (icon and
 * label) plus a text shown as given, all fixed in the constructor.
 */
package com.synonor.mytanita.scenes.measurementdetails.model;

/**
 * A row about a measurement itself (its date, its scale): the icon and label are looked up by
 * name, the value is shown as given.
 */
public class MeasurementDetailItem {

    private final String iconName;
    private final String nameKey;
    private final String value;

    public MeasurementDetailItem(String iconName, String nameKey, String value) {
        this.iconName = iconName;
        this.nameKey = nameKey;
        this.value = value;
    }

    public String getIconName() {
        return iconName;
    }

    public String getNameKey() {
        return nameKey;
    }

    public String getValue() {
        return value;
    }
}
