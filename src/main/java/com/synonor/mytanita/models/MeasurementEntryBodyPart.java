/*
 * Maps one per-body-part result of a measurement entry, made of a judgement code and a value, to
 * the measurement_entry_body_part table. Each row links to its parent entry by measurementEntryId
 * and to a body part by bodypartId. The abbreviation is not stored; getBodyPartAbbrv derives it
 * lazily from the id. syncWithServerValues works the other way, filling a missing id from an
 * abbreviation sent by the server. MeasurementEntry.getMeasurementsBodyParts obtains lists of
 * these objects through the body-part DAO.
 */
package com.synonor.mytanita.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.synonor.mytanita.common.enums.StaticBodyPart;

public class MeasurementEntryBodyPart extends BaseModel {
    //region Class Properties
    private int judgement;
    private double value;
    /**
     * Not a column. It comes from a server payload or a setter, or it is derived from bodypartId
     * on demand.
     */
    private String bodyPartAbbrv;
    private int bodypartId;
    private int measurementEntryId;

    /**
     * Resolved lazily from bodypartId and cached.
     */
    private transient StaticBodyPart bodyPart;
    //endregion

    //region Constructors
    public MeasurementEntryBodyPart(Cursor cursor) {
        // No abbreviation is read from the row. getBodyPartAbbrv rebuilds it from bodypart_id.
        super(cursor);
        setJudgement(cursor.getInt(cursor.getColumnIndex("judgement")));
        setValue(cursor.getDouble(cursor.getColumnIndex("value")));
        setBodypartId(cursor.getInt(cursor.getColumnIndex("bodypart_id")));
        setMeasurementEntryId(cursor.getInt(cursor.getColumnIndex("measuremententry_id")));
    }

    public MeasurementEntryBodyPart() {
        // Base empty constructor
    }
    //endregion

    //region Class Methods
    public StaticBodyPart getBodyPart() {
        if (this.bodyPart == null) {
            // Looks up by id, so no null guard is needed. A null result is not cached and the
            // lookup repeats on the next call.
            this.bodyPart = StaticBodyPart.Companion.getBodyPartById(this.bodypartId);
        }

        return bodyPart;
    }
    public String getBodyPartAbbrv() {
        // Derives the abbreviation only when none is set, so an abbreviation from the server is
        // kept even if it disagrees with bodypartId.
        if (this.bodyPartAbbrv == null && this.getBodyPart() != null) {
            this.bodyPartAbbrv = this.bodyPart.getAbbrv();
        }

        return this.bodyPartAbbrv;
    }
    public int getBodypartId() {
        return bodypartId;
    }
    public int getJudgement() {
        return judgement;
    }
    public int getMeasurementEntryId() {
        return measurementEntryId;
    }
    public double getValue() {
        return this.value;
    }
    public void setBodyPart(StaticBodyPart bodyPart) {
        // Does not change bodypartId, and toContentValues writes only the id, so a body part set
        // here is not persisted on its own.
        this.bodyPart = bodyPart;
    }
    public void setBodyPartAbbrv(String bodyPartAbbrv) {
        this.bodyPartAbbrv = bodyPartAbbrv;
    }
    public void setBodypartId(int bodypartId) {
        this.bodypartId = bodypartId;
    }
    public void setJudgement(int judgement) {
        this.judgement = judgement;
    }
    public void setMeasurementEntryId(int measurementEntryId) {
        this.measurementEntryId = measurementEntryId;
    }
    public void setValue(double value) {
        this.value = value;
    }
    //endregion

    //region Overrides
    @Override
    public void syncWithServerValues() {
        super.syncWithServerValues();

        // Only a zero id is replaced. Example: bodypartId 0 with a known abbreviation takes that
        // body part's id. A null or unknown abbreviation leaves it at 0, which is then written as
        // bodypart_id.
        if (this.bodypartId == 0) {
            StaticBodyPart staticBodyPart;
            staticBodyPart = this.bodyPartAbbrv == null ? null : StaticBodyPart.Companion.getBodyPartByAbbrv(this.bodyPartAbbrv);

            if (staticBodyPart != null) {
                this.bodypartId = staticBodyPart.getId();
            }
        }
    }
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("server_id", getServerId());
        values.put("synced_server", getSyncedToServer());
        values.put("external_id", getExternalId());
        values.put("judgement", getJudgement());
        values.put("value", getValue());
        values.put("bodypart_id", getBodypartId());
        values.put("measuremententry_id", getMeasurementEntryId());

        return values;
    }
    //endregion

    //region Parent Implementation
    @Override
    public String getTableName() {
        return "measurement_entry_body_part";
    }
    //endregion
}
