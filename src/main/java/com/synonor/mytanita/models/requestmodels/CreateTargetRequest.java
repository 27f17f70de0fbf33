package com.synonor.mytanita.models.requestmodels;

import com.synonor.mytanita.models.BaseModel;
import com.synonor.mytanita.models.Target;

/**
 * The API request model for a target.
 */
public class CreateTargetRequest extends BaseCreateRequest {

    //region Fields

    /** The expected value */
    private Double value;

    /**
     * The available indicator abbreviation, related to the value, to identify the type of the Target.
     */
    private String indicatorAbbrv;

    /** The server ID of the user profile to which this target is associated */
    private int userProfileId;

    /** The type of target. */
    private int targetLower;

    /**
     * Whether the target has been reached.
     */
    private boolean targetDone;

    //endregion

    //region Getters & setters

    @Override
    public String getExternalId() {
        return externalId;
    }

    public String getIndicatorAbbrv() {
        return indicatorAbbrv;
    }

    public int getTargetLower() {
        return targetLower;
    }

    public int getUserProfileId() {
        return userProfileId;
    }

    public Double getValue() {
        return value;
    }

    public boolean isTargetDone() {
        return targetDone;
    }

    @Override
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setIndicatorAbbrv(String indicatorAbbrv) {
        this.indicatorAbbrv = indicatorAbbrv;
    }

    public void setTargetDone(boolean targetDone) {
        this.targetDone = targetDone;
    }

    public void setTargetLower(int targetLower) {
        this.targetLower = targetLower;
    }

    public void setUserProfileId(int userProfileId) {
        this.userProfileId = userProfileId;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    //endregion

    public CreateTargetRequest() {
    }

    public CreateTargetRequest(Target target) {
        super(target);

        // value is a boxed Double, so a null target value is passed on as null.
        this.setValue(target.getValue());
        this.setIndicatorAbbrv(target.getIndicatorAbbrv());
        this.setTargetLower(target.getTargetLower());
        // The stored int flag becomes a boolean for the API; any non-zero value means the target
        // is done.
        this.setTargetDone(target.getTargetDone() != 0);
        // With no linked profile, userProfileId stays 0; otherwise it takes the profile's server
        // ID, not its local ID.
        BaseModel userProfile = target.getUserProfile();
        if(userProfile != null) {
            this.setUserProfileId(userProfile.getServerId());
        }
    }
}
