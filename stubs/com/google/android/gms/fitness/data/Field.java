// Stand-in for com.google.android.gms.fitness.data.Field (Google Fit): a named value of a data
// type, with its format (float or int).
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

public final class Field {
    public static final int FORMAT_INT32 = 1;
    public static final int FORMAT_FLOAT = 2;

    /**
     * Only these five of Google Fit's many fields exist here.
     */
    public static final Field FIELD_WEIGHT = new Field("weight", FORMAT_FLOAT);
    public static final Field FIELD_PERCENTAGE = new Field("percentage", FORMAT_FLOAT);
    public static final Field FIELD_CALORIES = new Field("calories", FORMAT_FLOAT);
    public static final Field FIELD_STEPS = new Field("steps", FORMAT_INT32);
    public static final Field FIELD_BPM = new Field("bpm", FORMAT_FLOAT);

    private final String name;
    private final int format;

    private Field(String name, int format) {
        this.name = name;
        this.format = format;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getFormat() {
        return format;
    }

    @NonNull
    @Override
    public String toString() {
        return name + "(" + (format == FORMAT_FLOAT ? "f" : "i") + ")";
    }
}
