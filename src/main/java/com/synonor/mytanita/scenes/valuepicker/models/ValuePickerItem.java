/*
 * Immutable pair built once per label by ValuePickerActivity. At most one item in a list is
 * active: the one whose index matched the selected extra.
 */
package com.synonor.mytanita.scenes.valuepicker.models;

/**
 * One value of the picker: its label and whether it is the value chosen now.
 */
public class ValuePickerItem {

    private final String label;
    private final boolean active;

    public ValuePickerItem(String label, boolean active) {
        this.label = label;
        this.active = active;
    }

    public String getLabel() {
        return label;
    }

    public boolean isActive() {
        return active;
    }
}
