/*
 * Represents one indicator value within a measurement and is stored in the measurement_entry
 * table. Scalar columns go through the cursor constructor and toContentValues. The three
 * per-body-part lists are not columns. The plain body-part list is loaded on demand through the
 * body-part DAO by this entry's local id, while the phase and impedance lists only hold what a
 * setter or deserialization put there. The indicator is resolved lazily from indicatorId. After
 * server data is applied, syncWithServerValues fills a missing indicatorId from indicatorAbbrv.
 */
package com.synonor.mytanita.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.helpers.AppContainer;

import java.util.List;

public class MeasurementEntry extends BaseModel {
    //region Class Properties
    private Double value;
    /**
     * Kept as an int flag in the synced_google_fit column.
     */
    private int syncedToGoogleFit;
    private int measurementId;
    private int indicatorId;
    /**
     * Not a column. It is filled from the indicator on demand, or by a setter or deserialization,
     * and it is the source for indicatorId during sync.
     */
    private String indicatorAbbrv;
    /**
     * Null until first loaded or set. Once a list is cached, getMeasurementsBodyParts does not
     * query again.
     */
    private List<MeasurementEntryBodyPart> measurementsBodyParts;
    private List<MeasurementEntryBodyPart> measurementsBodyPartsPhase;
    private List<MeasurementBodyPartImpedance> measurementsBodyPartsImpedance;

    /**
     * Only set through setUserProfile. Nothing here loads it from the database.
     */
    private transient UserProfile userProfile;
    private transient Measurement measurement;
    private transient StaticIndicator indicator;
    //endregion

    //region Constructors
    public MeasurementEntry(Cursor cursor) {
        super(cursor);

        setValue(cursor.getDouble(cursor.getColumnIndex("value")));
        setSyncedToGoogleFit(cursor.getInt(cursor.getColumnIndex("synced_google_fit")));

        // Takes the measurement id from an attached Measurement when one is present, otherwise
        // from the measurement_id column.
        if (this.measurement != null) {
            setMeasurementId(this.measurement.getId());
            setMeasurement(this.measurement);
        } else {
            setMeasurementId(cursor.getInt(cursor.getColumnIndex("measurement_id")));
        }

        setIndicatorId(cursor.getInt(cursor.getColumnIndex("indicator_id")));
    }

    /**
     * Leaves every field at its default, for filling by setters or deserialization.
     */
    public MeasurementEntry() {
        // Blank constructor
    }
    //endregion

    //region Class Methods
    public StaticIndicator getIndicator() {
        // A null lookup result is not cached, so the lookup repeats on each call.
        if (this.indicator == null) {
            this.indicator = StaticIndicator.getIndicatorById(this.indicatorId);
        }

        return indicator;
    }
    public String getIndicatorAbbrv() {
        // Derives the abbreviation only when none is set, so a value from setIndicatorAbbrv or a
        // server payload is kept even if it disagrees with indicatorId.
        if (this.indicatorAbbrv == null && this.getIndicator() != null) {
            this.indicatorAbbrv = this.indicator.getAbbrv();
        }

        return indicatorAbbrv;
    }
    public int getIndicatorId() {
        return indicatorId;
    }
    public int getMeasurementId() {
        return this.measurementId;
    }
    public List<MeasurementEntryBodyPart> getMeasurementsBodyParts() {
        // This form always allows a database load. Call getMeasurementsBodyParts(false) to read
        // the current field without a query; it may then return null.
        return this.getMeasurementsBodyParts(true);
    }
    public List<MeasurementBodyPartImpedance> getMeasurementsBodyPartsImpedance() {
        return this.measurementsBodyPartsImpedance;
    }
    public List<MeasurementEntryBodyPart> getMeasurementsBodyPartsPhase() {
        return this.measurementsBodyPartsPhase;
    }
    public int getSyncedToGoogleFit() {
        return syncedToGoogleFit;
    }
    public Double getValue() {
        return this.value;
    }
    public boolean hasBodyParts() {
        // The first call loads the body parts from the database through
        // getMeasurementsBodyParts().
        return this.getMeasurementsBodyParts().size() > 0;
    }
    public void setIndicator(StaticIndicator indicator) {
        this.indicator = indicator;
    }
    public void setIndicatorAbbrv(String indicatorAbbrv) {
        this.indicatorAbbrv = indicatorAbbrv;
    }
    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
    }
    public void setMeasurement(Measurement measurement) {
        this.measurement = measurement;
        // Keeps measurementId in step with the attached object. A null argument throws
        // NullPointerException here.
        this.setMeasurementId(this.measurement.getId());
    }
    public void setMeasurementId(int measurementId) {
        this.measurementId = measurementId;
    }
    public void setMeasurementsBodyParts(List<MeasurementEntryBodyPart> measurementsBodyParts) {
        this.measurementsBodyParts = measurementsBodyParts;
    }
    public void setMeasurementsBodyPartsImpedance(List<MeasurementBodyPartImpedance> measurementsBodyPartsImpedance) {
        this.measurementsBodyPartsImpedance = measurementsBodyPartsImpedance;
    }
    public void setMeasurementsBodyPartsPhase(List<MeasurementEntryBodyPart> measurementsBodyPartsPhase) {
        this.measurementsBodyPartsPhase = measurementsBodyPartsPhase;
    }
    public void setSyncedToGoogleFit(int syncedToGoogleFit) {
        this.syncedToGoogleFit = syncedToGoogleFit;
    }
    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
    public void setValue(Double value) {
        this.value = value;
    }
    public List<MeasurementEntryBodyPart> getMeasurementsBodyParts(boolean load) {
        if (load && this.measurementsBodyParts == null) {
            // The result is cached, so rows added later are not seen unless
            // setMeasurementsBodyParts(null) clears the field first.
            this.measurementsBodyParts = AppContainer.getDatabase().getBodyPartDao().findByEntryId(this.getId());
        }

        return this.measurementsBodyParts;
    }
    public UserProfile getUserProfile() {
        return this.userProfile;
    }
    //endregion

    //region Overrides
    @Override
    public void syncWithServerValues() {
        // Runs BaseModel's sync first, then touches indicatorId only when it is 0.
        super.syncWithServerValues();

        // Try to set the indicator ID if it's not set
        if (this.indicatorId == 0) {
            StaticIndicator staticIndicator;
            // Example: with indicatorId 0 and an abbreviation that matches a known indicator,
            // indicatorId becomes that indicator's id. With an unmatched abbreviation, indicatorId
            // stays 0 and is saved as 0.
            staticIndicator = StaticIndicator.getIndicatorByAbbrv(this.indicatorAbbrv);

            if (staticIndicator != null) {
                this.indicatorId = staticIndicator.getId();
            }
        }
    }
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("server_id", getServerId());
        values.put("synced_server", getSyncedToServer());
        values.put("external_id", getExternalId());
        // Only the indicator id is persisted, not the abbreviation or any of the lists. On load
        // the abbreviation is rederived from indicator_id.
        values.put("value", getValue());
        values.put("synced_google_fit", getSyncedToGoogleFit());
        values.put("measurement_id", getMeasurementId());
        values.put("indicator_id", getIndicatorId());

        return values;
    }
    //endregion

    //region Parent Implementation
    @Override
    public String getTableName() {
        return "measurement_entry";
    }
    //endregion
}
