/*
 * Maps one row of the measurement_body_part_impedance table to an object and back. The cursor
 * constructor reads the four own columns after BaseModel reads its columns, and toContentValues
 * writes the same columns plus the server id, sync flag and external id. The body part and the
 * parent MeasurementEntry are not columns. They are resolved lazily from bodyPartAbbrv and
 * measurementEntryId on first request and cached in transient fields, so serializers that honor
 * that keyword skip them.
 */
package com.synonor.mytanita.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.synonor.mytanita.common.enums.StaticBodyPart;
import com.synonor.mytanita.common.helpers.AppContainer;

public class MeasurementBodyPartImpedance extends BaseModel {
    //region Class Properties
    private double valueR;
    private double valueX;
    private String bodyPartAbbrv;
    private int measurementEntryId;

    /**
     * Cached on the first getMeasurementEntry call. setMeasurementEntryId does not clear it, so it
     * can point to a different entry than the id.
     */
    private transient MeasurementEntry measurementEntry;
    /**
     * Cached like measurementEntry. setBodyPartAbbrv does not reset it.
     */
    private transient StaticBodyPart bodyPart;
    //endregion

    //region Constructors
    public MeasurementBodyPartImpedance(Cursor cursor) {
        // The cursor must include value_r, value_x, bodypart_abbrv and measuremententry_id in
        // addition to the columns BaseModel reads.
        super(cursor);

        setValueR(cursor.getDouble(cursor.getColumnIndex("value_r")));
        setValueX(cursor.getDouble(cursor.getColumnIndex("value_x")));
        setBodyPartAbbrv(cursor.getString(cursor.getColumnIndex("bodypart_abbrv")));
        setMeasurementEntryId(cursor.getInt(cursor.getColumnIndex("measuremententry_id")));
    }
    //endregion

    //region Class Methods
    public StaticBodyPart getBodyPart() {
        if (this.bodyPart == null) {
            // A null abbreviation gives null without calling the lookup. A null lookup result is
            // not cached, so the lookup is repeated on every call until it finds a body part.
            this.bodyPart = this.bodyPartAbbrv == null ? null : StaticBodyPart.Companion.getBodyPartByAbbrv(this.bodyPartAbbrv);
        }

        return this.bodyPart;
    }
    public String getBodyPartAbbrv() {
        return bodyPartAbbrv;
    }
    public MeasurementEntry getMeasurementEntry() {
        if (this.measurementEntry == null) {
            // Queries the shared database by local id only while nothing is cached. A null result
            // leaves the field null, so the next call queries again.
            this.measurementEntry = AppContainer.getDatabase().findById(MeasurementEntry.class, this.measurementEntryId);
        }

        return measurementEntry;
    }
    public int getMeasurementEntryId() {
        return measurementEntryId;
    }
    public double getValueR() {
        return valueR;
    }
    public double getValueX() {
        return valueX;
    }
    public void setBodyPartAbbrv(String bodyPartAbbrv) {
        this.bodyPartAbbrv = bodyPartAbbrv;
    }
    public void setMeasurementEntryId(int measurementEntryId) {
        this.measurementEntryId = measurementEntryId;
    }
    public void setValueR(double valueR) {
        this.valueR = valueR;
    }
    public void setValueX(double valueX) {
        this.valueX = valueX;
    }
    //endregion

    //region Overrides
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // These column names must match those read in the cursor constructor so a saved row loads
        // back into the same values.
        values.put("server_id", getServerId());
        values.put("synced_server", getSyncedToServer());
        values.put("external_id", getExternalId());
        values.put("value_r", getValueR());
        values.put("value_x", getValueX());
        values.put("bodypart_abbrv", getBodyPartAbbrv());
        values.put("measuremententry_id", getMeasurementEntryId());

        return values;
    }
    //endregion

    //region Parent Implementation
    @Override
    public String getTableName() {
        return "measurement_body_part_impedance";
    }
    //endregion
}
