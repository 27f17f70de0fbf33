package com.synonor.mytanita.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.synonor.mytanita.common.enums.UnitSystem;
import com.synonor.mytanita.common.helpers.ViewUtils;

/**
 * Represents a user's profile.
 */
public class UserProfile extends BaseModel {

    //region Fields

    private String name;
    /**
     * Persisted through the "weight" column; the getter turns null into 0.0, so a missing weight
     * is always written as 0.0.
     */
    private Double weight;
    private Double height;
    /**
     * Local 1/2 code used by the database; the JSON carries it as "localSex" so that "sex" is left
     * for the server's string form.
     */
    @SerializedName("localSex")
    private int sex;
    /**
     * Server form of sex; syncWithServerValues maps "M" to 1 and any other value, null included,
     * to 2.
     */
    @SerializedName("sex")
    private String serverSex;
    private int birthday;
    private int activityLevel;
    private int stepsLengthWalking;
    private int stepsLengthRunning;
    private Double clothesWeight;
    /**
     * Local 0/1 copy of the server boolean below; the two are kept apart so the database stores an
     * int and the API sends a boolean.
     */
    @SerializedName("localClothesWeightEntered")
    private int clothesWeightEntered;
    @SerializedName("substractPhoneWeight")
    private boolean serverSubstractPhoneWeight;
    @SerializedName("active")
    private boolean serverActive;
    @SerializedName("localSubstractPhoneWeight")
    private int substractPhoneWeight;
    private String weightUnit;
    private String lengthUnit;
    @SerializedName("clothesWeightEntered")
    private boolean serverClothesWeightEntered;
    @SerializedName("localActive")
    private int active;
    /**
     * The server's "userProfileId" is read into this field, and hasSyncStatus treats the value 1
     * as the first profile.
     */
    @SerializedName("userProfileId")
    private int profileOrder;
    private int syncStatus;

    //endregion

    //region Extra fields

    /**
     * Fixed age; when greater than zero it is used instead of the age computed from the
     * birthday timestamp.
     */
    private transient int staticAge = 0;

    //endregion

    //region Relations

    private int userId;
    /**
     * Transient, so the linked user is never serialized; only userId goes into storage.
     */
    private transient User user;

    //endregion

    public UserProfile() {
        super();

        // Defaults keep a new profile usable before any data is loaded: weight 0.0 in "kg", no
        // fixed age and no clothes weight.
        weight = 0.0;
        weightUnit = "kg";
        staticAge = 0;
        clothesWeight = 0.0;
        clothesWeightEntered = 0;
    }

    //region Overriding parent methods

    /**
     * {@inheritDoc}
     */
    @Override
    public void syncWithServerValues() {
        // Runs after the parent has applied its server values; the local int and enum fields are
        // then derived from the server ones.
        super.syncWithServerValues();

        // Relations
        userId = 1; // Always the first user
        // Profile
        sex = !"M".equals(serverSex) ? 2 : 1;
        clothesWeightEntered = serverClothesWeightEntered ? 1 : 0;
        substractPhoneWeight = serverSubstractPhoneWeight ? 1 : 0;
        active = serverActive ? 1 : 0;
        // A unit given with a space is rewritten to the underscore form that getUnitSystem
        // matches, and the profile is flagged as unsynced so the corrected value is sent back.
        if("st lb".equals(weightUnit)) {
            // Patching the weight unit
            weightUnit = "st_lb";
            setSyncedToServer(0);
        }
        if("ft in".equals(lengthUnit)) {
            // Patching the length unit
            lengthUnit = "ft_in";
            setSyncedToServer(0);
        }
    }

    @Override
    public ContentValues toContentValues() {
        // Starts from the parent's columns; the keys below must match the user_profile table's
        // column names.
        ContentValues values = super.toContentValues();

        values.put("name", getName());
        // Goes through the getters rather than the fields, so null weight, height and units are
        // replaced by their defaults before they are written.
        values.put("weight", getWeight());
        values.put("height", getHeight());
        values.put("sex", getSex());
        values.put("birthday", getBirthday());
        values.put("activity_level", getActivityLevel());
        values.put("steps_length_walking", getStepsLengthWalking());
        values.put("steps_length_running", getStepsLengthRunning());
        values.put("clothes_weight", getClothesWeight());
        // This getter returns the stored flag, so the column follows clothesWeightEntered.
        values.put("clothes_weight_entered", getClothesWeightEntered());
        values.put("substract_phone_weight", getSubstractPhoneWeight());
        values.put("weight_unit", getWeightUnit());
        values.put("length_unit", getLengthUnit());
        values.put("active", getActive());
        values.put("profile_order", getProfileOrder());
        values.put("user_id", getUserId());
        values.put("sync_status", getSyncStatus());

        return values;
    }

