/*
 * Holds the finished texts and spinner positions that the profile tab binds. It is built by
 * chaining the setters, each of which returns the same object. The two static helpers turn stored
 * metric values into display text for a unit given by its identifier, and Locale.US keeps the
 * decimal separator a period on every device. Nothing here converts back to metric; the caller
 * computes every position and text.
 */
package com.synonor.mytanita.scenes.home.profile.model;

import java.util.Locale;

/**
 * What the profile tab shows of a profile: its values as texts in the profile's units and the
 * spinners' positions (the positions of the values in the spinners' string arrays).
 */
public class ProfileData {

    /**
     * Pounds per kilogram. Stones are derived from pounds at 14 lb each.
     */
    private static final double LB_PER_KG = 2.20462262;
    /**
     * Centimetres per inch, exact by definition.
     */
    private static final double CM_PER_INCH = 2.54;

    private String name;
    private String weight;
    private String height;
    private String birthDate;
    private String walkingStepLength;
    private String runningStepLength;
    private String clothingWeight;
    /**
     * Each position is a row in a spinner array where row 0 is the hint, so a model filled by the
     * presenter holds 1 or more.
     */
    private int sexPosition;
    private int weightUnitPosition;
    private int lengthUnitPosition;
    private int activityLevelPosition;
    private boolean subtractPhoneWeight;
    /**
     * receiveSync is true for sync status 2 or 3; shareSync only for 3.
     */
    private boolean receiveSync;
    private boolean shareSync;
    private boolean googleFit;

    /**
     * A mass in kg as text in the weight unit ("kg", "lb" or "st_lb").
     */
    public static String formatWeight(double kg, String weightUnit) {
        // 70 kg is 154.32 lb, shown as "154.3 lb". For st_lb it is 11 whole stones plus the 0.32
        // lb left over, "11 st 0.3 lb". Any other unit, kg included, prints "70.0 kg".
        double lb = kg * LB_PER_KG;
        switch (weightUnit) {
            case "lb":
                return String.format(Locale.US, "%.1f lb", lb);
            case "st_lb":
                return String.format(Locale.US, "%d st %.1f lb", (int) (lb / 14), lb % 14);
            default:
                return String.format(Locale.US, "%.1f kg", kg);
        }
    }

    /**
     * A length in cm as text in the length unit ("cm", "in" or "ft_in").
     */
    public static String formatLength(double cm, String lengthUnit) {
        // 175 cm is 68.90 in, shown as "68.9 in". For ft_in it is 5 whole feet plus 8.90 in
        // rounded to 9, "5' 9''". Any other unit prints whole centimetres, "175 cm".
        double inches = cm / CM_PER_INCH;
        switch (lengthUnit) {
            case "in":
                return String.format(Locale.US, "%.1f in", inches);
            case "ft_in":
                return String.format(Locale.US, "%d' %d''", (int) (inches / 12), Math.round(inches % 12));
            default:
                return String.format(Locale.US, "%.0f cm", cm);
        }
    }

    public String getName() {
        return name;
    }

    public ProfileData setName(String name) {
        this.name = name;
        return this;
    }

    public String getWeight() {
        return weight;
    }

    public ProfileData setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public String getHeight() {
        return height;
    }

    public ProfileData setHeight(String height) {
        this.height = height;
        return this;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public ProfileData setBirthDate(String birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    public String getWalkingStepLength() {
        return walkingStepLength;
    }

    public ProfileData setWalkingStepLength(String walkingStepLength) {
        this.walkingStepLength = walkingStepLength;
        return this;
    }

    public String getRunningStepLength() {
        return runningStepLength;
    }

    public ProfileData setRunningStepLength(String runningStepLength) {
        this.runningStepLength = runningStepLength;
        return this;
    }

    public String getClothingWeight() {
        return clothingWeight;
    }

    public ProfileData setClothingWeight(String clothingWeight) {
        this.clothingWeight = clothingWeight;
        return this;
    }

    public int getSexPosition() {
        return sexPosition;
    }

    public ProfileData setSexPosition(int sexPosition) {
        this.sexPosition = sexPosition;
        return this;
    }

    public int getWeightUnitPosition() {
        return weightUnitPosition;
    }

    public ProfileData setWeightUnitPosition(int weightUnitPosition) {
        this.weightUnitPosition = weightUnitPosition;
        return this;
    }

    public int getLengthUnitPosition() {
        return lengthUnitPosition;
    }

    public ProfileData setLengthUnitPosition(int lengthUnitPosition) {
        this.lengthUnitPosition = lengthUnitPosition;
        return this;
    }

    public int getActivityLevelPosition() {
        return activityLevelPosition;
    }

    public ProfileData setActivityLevelPosition(int activityLevelPosition) {
        this.activityLevelPosition = activityLevelPosition;
        return this;
    }

    public boolean isSubtractPhoneWeight() {
        return subtractPhoneWeight;
    }

    public ProfileData setSubtractPhoneWeight(boolean subtractPhoneWeight) {
        this.subtractPhoneWeight = subtractPhoneWeight;
        return this;
    }

    public boolean isReceiveSync() {
        return receiveSync;
    }

    public ProfileData setReceiveSync(boolean receiveSync) {
        this.receiveSync = receiveSync;
        return this;
    }

    public boolean isShareSync() {
        return shareSync;
    }

    public ProfileData setShareSync(boolean shareSync) {
        this.shareSync = shareSync;
        return this;
    }

    public boolean isGoogleFit() {
        return googleFit;
    }

    public ProfileData setGoogleFit(boolean googleFit) {
        this.googleFit = googleFit;
        return this;
    }
}
