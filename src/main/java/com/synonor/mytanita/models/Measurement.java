/*
 * Represents a stored measurement session for a user profile on a device type, with its timestamp,
 * number, MTP flag and list of entries. Entries, the profile and the device type are loaded lazily
 * through AppContainer and StaticDevice and then cached in fields. A device can be known by id or
 * by abbreviation, and getAvailableDeviceId fills in the id from the abbreviation when needed.
 * After server data arrives, syncWithServerValues remaps ids to local ones before toContentValues
 * writes the row.
 */
package com.synonor.mytanita.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.helpers.AppContainer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Measurement extends BaseModel {

    private int datetime;

    private int number;

    private int userProfileId;

    private boolean mtp;

    /**
     * Transient fields are skipped by Gson, and none of them is written to the database.
     */
    private transient boolean showMonth;

    private int availableDeviceId;

    private String availableDeviceAbbrv;

    private transient UserProfile userProfile;

    private List<MeasurementEntry> measurementEntries;

    private transient StaticDevice availableDevice;

    /**
     * Implicitly calls BaseModel(), so a new measurement gets id 0 and a random external id.
     */
    public Measurement() {
    }

    public Measurement(Cursor cursor) {
        super(cursor);
        setDatetime(cursor.getInt(cursor.getColumnIndex("datetime")));
        setNumber(cursor.getInt(cursor.getColumnIndex("number")));
        setAvailableDeviceId(cursor.getInt(cursor.getColumnIndex("availabledevice_id")));
        setUserProfileId(cursor.getInt(cursor.getColumnIndex("userprofile_id")));

        int mtpIndex = cursor.getColumnIndex("mtp");
        // mtp is an optional column that stores 1 for true, matching toContentValues.
        if (mtpIndex > -1) {
            setMtp(cursor.getInt(mtpIndex) == 1);
        }
    }

    public static List<MeasurementEntry> sortEntries(List<MeasurementEntry> entries) {
        // Entries missing an indicator compare equal to every other entry. E.g. indicator orders
        // 3, -1, 1 sort to 1, 3, -1.
        Comparator<MeasurementEntry> c = (e1, e2) -> {
            StaticIndicator i1 = e1.getIndicator();
            StaticIndicator i2 = e2.getIndicator();

            if (i1 != null && i2 != null) {
                int v1 = i1.getOrder();
                int v2 = i2.getOrder();

                // sort by index
                if (v1 == v2) {
                    // same index: shorter label first
                    return i1.getAbbrv().length() == i2.getAbbrv().length() ? 0 : (i1.getAbbrv().length() < i2.getAbbrv().length() ? -1 : 1);
                }

                // an index of -1 goes last
                if (v1 == -1) return 1;
                if (v2 == -1) return -1;

                return v1 < v2 ? -1 : 1;
            }

            return 0;
        };

        // Sorts the given list in place and returns that same list.
        Collections.sort(entries, c);

        return entries;
    }

    public StaticDevice getAvailableDevice() {
        if (availableDevice == null) {
            availableDevice = StaticDevice.Companion.getDeviceById(availableDeviceId);
        }
        return availableDevice;
    }

    public String getAvailableDeviceAbbrv() {
        if (availableDeviceAbbrv == null && getAvailableDevice() != null) {
            this.availableDeviceAbbrv = availableDevice.getAbbrv();
        }
        return availableDeviceAbbrv;
    }

    public int getAvailableDeviceId() {
        if (availableDeviceId == 0) {
            // Server data may carry only the abbreviation. While the id is 0 it is resolved from
            // the abbreviation and stored.
            StaticDevice device = availableDeviceAbbrv == null ? null : StaticDevice.Companion.getDeviceByAbbrv(availableDeviceAbbrv);
            if (device != null) {
                availableDeviceId = device.getId();
            }
        }
        return availableDeviceId;
    }

    public int getDatetime() {
        return this.datetime;
    }

    public MeasurementEntry getEntryByIndicator(StaticIndicator ind) {
        // Loads the entries from the DAO if none are held yet.
        if (getMeasurementEntries() == null) {
            return null;
        }
        for (MeasurementEntry e : measurementEntries) {
            if (e.getIndicatorId() == ind.getId()) {
                return e;
            }
        }

        return null;
    }

    public List<MeasurementEntry> getMeasurementEntries() {
        return getMeasurementEntries(true);
    }

    public List<MeasurementEntry> getMeasurementEntries(boolean fetch) {
        // With fetch false the held list is returned as is, possibly null. With fetch true a null
        // list is loaded once by local id and kept.
        if (fetch && measurementEntries == null) {
            measurementEntries = AppContainer.getInstance().getMeasurementEntryDao().getEntriesForMeasurement(getId());
        }
        return measurementEntries;
    }

    public int getNumber() {
        return number;
    }

    public List<MeasurementEntry> getSortedEntries() {
        List<MeasurementEntry> entries = getMeasurementEntries();
        // Sorting mutates the cached list, so later getMeasurementEntries calls see the sorted
        // order.
        sortEntries(entries);
        return entries;
    }

    @Override
    public String getTableName() {
        return "measurement";
    }

    public UserProfile getUserProfile() {
        if (userProfile == null) {
            userProfile = AppContainer.getInstance().findById(UserProfile.class, (long) this.userProfileId);
        }
        return userProfile;
    }

    public int getUserProfileId() {
        return this.userProfileId;
    }

    public boolean isMtp() {
        return mtp;
    }

    public boolean isShowMonth() {
        return this.showMonth;
    }

    public boolean measuredOnActivityMonitor() {
        // Reads the field directly, so an id known only through the abbreviation is not resolved
        // here.
        return (this.availableDeviceId == (StaticDevice.AM_161.getId()));
    }

    public void setAvailableDevice(StaticDevice dev) {
        this.availableDevice = dev;
    }

    public void setAvailableDeviceAbbrv(String availableDeviceAbbrv) {
        this.availableDeviceAbbrv = availableDeviceAbbrv;
    }

    public void setAvailableDeviceId(int availabledeviceid) {
        this.availableDeviceId = availabledeviceid;
    }

    public void setDatetime(int datetime) {
        this.datetime = datetime;
    }

    public void setMeasurementEntries(List<MeasurementEntry> measurementEntries) {
        this.measurementEntries = measurementEntries;
    }

    public void setMtp(boolean mtp) {
        this.mtp = mtp;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setShowMonth(boolean showMonth) {
        this.showMonth = showMonth;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
        // Keeps userProfileId in step with the object; a null profile leaves the old id in place.
        if (userProfile != null) {
            this.userProfileId = userProfile.getId();
        }
    }

    public void setUserProfileId(int userProfileId) {
        this.userProfileId = userProfileId;
    }

    @Override
    public void syncWithServerValues() {
        super.syncWithServerValues();
        // At this point userProfileId holds the server's id. It is swapped for the local profile
        // id when a match exists and is otherwise left unchanged.
        UserProfile up = (UserProfile) AppContainer.getInstance().findByServerId(UserProfile.class, this.userProfileId);
        if (up != null) {
            userProfileId = up.getId();
        }
        // Called only for its side effect of filling availableDeviceId from the abbreviation.
        this.getAvailableDeviceId();
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put("datetime", this.getDatetime());
        values.put("number", this.getNumber());
        // Uses the getter, so a measurement known only by abbreviation still stores a device id.
        values.put("availabledevice_id", this.getAvailableDeviceId());
        values.put("userprofile_id", this.getUserProfileId());
        values.put("mtp", this.isMtp() ? 1 : 0);

        return values;
    }
}