    @Override
    public String getTableName() {
        return "user_profile";
    }

    //endregion

    //region Results

    /**
     * Gets if the user can perform a full analysis (offered only for users equal or older than
     * 18 years old).
     *
     * @return Whether the user can perform a full analysis.
     */
    public boolean canFullAnalyze() {
        // Uses staticAge when it is set, so a fixed age can override the birthday for this check.
        return getAge() >= 18;
    }

    //endregion

    //region Getters & setters

    public int getActive() {
        return active;
    }

    /**
     * Gets whether this user profile is active, as a value for the API.
     * @return {@code true} if this user profile is marked as active, {@code false} otherwise.
     */
    public boolean getActiveForAPI() {
        return active == 1;
    }

    public int getActivityLevel() {
        return activityLevel;
    }

    public int getAge() {
        // If there's a static age defined, use it; if not calculate age from birthday timestamp
        return (staticAge > 0 ? staticAge : ViewUtils.calculateAge((long) birthday));
    }

    public int getBirthday() {
        return birthday;
    }

    public Double getClothesWeight() {
        if(clothesWeight == null) {
            clothesWeight = 0.0;
        }

        return clothesWeight;
    }

    public int getClothesWeightEntered() {
        // Returns the stored 0/1 flag, whatever the clothes weight holds.
        return clothesWeightEntered;
    }

    public boolean getClothesWeightEnteredForAPI() {
        return clothesWeightEntered == 1;
    }

    public Double getHeight() {
        if (height == null) {
            // A missing height becomes 170.0 and the profile is marked unsynced, so reading the
            // height can cause an upload.
            height = 170.0;
            setSyncedToServer(0);
        }

        return height;
    }

    public String getLengthUnit() {
        if (lengthUnit == null) {
            lengthUnit = "cm";
        }

        return lengthUnit;
    }

    public String getName() {
        return name;
    }

    public int getProfileOrder() {
        return profileOrder;
    }

    public String getServerSex() {
        return serverSex;
    }
    
    public int getSex() {
        // An unset sex (0) is stored as 1 on first read, so reading it changes the object.
        if(sex == 0) {
            sex = 1;
        }

        return sex;
    }

    public String getSexForAPI() {
        // Reads the raw field and does not pass through getSex; 2 gives "F" and every other value,
        // 0 included, gives "M".
        switch (sex) {
            case 2:
                return "F";
            case 1:
            default:
                return "M";
        }
    }

    public int getStepsLengthRunning() {
        return stepsLengthRunning;
    }

    public int getStepsLengthWalking() {
        return stepsLengthWalking;
    }

    public int getSubstractPhoneWeight() {
        return substractPhoneWeight;
    }

