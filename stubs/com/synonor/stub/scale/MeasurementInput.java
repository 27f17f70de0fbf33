/*
 * Stand-in for the SYNONOR Bluetooth LE body composition scale (test and demo use only): the
 * values one measurement on the stand-in scale gives, in the units the scale sends (kg, %, kcal).
 * The scale adds the date (its clock, unless date is set) and the BMI (from the height the app
 * wrote to the user's slot). Wire resolution: weight, muscle and bone mass 0.01; body fat, body
 * water, visceral fat and BMI 0.1.
 */
package com.synonor.stub.scale;

import java.util.Date;

public final class MeasurementInput {

    /** Index into the per-segment arrays. */
    public enum Segment { RIGHT_LEG, LEFT_LEG, RIGHT_ARM, LEFT_ARM, TRUNK }

    public double weight;
    public double bodyFat;
    public double bodyWater;
    public double muscleMass;
    public double boneMass;
    public double visceralFat;
    public int basalMetabolicRate;
    public int metabolicAge;
    public int muscleQuality;
    /** 0..5 */
    public int bodyFatJudgement;
    /** -4..4 */
    public int muscleMassScore;
    /** Heart rate; 0 means none. */
    public int pulse;

    /** Per segment (by Segment ordinal), or null when the model does not measure segments. */
    public double[] segmentBodyFat;
    public int[] segmentBodyFatJudgement;
    public double[] segmentMuscleMass;
    public int[] segmentMuscleMassJudgement;
    /** Arms and legs only; the TRUNK entry is not sent. */
    public int[] segmentMuscleQuality;
    public int[] segmentMuscleQualityJudgement;

    /** When the measurement was taken; null means now by the scale's clock. */
    public Date date;

    public MeasurementInput() {
    }

    public MeasurementInput(double weight, double bodyFat, double bodyWater, double muscleMass, double boneMass,
                            double visceralFat, int basalMetabolicRate, int metabolicAge) {
        this.weight = weight;
        this.bodyFat = bodyFat;
        this.bodyWater = bodyWater;
        this.muscleMass = muscleMass;
        this.boneMass = boneMass;
        this.visceralFat = visceralFat;
        this.basalMetabolicRate = basalMetabolicRate;
        this.metabolicAge = metabolicAge;
    }
}
