// Stand-in for com.google.android.gms.fitness.data.DataPoint (Google Fit): one reading of a data
// source at a time, with a value per field of its data type.
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource dataSource;
    private final Map<Field, Value> values = new LinkedHashMap<>();
    private long timestampNanos;

    DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        for (Field field : dataSource.getDataType().getFields()) {
            values.put(field, new Value(field.getFormat()));
        }
    }

    @NonNull
    public DataSource getDataSource() {
        return dataSource;
    }

    @NonNull
    public DataType getDataType() {
        return dataSource.getDataType();
    }

    @NonNull
    public DataPoint setTimestamp(long timestamp, @NonNull TimeUnit timeUnit) {
        timestampNanos = timeUnit.toNanos(timestamp);
        return this;
    }

    public long getTimestamp(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(timestampNanos, TimeUnit.NANOSECONDS);
    }

    /** The value of a field of this point's data type (to read or to set). */
    @NonNull
    public Value getValue(@NonNull Field field) {
        Value value = values.get(field);
        if (value == null) {
            throw new IllegalArgumentException(field + " is not a field of " + getDataType());
        }
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        return "DataPoint{" + values + "@" + timestampNanos + "ns " + dataSource + "}";
    }
}