    public boolean getSubstractPhoneWeightForAPI() {
        return substractPhoneWeight == 1;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    /**
     * The Unit system, based on the weight unit.
     * @return The unit system.
     */
    public UnitSystem getUnitSystem() {
        // Throws a NullPointerException if weightUnit is null, because switching on a null String
        // fails; getWeightUnit is the null-safe way to read it.
        switch (weightUnit) {
            case "st_lb":
                return UnitSystem.BRITISH_IMPERIAL;
            case "lb":
                return UnitSystem.IMPERIAL;
            case "kg":
            default:
                return UnitSystem.METRIC;
        }
    }

    /**
     * The user this profile belongs to.
     * @return The user this profile belongs to.
     */
    public User getUser() {
        return user;
    }

    /**
     * The ID of the user this profile belongs to.
     * @return The ID of the user this profile belongs to.
     */
    public int getUserId() {
        return userId;
    }

    public Double getWeight() {
        if(weight == null) {
            weight = 0.0;
        }

        return weight;
    }

    public String getWeightUnit() {
        if (weightUnit == null) {
            weightUnit = "kg";
        }

        return weightUnit;
    }

    /**
     * Checks if this is the first user profile and its sync status is 3 or 2.
     * @return {@code true} if so, {@code false} otherwise.
     */
    public boolean hasSyncStatus() {
        // Sync status 2 or 3 counts only when profileOrder is 1.
        return (profileOrder == 1 && (syncStatus == 3 || syncStatus == 2)) ;
    }

    public boolean isActive() {
        return active == 1;
    }

    /**
     * Gets whether the server marks this user profile as the active one.
     * @return {@code true} if the server marks this user profile as active, {@code false} otherwise.
     */
    public boolean isServerActive() {
        return serverActive;
    }

    public boolean isServerClothesWeightEntered() {
        return serverClothesWeightEntered;
    }

    public boolean isServerSubstractPhoneWeight() {
        return serverSubstractPhoneWeight;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setActiveFromAPI(boolean active) {
        this.active = active ? 1 : 0;
    }

    public void setActivityLevel(int activityLevel) {
        this.activityLevel = activityLevel;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public void setClothesWeight(Double clothesWeight) {
        this.clothesWeight = clothesWeight;
    }

    public void setClothesWeightEntered(int clothesWeightEntered) {
        this.clothesWeightEntered = clothesWeightEntered;
    }

    public void setClothesWeightEnteredFromAPI(boolean clothesWeightEntered) {
        this.clothesWeightEntered = clothesWeightEntered ? 1 : 0;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setLengthUnit(String lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfileOrder(int profileOrder) {
        this.profileOrder = profileOrder;
    }

    public void setServerActive(boolean serverActive) {
        this.serverActive = serverActive;
    }

    public void setServerClothesWeightEntered(boolean serverClothesWeightEntered) {
        this.serverClothesWeightEntered = serverClothesWeightEntered;
    }

    public void setServerSex(String serverSex) {
        this.serverSex = serverSex;
    }

    public void setServerSubstractPhoneWeight(boolean serverSubstractPhoneWeight) {
        this.serverSubstractPhoneWeight = serverSubstractPhoneWeight;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStaticAge(int staticAge) {
        this.staticAge = staticAge;
    }

    public void setStepsLengthRunning(int stepsLengthRunning) {
        this.stepsLengthRunning = stepsLengthRunning;
    }

    public void setStepsLengthWalking(int stepsLengthWalking) {
        this.stepsLengthWalking = stepsLengthWalking;
    }

    public void setSubstractPhoneWeight(int substractPhoneWeight) {
        this.substractPhoneWeight = substractPhoneWeight;
    }

    public void setSubstractPhoneWeightFromAPI(boolean substractPhoneWeight) {
        this.substractPhoneWeight = substractPhoneWeight ? 1 : 0;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setUser(User user) {
        this.user = user;
        // The user must not be null; userId is taken from it so that the two stay in step.
        this.userId = user.getId();
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    //endregion

    //region Constructors

    public UserProfile(Cursor item) {
        super(item);

        // getColumnIndex returns -1 for a missing column; only sync_status below checks for that.
        this.setName(item.getString(item.getColumnIndex("name")));
        this.setWeight(item.getDouble(item.getColumnIndex("weight")));
        // Cursor.getDouble returns 0.0 for SQL NULL, so a stored null height is read as 0.0 and
        // the 170.0 default is never applied here.
        this.setHeight(item.getDouble(item.getColumnIndex("height")));
        this.setSex(item.getInt(item.getColumnIndex("sex")));
        // The server-side fields are filled from the local ints just read, so each setter has to
        // follow its matching local setter.
        this.setServerSex(this.getSexForAPI());
        this.setBirthday(item.getInt(item.getColumnIndex("birthday")));
        this.setActivityLevel(item.getInt(item.getColumnIndex("activity_level")));
        this.setStepsLengthWalking(item.getInt(item.getColumnIndex("steps_length_walking")));
        this.setStepsLengthRunning(item.getInt(item.getColumnIndex("steps_length_running")));
        this.setClothesWeight(item.getDouble(item.getColumnIndex("clothes_weight")));
        this.setClothesWeightEntered(item.getInt(item.getColumnIndex("clothes_weight_entered")));
        this.setServerClothesWeightEntered(this.getClothesWeightEnteredForAPI());
        this.setSubstractPhoneWeight(item.getInt(item.getColumnIndex("substract_phone_weight")));
        this.setServerSubstractPhoneWeight(this.getSubstractPhoneWeightForAPI());
        this.setWeightUnit(item.getString(item.getColumnIndex("weight_unit")));
        this.setLengthUnit(item.getString(item.getColumnIndex("length_unit")));
        this.setActive(item.getInt(item.getColumnIndex("active")));
        this.setServerActive(this.getActiveForAPI());
        this.setProfileOrder(item.getInt(item.getColumnIndex("profile_order")));
        this.setUserId(item.getInt(item.getColumnIndex("user_id")));
        // sync_status may be absent from the cursor; syncStatus then keeps its default of 0.
        int index = item.getColumnIndex("sync_status");
        if(index > -1) {
            this.setSyncStatus(item.getInt(index));
        }
    }

    //endregion
}
