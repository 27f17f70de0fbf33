// Stand-in for com.google.android.gms.fitness.data.DataSource (Google Fit): where data points of
// one data type come from (app package, stream name, raw or derived).
package com.google.android.gms.fitness.data;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * No equals or hashCode is defined here, so two sources built alike are unequal and are different
 * keys in maps and sets, unlike Google Fit, where sources with the same stream identifier are
 * equal.
 */
public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final int type;
    private final String appPackageName;
    private final String streamName;

    private DataSource(Builder builder) {
        dataType = builder.dataType;
        type = builder.type;
        appPackageName = builder.appPackageName;
        streamName = builder.streamName;
    }

    @NonNull
    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    @NonNull
    public String getStreamName() {
        return streamName;
    }

    /** The stream identifier, made as the real one is: type:dataType:package:stream. */
    @NonNull
    public String getStreamIdentifier() {
        return (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType.getName() + ":"
                + (appPackageName == null ? "" : appPackageName) + ":" + streamName;
    }

    @NonNull
    @Override
    public String toString() {
        return "DataSource{" + getStreamIdentifier() + "}";
    }

    public static final class Builder {
        private DataType dataType;
        private int type = -1;
        private String appPackageName;
        private String streamName = "";

        public Builder() {
        }

        @NonNull
        public Builder setAppPackageName(@NonNull Context appContext) {
            appPackageName = appContext.getPackageName();
            return this;
        }

        @NonNull
        public Builder setAppPackageName(@NonNull String packageName) {
            appPackageName = packageName;
            return this;
        }

        @NonNull
        public Builder setDataType(@NonNull DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        @NonNull
        public Builder setStreamName(@NonNull String streamName) {
            this.streamName = streamName;
            return this;
        }

        @NonNull
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        @NonNull
        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            if (type < 0) {
                throw new IllegalStateException("Must set data source type");
            }
            return new DataSource(this);
        }
    }
}
