package com.synonor.mytanita.models.requestmodels;

/**
 * The API request model for a user.
 */
public class CreateUserRequest {

    //region Fields

    /**
     * The user's email
     */
    private String email;

    /**
     * The user's password
     */
    private String password;

    /**
     * The user's name.
     */
    private String name;

    /**
     * The weight unit.
     */
    private String weightUnit;

    /**
     * The length unit.
     */
    private String lengthUnit;

    /**
     * The user's sex.
     */
    private String sex;

    /**
     * The user's height.
     */
    private int height;

    /**
     * The user's birthday.
     */
    private long birthday;

    /**
     * The user's activity level.
     */
    private int activityLevel;

    /**
     * The length of a step when walking.
     */
    private int stepsLengthWalking;

    /**
     * The length of a step when running.
     */
    private int stepsLengthRunning;

    /** Whether this account is active or not. */
    private boolean active;

    /** The ID of this user's user profile. */
    private int userProfileId;

    //endregion

    //region Getters & setters

    public int getActivityLevel() {
        return activityLevel;
    }

    /**
     * Birthday is a long here, while UserProfile stores it as an int.
     */
    public long getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Height is an int here, while UserProfile keeps it as a Double, so a caller filling this
     * request must convert the value.
     */
    public int getHeight() {
        return height;
    }

    public String getLengthUnit() {
        return lengthUnit;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Sex is a string here, as in UserProfile's server form, and not the local 1/2 code.
     */
    public String getSex() {
        return sex;
    }

    public int getStepsLengthRunning() {
        return stepsLengthRunning;
    }

    public int getStepsLengthWalking() {
        return stepsLengthWalking;
    }

    /**
     * The only ID this request carries; it has no external or server ID of its own, because it
     * does not extend BaseCreateRequest.
     */
    public int getUserProfileId() {
        return userProfileId;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    /**
     * Sent as a boolean, unlike the 0/1 int that UserProfile stores locally.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setActivityLevel(int activityLevel) {
        this.activityLevel = activityLevel;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLengthUnit(String lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStepsLengthRunning(int stepsLengthRunning) {
        this.stepsLengthRunning = stepsLengthRunning;
    }

    public void setStepsLengthWalking(int stepsLengthWalking) {
        this.stepsLengthWalking = stepsLengthWalking;
    }

    public void setUserProfileId(int userProfileId) {
        this.userProfileId = userProfileId;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    //endregion

}
