// Stand-in for com.google.android.gms.fitness.data.DataType (Google Fit): the data types the app
// names, each with its fields.
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Only six of Google Fit's many data types exist here.
 */
public final class DataType {
    public static final DataType TYPE_WEIGHT =
            new DataType("com.google.weight", Field.FIELD_WEIGHT);
    public static final DataType TYPE_BODY_FAT_PERCENTAGE =
            new DataType("com.google.body.fat.percentage", Field.FIELD_PERCENTAGE);
    public static final DataType TYPE_BASAL_METABOLIC_RATE =
            new DataType("com.google.calories.bmr", Field.FIELD_CALORIES);
    public static final DataType TYPE_STEP_COUNT_DELTA =
            new DataType("com.google.step_count.delta", Field.FIELD_STEPS);
    public static final DataType TYPE_CALORIES_EXPENDED =
            new DataType("com.google.calories.expended", Field.FIELD_CALORIES);
    public static final DataType TYPE_HEART_RATE_BPM =
            new DataType("com.google.heart_rate.bpm", Field.FIELD_BPM);

    private final String name;
    private final List<Field> fields;

    private DataType(String name, Field... fields) {
        this.name = name;
        this.fields = Collections.unmodifiableList(Arrays.asList(fields));
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public List<Field> getFields() {
        return fields;
    }

    @NonNull
    @Override
    public String toString() {
        return "DataType{" + name + fields + "}";
    }
}
