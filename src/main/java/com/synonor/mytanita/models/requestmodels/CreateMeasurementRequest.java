package com.synonor.mytanita.models.requestmodels;

import com.synonor.mytanita.models.BaseModel;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.MeasurementEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The API request model for a measurement.
 */
public class CreateMeasurementRequest extends BaseCreateRequest {

    //region Fields

    /** The Date Time of the measurement. */
    private long datetime;

    /**
     * The number of this measurement.
     */
    private int number;

    /** The available device abbreviation that performed the measurement. */
    private String availableDeviceAbbrv;

    /**
     * The server ID of the user profile in which this measurement was done.
     */
    private int userProfileId;

    /** The measurement entries. */
    private List<CreateEntryRequest> measurementEntries;

    //endregion

    //region Getters & setters

    public String getAvailableDeviceAbbrv() {
        return availableDeviceAbbrv;
    }

    public long getDatetime() {
        return datetime;
    }

    public List<CreateEntryRequest> getMeasurementEntries() {
        return measurementEntries;
    }

    public int getNumber() {
        return number;
    }

    public int getUserProfileId() {
        return userProfileId;
    }

    public void setAvailableDeviceAbbrv(String availableDeviceAbbrv) {
        this.availableDeviceAbbrv = availableDeviceAbbrv;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setMeasurementEntries(List<CreateEntryRequest> measurementEntries) {
        this.measurementEntries = measurementEntries;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setUserProfileId(int userProfileId) {
        this.userProfileId = userProfileId;
    }

    //endregion

    public CreateMeasurementRequest(Measurement measurement) {
        // Creates the whole measurement as nested requests: measurement, then its entries, then
        // each entry's body parts.
        super(measurement);

        this.setDatetime(measurement.getDatetime());
        this.setNumber(measurement.getNumber());
        this.setAvailableDeviceAbbrv(measurement.getAvailableDeviceAbbrv());

        // With no linked profile, userProfileId stays 0; it holds the server ID, not the local
        // one.
        BaseModel userProfile = measurement.getUserProfile();
        if(userProfile != null) {
            this.setUserProfileId(userProfile.getServerId());
        }

        // Unlike CreateEntryRequest, the list is always created, so a measurement without entries
        // sends an empty list and not a missing field.
        this.measurementEntries = new ArrayList<>();
        List<MeasurementEntry> entries = measurement.getMeasurementEntries(false);
        if(entries != null) {
            for (MeasurementEntry entry : entries) {
                measurementEntries.add(new CreateEntryRequest(entry));
            }
        }
    }
}
