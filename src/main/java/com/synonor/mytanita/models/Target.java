/*
 * Represents a user's goal value for one indicator, stored in the target table and exchanged with
 * the server. Locally, completion is the int targetDone. The server sends a boolean under the JSON
 * name targetDone, which Gson maps to serverTargetDone, while the local field is renamed
 * localTargetDone so the two names do not collide. syncWithServerValues must run on a deserialized
 * server object before it is saved: it swaps the server's user profile id for the local one, fills
 * a missing indicator id from the abbreviation, and copies the server's completion flag into
 * targetDone. sortTargets orders a list by indicator order.
 */
package com.synonor.mytanita.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.helpers.AppContainer;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Target extends BaseModel {
    // region Class Properties
    @SerializedName("localTargetDone") private int targetDone;
    /**
     * Defaults to 2 in the no-argument constructor. The cursor constructor overwrites it from
     * target_lower.
     */
    private int targetLower;
    private Double value;
    private int indicatorId;
    private String indicatorAbbrv;
    /**
     * Holds the server's profile id from deserialization until syncWithServerValues replaces it
     * with the local id.
     */
    private int userProfileId;

    /**
     * Not a column. It only feeds targetDone during sync.
     */
    @SerializedName("targetDone")  private boolean serverTargetDone;
    private transient UserProfile userProfile;
    private transient StaticIndicator indicator;
    //endregion

    //region Constructors
    public Target(Cursor cursor) {
        super(cursor);
        setValue(cursor.getDouble(cursor.getColumnIndex("value")));
        setTargetDone(cursor.getInt(cursor.getColumnIndex("target_done")));
        setTargetLower(cursor.getInt(cursor.getColumnIndex("target_lower")));
        setIndicatorId(cursor.getInt(cursor.getColumnIndex("indicator_id")));
        setUserProfileId(cursor.getInt(cursor.getColumnIndex("userprofile_id")));
    }

    /**
     * Unlike the cursor constructor, this sets defaults: targetLower 2 and targetDone 0.
     */
    public Target() {
        super();
        this.targetLower = 2;
        this.targetDone = 0;
    }
    //endregion

    //region Class Methods
    public StaticIndicator getIndicator() {
        if (this.indicator == null) {
            this.indicator = StaticIndicator.getIndicatorById(this.indicatorId);
        }

        return this.indicator;
    }
    public String getIndicatorAbbrv() {
        if (this.indicatorAbbrv == null && this.getIndicator() != null) {
            this.indicatorAbbrv = this.indicator.getAbbrv();
        }

        return this.indicatorAbbrv;
    }
    public int getIndicatorId() {
        return this.indicatorId;
    }
    public int getTargetDone() {
        return this.targetDone;
    }
    public int getTargetLower() {
        return this.targetLower;
    }
    public UserProfile getUserProfile() {
        if (this.userProfile == null) {
            // Loads the profile by local id, so it gives a correct result only after sync has
            // mapped the id. A null result is not cached.
            this.userProfile = AppContainer.getDatabase().findById(UserProfile.class, this.userProfileId);
        }

        return this.userProfile;
    }
    public int getUserProfileId() {
        return this.userProfileId;
    }
    public Double getValue() {
        return this.value;
    }
    public boolean isServerTargetDone() {
        return serverTargetDone;
    }
    public void setIndicator(StaticIndicator indicator) {
        this.indicator = indicator;
        // Keeps indicatorId in step with the object. A null argument throws NullPointerException.
        this.indicatorId = indicator.getId();
    }
    public void setIndicatorAbbrv(String indicatorAbbrv) {
        this.indicatorAbbrv = indicatorAbbrv;
    }
    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
    }
    public void setServerTargetDone(boolean serverTargetDone) {
        this.serverTargetDone = serverTargetDone;
    }
    public void setTargetDone(int targetDone) {
        this.targetDone = targetDone;
    }
    public void setTargetLower(int targetLower) {
        this.targetLower = targetLower;
    }
    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
        // Keeps userProfileId in step with the object. A null argument throws
        // NullPointerException.
        this.userProfileId = this.userProfile.getId();
    }
    public void setUserProfileId(int userProfileId) {
        this.userProfileId = userProfileId;
    }
    public void setValue(Double value) {
        this.value = value;
    }
    //endregion

    //region Overrides
    @Override
    public void syncWithServerValues() {
        // Besides the id mapping, this unconditionally overwrites targetDone from
        // serverTargetDone: true gives 1 and false gives 0, replacing any local value.
        super.syncWithServerValues();

        // Map the server's user profile ID to the local one
        UserProfile userProfile;
        // At this point userProfileId holds the server's id, so the lookup is by server id. If no
        // local profile matches, the server id stays in the field and is saved as is.
        userProfile = (UserProfile) AppContainer.getDatabase().findByServerId(UserProfile.class, this.userProfileId);

        if (userProfile != null) {
            this.userProfileId = userProfile.getId();
        }

        // Try to set the indicator ID if it's not set
        if (this.indicatorId == 0) {
            StaticIndicator staticIndicator;
            // Example: with indicatorId 0 and a known abbreviation, indicatorId becomes that
            // indicator's id. An unknown abbreviation leaves it at 0.
            staticIndicator = StaticIndicator.getIndicatorByAbbrv(this.indicatorAbbrv);

            if (staticIndicator != null) {
                this.indicatorId = staticIndicator.getId();
            }
        }

        // Set the proper target done value
        this.targetDone = this.serverTargetDone ? 1 : 0;
    }
    @Override
    public ContentValues toContentValues() {
        // Starts from BaseModel's column values and adds the target columns to them.
        ContentValues values = super.toContentValues();
        values.put("value", getValue());
        values.put("target_done", getTargetDone());
        values.put("target_lower", getTargetLower());
        values.put("indicator_id", getIndicatorId());
        values.put("userprofile_id", getUserProfileId());
        // Stamps the save time in Unix seconds, so every write refreshes date_updated. The int
        // cast holds seconds up to 2147483647.
        values.put("date_updated", (int) (new Date().getTime() / 1000L));

        return values;
    }
    //endregion

    //region Parent Implementation
    @Override
    public String getTableName() {
        return "target";
    }
    //endregion

    //region Static Methods
    public static List<Target> sortTargets(List<Target> targets) {
        // Sorts the caller's list in place and returns that same list. Collections.sort is stable,
        // so targets that compare equal keep their input order.
        Collections.sort(targets, new Comparator<Target>() {
            @Override
            public int compare(Target target, Target target2) {
                StaticIndicator indicatorOne = target.getIndicator();
                StaticIndicator indicatorTwo = target2.getIndicator();

                // A target whose indicator cannot be resolved compares equal to every other
                // target.
                if (indicatorOne == null || indicatorTwo == null) {
                    return 0;
                } else {
                    int valOne;
                    int valTwo;

                    valOne = indicatorOne.getOrder();
                    valTwo = indicatorTwo.getOrder();

                    if (valOne == valTwo) {
                        // On equal order, the shorter abbreviation comes first. Example: two
                        // order-2 indicators with abbreviations of length 2 and 3 sort with the
                        // length-2 one first.
                        if (indicatorOne.getAbbrv().length() == indicatorTwo.getAbbrv().length()) {
                            return 0;
                        } else {
                            return indicatorOne.getAbbrv().length() < indicatorTwo.getAbbrv().length() ? -1 : 1;
                        }
                    } else {
                        // An order of -1 sorts after every other order. Example: orders 3, -1, 1
                        // sort as 1, 3, -1.
                        if (valOne == -1) {
                            return 1;
                        } else if (valTwo == -1) {
                            return -1;
                        } else {
                            return valOne < valTwo ? -1 : 1;
                        }
                    }
                }
            }
        });

        return targets;
    }
    //endregion
}
