// Stand-in for com.google.android.gms.fitness.data.DataSet (Google Fit): data points of one data
// source.
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints = new ArrayList<>();

    private DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @NonNull
    public static DataSet create(@NonNull DataSource dataSource) {
        return new DataSet(dataSource);
    }

    /** A new point of this set's source, not yet added. */
    @NonNull
    public DataPoint createDataPoint() {
        return new DataPoint(dataSource);
    }

    public void add(@NonNull DataPoint dataPoint) {
        // The source is compared by identity here, so a point made from a separately built source
        // with the same stream identifier is rejected, unlike Google Fit, which compares stream
        // identifiers.
        if (dataPoint.getDataSource() != dataSource) {
            throw new IllegalArgumentException("Data point is of another data source");
        }
        for (Field field : dataSource.getDataType().getFields()) {
            if (!dataPoint.getValue(field).isSet()) {
                throw new IllegalArgumentException("Data point has no value for " + field);
            }
        }
        dataPoints.add(dataPoint);
    }

    @NonNull
    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(dataPoints);
    }

    @NonNull
    public DataSource getDataSource() {
        return dataSource;
    }

    @NonNull
    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public boolean isEmpty() {
        return dataPoints.isEmpty();
    }

    @NonNull
    @Override
    public String toString() {
        return "DataSet{" + dataSource + " " + dataPoints + "}";
    }
}
