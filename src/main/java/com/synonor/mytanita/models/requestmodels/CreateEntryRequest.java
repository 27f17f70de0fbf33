package com.synonor.mytanita.models.requestmodels;

import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.MeasurementEntryBodyPart;

import java.util.ArrayList;
import java.util.List;

/**
 * The API request model for an entry.
 */
public class CreateEntryRequest extends BaseCreateRequest {

    //region Fields

    /** The measurement result value. */
    private double value;

    /**
     * The judgment of the result value.
     */
    private int judgment;

    /**
     * The available indicator abbreviation to identify the type of the Measurement
     */
    private String indicatorAbbrv;

    /** The measurements for each body part. */
    private List<CreateEntryBodyPartRequest> measurementsBodyParts;

    //endregion

    //region Getters & setters

    public String getIndicatorAbbrv() {
        return indicatorAbbrv;
    }

    public int getJudgment() {
        return judgment;
    }

    public List<CreateEntryBodyPartRequest> getMeasurementsBodyParts() {
        return measurementsBodyParts;
    }

    public double getValue() {
        return value;
    }

    public void setIndicatorAbbrv(String indicatorAbbrv) {
        this.indicatorAbbrv = indicatorAbbrv;
    }

    public void setJudgment(int judgment) {
        this.judgment = judgment;
    }

    public void setMeasurementsBodyParts(List<CreateEntryBodyPartRequest> measurementsBodyParts) {
        this.measurementsBodyParts = measurementsBodyParts;
    }

    public void setValue(double value) {
        this.value = value;
    }

    //endregion

    public CreateEntryRequest() {
    }

    /**
     * The judgment field is never copied from the entry and stays 0.
     */
    public CreateEntryRequest(MeasurementEntry measurementEntry) {
        super(measurementEntry);

        this.setValue(measurementEntry.getValue());
        this.setIndicatorAbbrv(measurementEntry.getIndicatorAbbrv());

        // When the entry returns null parts, measurementsBodyParts is left null instead of empty,
        // so the JSON request leaves the list out.
        List<MeasurementEntryBodyPart> parts = measurementEntry.getMeasurementsBodyParts(false);
        if(parts != null) {
            measurementsBodyParts = new ArrayList<>();
            for(MeasurementEntryBodyPart entryBodyPart : parts) {
                // Each body part is converted one to one, and the order of the entry's list is
                // kept.
                measurementsBodyParts.add(new CreateEntryBodyPartRequest(entryBodyPart));
            }
        }
    }
}
