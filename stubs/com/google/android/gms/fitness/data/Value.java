// Stand-in for com.google.android.gms.fitness.data.Value (Google Fit): one field's value in a
// data point.
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

public final class Value {
    private final int format;
    private boolean isSet;
    private float value;

    Value(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    public boolean isSet() {
        return isSet;
    }

    public void setFloat(float value) {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        this.value = value;
        isSet = true;
    }

    public void setInt(int value) {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Value is not in int format");
        }
        // The int is kept as a float, so ints beyond 2^24 in magnitude read back rounded (16777217
        // gives 16777216), unlike Google Fit, which keeps every int exact.
        this.value = value;
        isSet = true;
    }

    public float asFloat() {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        return value;
    }

    public int asInt() {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Value is not in int format");
        }
        return (int) value;
    }

    @NonNull
    @Override
    public String toString() {
        if (!isSet) {
            return "unset";
        }
        return format == Field.FORMAT_FLOAT ? Float.toString(value) : Integer.toString((int) value);
    }
}
