/*
 * Exposes one measurement record as typed getters and setters over key-value storage inherited
 * from MeasurementData. Each value accessor maps to one fixed integer key and hands it to
 * getString, getInt, getList, putString or putInt in the base class. The class declares no fields
 * of its own. Quantities travel as strings, judgements and scores as ints, and series as raw
 * Lists. Unit accessors never read stored values: they ask TNTUnit for a label derived from the
 * inherited deviceType, or return the fixed string "cnt". A getter and its matching setter use the
 * same key number, so a value written through one is read back through the other.
 */
package jp.co.synonor.comm.ble;

import java.util.List;

/**
 * Every accessor is a one-line delegation to the superclass or to TNTUnit. The key number is the
 * only link between a getter and its setter, so changing a key in one place without the other
 * splits the pair across two storage slots.
 */
public class TNTMeasurementInformation extends MeasurementData{

    /**
     * deviceType goes straight to the superclass. Every unit getter that is not fixed to "cnt"
     * passes that same field to TNTUnit, so unit labels follow whatever deviceType holds rather
     * than anything stored under a key.
     */
    public TNTMeasurementInformation(int deviceType) {
        super(deviceType);
    }

    /**
     * List getters pass only the key to getList, with no second argument as the scalar getters
     * have. The result is a raw List, so callers must cast elements themselves to whatever type
     * the base class keeps under that key.
     */
    public List getActivityEnergyExpenditureLivingArray() {
        return getList(25407);
    }

    /**
     * The walking, running and living energy series, basal metabolic rate, resting metabolism and
     * daily caloric intake all call TNTUnit.getEnergyUnit with the same deviceType, so they always
     * share one label.
     */
    public String getActivityEnergyExpenditureLivingUnit() {
        return TNTUnit.getEnergyUnit(deviceType);
    }

    /**
     * The running, walking and living energy series sit on neighbouring keys 25405, 25406 and
     * 25407, in that order rather than the alphabetical order of the methods. Swapping two of the
     * numbers would exchange the series with nothing here to catch it.
     */
    public List getActivityEnergyExpenditureRunningArray() {
        return getList(25405);
    }

    public String getActivityEnergyExpenditureRunningUnit() {
        return TNTUnit.getEnergyUnit(deviceType);
    }

    public List getActivityEnergyExpenditureWalkingArray() {
        return getList(25406);
    }

    public String getActivityEnergyExpenditureWalkingUnit() {
        return TNTUnit.getEnergyUnit(deviceType);
    }

    /**
     * Scores and judgements are ints read with getInt, with 0 as the second argument. For example,
     * setAthleteIndex(85) writes through putInt under 24684, and getAthleteIndex() reads that same
     * key back through getInt.
     */
    public int getAthleteIndex() {
        return getInt(24684,0);
    }

    public int getAthleteJudgement() {
        return getInt(24685,0);
    }

    public int getBalanceArm() {
        return getInt(24925,0);
    }

    public int getBalanceLeg() {
        return getInt(24926,0);
    }

    /**
     * Measured quantities are carried as strings and read with null as the second argument to
     * getString. No parsing or formatting happens in this class, so a caller turning the text into
     * a number must handle null and non-numeric results itself.
     */
    public String getBasalMetabolicRate() {
        return getString(24615,null);
    }

    public int getBasalMetabolicRateJudgement() {
        return getInt(24623,0);
    }

    public String getBasalMetabolicRateUnit() {
        return TNTUnit.getEnergyUnit(deviceType);
    }

    /**
     * The whole-body fat mass has its own key, separate from the five segment keys read below. The
     * class never sums the segments, so the total and the parts are stored and returned
     * independently and may disagree.
     */
    public String getBodyFatMass() {
        return getString(24656,null);
    }

    /**
     * Segment keys form blocks that start 6 apart: right foot from 24625, left foot 24631, right
     * arm 24637, left arm 24643, trunk 24649. Within a block, offset 0 is fat mass, 1 FFM, 2
     * muscle mass, 3 fat score and 4 muscle score. For example, the left arm muscle score is 24643
     * + 4 = 24647.
     */
    public String getBodyFatMassLeftArm() {
        return getString(24643,null);
    }

    /**
     * Every segment mass unit, whether fat, FFM or muscle, comes from TNTUnit.getWeightUnit and
     * matches the whole-body unit for the same deviceType.
     */
    public String getBodyFatMassLeftArmUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getBodyFatMassLeftFoot() {
        return getString(24631,null);
    }

    public String getBodyFatMassLeftFootUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getBodyFatMassRightArm() {
        return getString(24637,null);
    }

    public String getBodyFatMassRightArmUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getBodyFatMassRightFoot() {
        return getString(24625,null);
    }

    public String getBodyFatMassRightFootUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getBodyFatMassTrunk() {
        return getString(24649,null);
    }

    public String getBodyFatMassTrunkUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getBodyFatMassUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    /**
     * Segment fat scores are ints at offset 3 of each segment block, for example 24628 for the
     * right foot and 24652 for the trunk. No whole-body fat score accessor exists alongside them.
     */
    public int getBodyFatScoreLeftArm() {
        return getInt(24646,0);
    }

    public int getBodyFatScoreLeftFoot() {
        return getInt(24634,0);
    }

    public int getBodyFatScoreRightArm() {
        return getInt(24640,0);
    }

    public int getBodyFatScoreRightFoot() {
        return getInt(24628,0);
    }

    public int getBodyFatScoreTrunk() {
        return getInt(24652,0);
    }

    /**
     * Whole-body FFM uses 24621, outside the segment blocks that start at 24625. Its unit is the
     * same weight label as the segment FFM values.
     */
    public String getBodyFfm() {
        return getString(24621,null);
    }

    public String getBodyFfmLeftArm() {
        return getString(24644,null);
    }

    public String getBodyFfmLeftArmUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getBodyFfmLeftFoot() {
        return getString(24632,null);
    }

    public String getBodyFfmLeftFootUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getBodyFfmRightArm() {
        return getString(24638,null);
    }

    public String getBodyFfmRightArmUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getBodyFfmRightFoot() {
        return getString(24626,null);
    }

    public String getBodyFfmRightFootUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getBodyFfmTrunk() {
        return getString(24650,null);
    }

    public String getBodyFfmTrunkUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getBodyFfmUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    /**
     * Water and ECW each come in two forms with different units. The plain value takes the ratio
     * label and the Mass variant takes the weight label, so two similarly named getters return
     * different kinds of quantity under different keys.
     */
    public String getBodyWater() {
        return getString(24619,null);
    }

    public String getBodyWaterMass() {
        return getString(24618,null);
    }

    public String getBodyWaterMassUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    /**
     * The ratio label comes from TNTUnit.getRatioUnit. The same method also serves getEcwUnit and
     * getStandardFatUnit.
     */
    public String getBodyWaterUnit() {
        return TNTUnit.getRatioUnit(deviceType);
    }

    public String getBoneMass() {
        return getString(24617,null);
    }

    /**
     * The bone mass judgement is an int at 24666, well away from the string bone mass value at
     * 24617. The two are written by separate setters.
     */
    public int getBoneMassJudgement() {
        return getInt(24666,0);
    }

    public String getBoneMassUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    /**
     * The burning-fat series sit exactly 4 above the matching energy series: running 25405 becomes
     * 25409, walking 25406 becomes 25410, and living 25407 becomes 25411.
     */
    public List getBurningFatLivingArray() {
        return getList(25411);
    }

    public String getBurningFatLivingUnit() {
        return TNTUnit.getBurningFatUnit(deviceType);
    }

    public List getBurningFatRunningArray() {
        return getList(25409);
    }

    public String getBurningFatRunningUnit() {
        return TNTUnit.getBurningFatUnit(deviceType);
    }

    /**
     * Returns the same label as getBurningFatRunningUnit, because both pass the same deviceType to
     * TNTUnit.getBurningFatUnit.
     */
    public String getBurningFatRunnuingUnit() {
        return TNTUnit.getBurningFatUnit(deviceType);
    }

    public List getBurningFatWalkingArray() {
        return getList(25410);
    }

    public String getBurningFatWalkingUnit() {
        return TNTUnit.getBurningFatUnit(deviceType);
    }

    public String getDailyCaloricIntake() {
        return getString(24660,null);
    }

    public String getDailyCaloricIntakeUnit() {
        return TNTUnit.getEnergyUnit(deviceType);
    }

    public String getEcw() {
        return getString(24658,null);
    }

    public String getEcwMass() {
        return getString(24657,null);
    }

    public String getEcwMassUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getEcwUnit() {
        return TNTUnit.getRatioUnit(deviceType);
    }

    /**
     * EpPulse and its state are separate int keys, 24686 and 24687, read independently. Nothing
     * here ties the pulse value to its state.
     */
    public int getEpPulse() {
        return getInt(24686,0);
    }

    public int getEpPulseState() {
        return getInt(24687,0);
    }

    /**
     * The fixed string "cnt" ignores deviceType, unlike the TNTUnit-based unit getters.
     * getTemperatureUnit and getWeightZeroUnit return the same constant.
     */
    public String getEpPulseUnit() {
        return "cnt";
    }

    public String getIcwMass() {
        return getString(24661,null);
    }

    public String getIcwMassUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    /**
     * Impedance readings come as separate R and X strings per segment and frequency, each under
     * its own key. All of them share the label from TNTUnit.getImpedanceUnit.
     */
    public String getImpedanceArms50kHzR() {
        return getString(26402,null);
    }

    public String getImpedanceArms50kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceArms50kHzX() {
        return getString(26404,null);
    }

    public String getImpedanceArms50kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    /**
     * The 6_25kHz values for every segment sit in the 26405–26418 range, while most 50kHz values
     * sit in the 24867–24914 range. The two frequencies for one segment are therefore far apart in
     * key space.
     */
    public String getImpedanceArms6_25kHzR() {
        return getString(26411,null);
    }

    public String getImpedanceArms6_25kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceArms6_25kHzX() {
        return getString(26418,null);
    }

    public String getImpedanceArms6_25kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceFoot50kHzR() {
        return getString(24907,null);
    }

    public String getImpedanceFoot50kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceFoot50kHzX() {
        return getString(24908,null);
    }

    public String getImpedanceFoot50kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceFoot6_25kHzR() {
        return getString(24914,null);
    }

    public String getImpedanceFoot6_25kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    /**
     * Here the X key, 24913, is one below the R key, 24914. That is the reverse of the 50kHz foot
     * pair, 24907 for R and 24908 for X, so key order cannot be read off the R/X naming.
     */
    public String getImpedanceFoot6_25kHzX() {
        return getString(24913,null);
    }

    public String getImpedanceFoot6_25kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    /**
     * Each limb and body side at 50kHz uses an R key immediately followed by its X key. For
     * example, the left arm uses 24899 and 24900, and the right arm uses 24891 and 24892.
     */
    public String getImpedanceLeftArm50kHzR() {
        return getString(24899,null);
    }

    public String getImpedanceLeftArm50kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceLeftArm50kHzX() {
        return getString(24900,null);
    }

    public String getImpedanceLeftArm50kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceLeftArm6_25kHzR() {
        return getString(26405,null);
    }

    public String getImpedanceLeftArm6_25kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceLeftArm6_25kHzX() {
        return getString(26412,null);
    }

    public String getImpedanceLeftArm6_25kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceLeftBody50kHzR() {
        return getString(24867,null);
    }

    public String getImpedanceLeftBody50kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceLeftBody50kHzX() {
        return getString(24868,null);
    }

    public String getImpedanceLeftBody50kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceLeftBody6_25kHzR() {
        return getString(26409,null);
    }

    public String getImpedanceLeftBody6_25kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceLeftBody6_25kHzX() {
        return getString(26416,null);
    }

    public String getImpedanceLeftBody6_25kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceLeftFoot50kHzR() {
        return getString(24883,null);
    }

    public String getImpedanceLeftFoot50kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceLeftFoot50kHzX() {
        return getString(24884,null);
    }

    public String getImpedanceLeftFoot50kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceLeftFoot6_25kHzR() {
        return getString(26407,null);
    }

    public String getImpedanceLeftFoot6_25kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceLeftFoot6_25kHzX() {
        return getString(26414,null);
    }

    public String getImpedanceLeftFoot6_25kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceRightArm50kHzR() {
        return getString(24891,null);
    }

    public String getImpedanceRightArm50kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceRightArm50kHzX() {
        return getString(24892,null);
    }

    public String getImpedanceRightArm50kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceRightArm6_25kHzR() {
        return getString(26406,null);
    }

    public String getImpedanceRightArm6_25kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceRightArm6_25kHzX() {
        return getString(26413,null);
    }

    public String getImpedanceRightArm6_25kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    /**
     * The right-body 50kHz pair uses 26401 and 26403 in the 26400 block, unlike the left-body pair
     * at 24867 and 24868. The matching setters below use the same numbers.
     */
    public String getImpedanceRightBody50kHzR() {
        return getString(26401,null);
    }

    public String getImpedanceRightBody50kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceRightBody50kHzX() {
        return getString(26403,null);
    }

    public String getImpedanceRightBody50kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceRightBody6_25kHzR() {
        return getString(26410,null);
    }

    public String getImpedanceRightBody6_25kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceRightBody6_25kHzX() {
        return getString(26417,null);
    }

    public String getImpedanceRightBody6_25kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceRightFoot50kHzR() {
        return getString(24875,null);
    }

    public String getImpedanceRightFoot50kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceRightFoot50kHzX() {
        return getString(24876,null);
    }

    public String getImpedanceRightFoot50kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceRightFoot6_25kHzR() {
        return getString(26408,null);
    }

    public String getImpedanceRightFoot6_25kHzRUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    public String getImpedanceRightFoot6_25kHzX() {
        return getString(26415,null);
    }

    public String getImpedanceRightFoot6_25kHzXUnit() {
        return TNTUnit.getImpedanceUnit(deviceType);
    }

    /**
     * Leg point and metabolic age are plain ints with no unit getter. The class attaches no label
     * or scale to them.
     */
    public int getLegPoint() {
        return getInt(24622,0);
    }

    public int getMetabolicAge() {
        return getInt(24616,0);
    }

    public String getMuscleMass() {
        return getString(24611,null);
    }

    /**
     * Judgement keys run consecutively from the whole-body value at 24695 through right foot
     * 24696, left foot 24697, right arm 24698, left arm 24699 and trunk 24700. The getters are
     * ordered alphabetically, not by key.
     */
    public int getMuscleMassJudgement() {
        return getInt(24695,0);
    }

    public int getMuscleMassJudgementLeftArm() {
        return getInt(24699,0);
    }

    public int getMuscleMassJudgementLeftFoot() {
        return getInt(24697,0);
    }

    public int getMuscleMassJudgementRightArm() {
        return getInt(24698,0);
    }

    public int getMuscleMassJudgementRightFoot() {
        return getInt(24696,0);
    }

    public int getMuscleMassJudgementTrunk() {
        return getInt(24700,0);
    }

    public String getMuscleMassLeftArm() {
        return getString(24645,null);
    }

    public String getMuscleMassLeftArmUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getMuscleMassLeftFoot() {
        return getString(24633,null);
    }

    public String getMuscleMassLeftFootUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getMuscleMassRightArm() {
        return getString(24639,null);
    }

    public String getMuscleMassRightArmUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getMuscleMassRightFoot() {
        return getString(24627,null);
    }

    public String getMuscleMassRightFootUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    /**
     * The whole-body muscle score uses 24612. The segment scores sit at offset 4 of each segment
     * block, from 24629 for the right foot to 24653 for the trunk.
     */
    public int getMuscleMassScore() {
        return getInt(24612,0);
    }

    public int getMuscleMassScoreLeftArm() {
        return getInt(24647,0);
    }

    public int getMuscleMassScoreLeftFoot() {
        return getInt(24635,0);
    }

    public int getMuscleMassScoreRightArm() {
        return getInt(24641,0);
    }

    public int getMuscleMassScoreRightFoot() {
        return getInt(24629,0);
    }

    public int getMuscleMassScoreTrunk() {
        return getInt(24653,0);
    }

    public String getMuscleMassTrunk() {
        return getString(24651,null);
    }

    public String getMuscleMassTrunkUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getMuscleMassUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    /**
     * Muscle quality values are ints keyed 24667 for the whole body, then left arm 24668, right
     * arm 24669, left foot 24670 and right foot 24671. This is a different side order from the
     * judgement keys.
     */
    public int getMuscleQuality() {
        return getInt(24667,0);
    }

    /**
     * The whole-body quality judgement, at 24702, sits apart from the segment quality judgements
     * at 26145–26148. A change to one range does not carry over to the other.
     */
    public int getMuscleQualityJudgement() {
        return getInt(24702,0);
    }

    public int getMuscleQualityJudgementLeftArm() {
        return getInt(26145,0);
    }

    public int getMuscleQualityJudgementLeftFoot() {
        return getInt(26147,0);
    }

    public int getMuscleQualityJudgementRightArm() {
        return getInt(26146,0);
    }

    public int getMuscleQualityJudgementRightFoot() {
        return getInt(26148,0);
    }

    public int getMuscleQualityLeftArm() {
        return getInt(24668,0);
    }

    public int getMuscleQualityLeftFoot() {
        return getInt(24670,0);
    }

    public int getMuscleQualityRightArm() {
        return getInt(24669,0);
    }

    public int getMuscleQualityRightFoot() {
        return getInt(24671,0);
    }

    /**
     * Obesity is returned as a raw string and has no unit getter, unlike standard weight, which is
     * read just below with a weight label.
     */
    public String getObesity() {
        return getString(24664,null);
    }

    /**
     * Phase values are strings labelled by TNTUnit.getAngleUnit. Every phase accessor in this
     * class is for 50kHz, and most keys fall in 24951–24956, except arms at 26661 and right body
     * at 26660.
     */
    public String getPhaseArms50kHz() {
        return getString(26661,null);
    }

    public String getPhaseArms50kHzUnit() {
        return TNTUnit.getAngleUnit(deviceType);
    }

    public String getPhaseFoot50kHz() {
        return getString(24956,null);
    }

    public String getPhaseFoot50kHzUnit() {
        return TNTUnit.getAngleUnit(deviceType);
    }

    public String getPhaseLeftArm50kHz() {
        return getString(24955,null);
    }

    public String getPhaseLeftArm50kHzUnit() {
        return TNTUnit.getAngleUnit(deviceType);
    }

    public String getPhaseLeftBody50kHz() {
        return getString(24951,null);
    }

    public String getPhaseLeftBody50kHzUnit() {
        return TNTUnit.getAngleUnit(deviceType);
    }

    public String getPhaseLeftFoot50kHz() {
        return getString(24953,null);
    }

    public String getPhaseLeftFoot50kHzUnit() {
        return TNTUnit.getAngleUnit(deviceType);
    }

    public String getPhaseRightArm50kHz() {
        return getString(24954,null);
    }

    public String getPhaseRightArm50kHzUnit() {
        return TNTUnit.getAngleUnit(deviceType);
    }

    public String getPhaseRightBody50kHz() {
        return getString(26660,null);
    }

    public String getPhaseRightBody50kHzUnit() {
        return TNTUnit.getAngleUnit(deviceType);
    }

    public String getPhaseRightFoot50kHz() {
        return getString(24952,null);
    }

    public String getPhaseRightFoot50kHzUnit() {
        return TNTUnit.getAngleUnit(deviceType);
    }

    /**
     * Protein is a string carrying the weight label. Its key, 26657, begins a run of consecutive
     * keys that continues with standard fat, standard muscle mass and the two phase values above.
     */
    public String getProtein() {
        return getString(26657,null);
    }

    public String getProteinUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    /**
     * Resting metabolism is a list read through getList at 25408, the key between the energy
     * series and the burning-fat series. Its label is the energy unit.
     */
    public List getRestingMetabolismArray() {
        return getList(25408);
    }

    public String getRestingMetabolismUnit() {
        return TNTUnit.getEnergyUnit(deviceType);
    }

    /**
     * The four Sal values, keyed 26662 to 26665, have no unit getter and come back as raw strings.
     * Their setters use the same numbers.
     */
    public String getSalAsmbw() {
        return getString(26665,null);
    }

    public String getSalAsmh2() {
        return getString(26664,null);
    }

    public String getSalMmbw() {
        return getString(26663,null);
    }

    public String getSalMmh2() {
        return getString(26662,null);
    }

    public String getStandardFat() {
        return getString(26658,null);
    }

    /**
     * Standard fat takes the ratio label, while standard muscle mass and standard weight take the
     * weight label, even though all three are returned as strings.
     */
    public String getStandardFatUnit() {
        return TNTUnit.getRatioUnit(deviceType);
    }

    public String getStandardMuscleMass() {
        return getString(26659,null);
    }

    public String getStandardMuscleMassUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    public String getStandardWeight() {
        return getString(24663,null);
    }

    public String getStandardWeightUnit() {
        return TNTUnit.getWeightUnit(deviceType);
    }

    /**
     * Temperature and WeightZero use keys 28449 and 28450, outside every other range in this
     * class. Their units are the fixed "cnt" string rather than a TNTUnit label.
     */
    public String getTemperature() {
        return getString(28449,null);
    }

    public String getTemperatureUnit() {
        return "cnt";
    }

    /**
     * The time series sit exactly 7 above the energy series, keeping the same running, walking and
     * living order: 25412, 25413 and 25414. Their label comes from TNTUnit.getTimeUnit.
     */
    public List getTimeLivingArray() {
        return getList(25414);
    }

    public String getTimeLivingUnit() {
        return TNTUnit.getTimeUnit(deviceType);
    }

    public List getTimeRunningArray() {
        return getList(25412);
    }

    public String getTimeRunningUnit() {
        return TNTUnit.getTimeUnit(deviceType);
    }

    public List getTimeWalkingArray() {
        return getList(25413);
    }

    public String getTimeWalkingUnit() {
        return TNTUnit.getTimeUnit(deviceType);
    }

    public String getVisceralFat() {
        return getString(24613,null);
    }

    public int getVisceralFatJudgement() {
        return getInt(24701,0);
    }

    /**
     * Visceral fat is labelled with TNTUnit.getLevelUnit, the one level-based unit in this class,
     * while its judgement is a separate int at 24701.
     */
    public String getVisceralFatUnit() {
        return TNTUnit.getLevelUnit(deviceType);
    }

    public String getWeightZero() {
        return getString(28450,null);
    }

    public String getWeightZeroUnit() {
        return "cnt";
    }


    /**
     * Setters mirror the getters: each writes through putInt or putString under the key its getter
     * reads. None validates or range-checks its argument, so any int or String, including null for
     * the string setters, goes to the base class as given.
     */
    public void setAthleteIndex(int value) {
        putInt(24684, value);
    }

    public void setAthleteJudgement(int value) {
        putInt(24685, value);
    }

    public void setBalanceArm(int value) {
        putInt(24925, value);
    }

    public void setBalanceLeg(int value) {
        putInt(24926, value);
    }

    /**
     * Only the value string is stored. The unit is never written, because the unit getters derive
     * it from deviceType each time they are called.
     */
    public void setBasalMetabolicRate(String value) {
        putString(24615,  value);
    }

    public void setBasalMetabolicRateJudgement(int value) {
        putInt(24623, value);
    }

    /**
     * The total fat mass setter writes 24656 alone and leaves the five segment keys untouched, so
     * totals and segments must be set separately.
     */
    public void setBodyFatMass(String value) {
        putString(24656,  value);
    }

    public void setBodyFatMassLeftArm(String value) {
        putString(24643,  value);
    }

    public void setBodyFatMassLeftFoot(String value) {
        putString(24631,  value);
    }

    public void setBodyFatMassRightArm(String value) {
        putString(24637,  value);
    }

    public void setBodyFatMassRightFoot(String value) {
        putString(24625,  value);
    }

    public void setBodyFatMassTrunk(String value) {
        putString(24649,  value);
    }

    /**
     * Segment score setters write offset 3 of each segment block. For example,
     * setBodyFatScoreLeftArm uses 24643 + 3 = 24646, matching its getter.
     */
    public void setBodyFatScoreLeftArm(int value) {
        putInt(24646, value);
    }

    public void setBodyFatScoreLeftFoot(int value) {
        putInt(24634, value);
    }

    public void setBodyFatScoreRightArm(int value) {
        putInt(24640, value);
    }

    public void setBodyFatScoreRightFoot(int value) {
        putInt(24628, value);
    }

    public void setBodyFatScoreTrunk(int value) {
        putInt(24652, value);
    }

    public void setBodyFfm(String value) {
        putString(24621,  value);
    }

    public void setBodyFfmLeftArm(String value) {
        putString(24644,  value);
    }

    public void setBodyFfmLeftFoot(String value) {
        putString(24632,  value);
    }

    public void setBodyFfmRightArm(String value) {
        putString(24638,  value);
    }

    public void setBodyFfmRightFoot(String value) {
        putString(24626,  value);
    }

    public void setBodyFfmTrunk(String value) {
        putString(24650,  value);
    }

    public void setBodyWater(String value) {
        putString(24619,  value);
    }

    public void setBodyWaterMass(String value) {
        putString(24618,  value);
    }

    public void setBoneMass(String value) {
        putString(24617,  value);
    }

    /**
     * The bone mass judgement is written with putInt while bone mass itself goes through
     * putString. Each key is written and read with one type throughout this class.
     */
    public void setBoneMassJudgement(int value) {
        putInt(24666, value);
    }

    public void setDailyCaloricIntake(String value) {
        putString(24660,  value);
    }

    public void setEcw(String value) {
        putString(24658,  value);
    }

    public void setEcwMass(String value) {
        putString(24657,  value);
    }

    public void setEpPulse(int value) {
        putInt(24686, value);
    }

    public void setEpPulseState(int value) {
        putInt(24687, value);
    }

    public void setIcwMass(String value) {
        putString(24661,  value);
    }

    /**
     * Impedance setters write R and X separately, so setting one component never changes the
     * other.
     */
    public void setImpedanceArms50kHzR(String value) {
        putString(26402,  value);
    }

    public void setImpedanceArms50kHzX(String value) {
        putString(26404,  value);
    }

    public void setImpedanceArms6_25kHzR(String value) {
        putString(26411,  value);
    }

    public void setImpedanceArms6_25kHzX(String value) {
        putString(26418,  value);
    }

    public void setImpedanceFoot50kHzX(String value) {
        putString(24908,  value);
    }

    public void setImpedanceFoot6_25kHzR(String value) {
        putString(24914,  value);
    }

    /**
     * This writes 24913, the X key that sits below its R partner, 24914. Check the getter before
     * changing either number.
     */
    public void setImpedanceFoot6_25kHzX(String value) {
        putString(24913,  value);
    }

    public void setImpedanceLeftArm50kHzR(String value) {
        putString(24899,  value);
    }

    public void setImpedanceLeftArm50kHzX(String value) {
        putString(24900,  value);
    }

    public void setImpedanceLeftArm6_25kHzR(String value) {
        putString(26405,  value);
    }

    public void setImpedanceLeftArm6_25kHzX(String value) {
        putString(26412,  value);
    }

    public void setImpedanceLeftBody50kHzR(String value) {
        putString(24867,  value);
    }

    public void setImpedanceLeftBody50kHzX(String value) {
        putString(24868,  value);
    }

    public void setImpedanceLeftBody6_25kHzR(String value) {
        putString(26409,  value);
    }

    public void setImpedanceLeftBody6_25kHzX(String value) {
        putString(26416,  value);
    }

    public void setImpedanceLeftFoot50kHzR(String value) {
        putString(24883,  value);
    }

    public void setImpedanceLeftFoot50kHzX(String value) {
        putString(24884,  value);
    }

    public void setImpedanceLeftFoot6_25kHzR(String value) {
        putString(26407,  value);
    }

    public void setImpedanceLeftFoot6_25kHzX(String value) {
        putString(26414,  value);
    }

    public void setImpedanceRightArm50kHzR(String value) {
        putString(24891,  value);
    }

    public void setImpedanceRightArm50kHzX(String value) {
        putString(24892,  value);
    }

    public void setImpedanceRightArm6_25kHzR(String value) {
        putString(26406,  value);
    }

    public void setImpedanceRightArm6_25kHzX(String value) {
        putString(26413,  value);
    }

    /**
     * The right-body 50kHz setters use 26401 and 26403 in the 26400 block, matching
     * getImpedanceRightBody50kHzR and getImpedanceRightBody50kHzX.
     */
    public void setImpedanceRightBody50kHzR(String value) {
        putString(26401,  value);
    }

    public void setImpedanceRightBody50kHzX(String value) {
        putString(26403,  value);
    }

    public void setImpedanceRightBody6_25kHzR(String value) {
        putString(26410,  value);
    }

    public void setImpedanceRightBody6_25kHzX(String value) {
        putString(26417,  value);
    }

    public void setImpedanceRightFoot50kHzR(String value) {
        putString(24875,  value);
    }

    public void setImpedanceRightFoot50kHzX(String value) {
        putString(24876,  value);
    }

    public void setImpedanceRightFoot6_25kHzR(String value) {
        putString(26408,  value);
    }

    public void setImpedanceRightFoot6_25kHzX(String value) {
        putString(26415,  value);
    }

    public void setLegPoint(int value) {
        putInt(24622, value);
    }

    public void setMetabolicAge(int value) {
        putInt(24616, value);
    }

    public void setMuscleMass(String value) {
        putString(24611,  value);
    }

    /**
     * Judgement setters follow the consecutive run 24695–24700, so a key copied into the wrong
     * method silently stores a judgement under another segment.
     */
    public void setMuscleMassJudgement(int value) {
        putInt(24695, value);
    }

    public void setMuscleMassJudgementLeftArm(int value) {
        putInt(24699, value);
    }

    public void setMuscleMassJudgementLeftFoot(int value) {
        putInt(24697, value);
    }

    public void setMuscleMassJudgementRightArm(int value) {
        putInt(24698, value);
    }

    public void setMuscleMassJudgementRightFoot(int value) {
        putInt(24696, value);
    }

    public void setMuscleMassJudgementTrunk(int value) {
        putInt(24700, value);
    }

    public void setMuscleMassLeftArm(String value) {
        putString(24645,  value);
    }

    public void setMuscleMassLeftFoot(String value) {
        putString(24633,  value);
    }

    public void setMuscleMassRightArm(String value) {
        putString(24639,  value);
    }

    public void setMuscleMassRightFoot(String value) {
        putString(24627,  value);
    }

    public void setMuscleMassScore(int value) {
        putInt(24612, value);
    }

    public void setMuscleMassScoreLeftArm(int value) {
        putInt(24647, value);
    }

    public void setMuscleMassScoreLeftFoot(int value) {
        putInt(24635, value);
    }

    public void setMuscleMassScoreRightArm(int value) {
        putInt(24641, value);
    }

    public void setMuscleMassScoreRightFoot(int value) {
        putInt(24629, value);
    }

    public void setMuscleMassScoreTrunk(int value) {
        putInt(24653, value);
    }

    public void setMuscleMassTrunk(String value) {
        putString(24651,  value);
    }

    /**
     * Quality judgement setters write 26145–26148 in the order left arm, right arm, left foot,
     * right foot, the same order their getters read.
     */
    public void setMuscleQualityJudgementLeftArm(int value) {
        putInt(26145, value);
    }

    public void setMuscleQualityJudgementLeftFoot(int value) {
        putInt(26147, value);
    }

    public void setMuscleQualityJudgementRightArm(int value) {
        putInt(26146, value);
    }

    public void setMuscleQualityJudgementRightFoot(int value) {
        putInt(26148, value);
    }

    public void setMuscleQualityLeftArm(int value) {
        putInt(24668, value);
    }

    public void setMuscleQualityLeftFoot(int value) {
        putInt(24670, value);
    }

    public void setMuscleQualityRightArm(int value) {
        putInt(24669, value);
    }

    public void setMuscleQualityRightFoot(int value) {
        putInt(24671, value);
    }

    public void setObesity(String value) {
        putString(24664,  value);
    }

    /**
     * Phase setters store strings under the same keys the phase getters read, including 26661 and
     * 26660 for arms and right body.
     */
    public void setPhaseArms50kHz(String value) {
        putString(26661,  value);
    }

    public void setPhaseFoot50kHz(String value) {
        putString(24956,  value);
    }

    public void setPhaseLeftArm50kHz(String value) {
        putString(24955,  value);
    }

    public void setPhaseLeftBody50kHz(String value) {
        putString(24951,  value);
    }

    public void setPhaseLeftFoot50kHz(String value) {
        putString(24953,  value);
    }

    public void setPhaseRightArm50kHz(String value) {
        putString(24954,  value);
    }

    public void setPhaseRightBody50kHz(String value) {
        putString(26660,  value);
    }

    public void setPhaseRightFoot50kHz(String value) {
        putString(24952,  value);
    }

    public void setProtein(String value) {
        putString(26657,  value);
    }

    /**
     * Sal setters write the consecutive keys 26665 down to 26662 in the order the methods appear.
     */
    public void setSalAsmbw(String value) {
        putString(26665,  value);
    }

    public void setSalAsmh2(String value) {
        putString(26664,  value);
    }

    public void setSalMmbw(String value) {
        putString(26663,  value);
    }

    public void setSalMmh2(String value) {
        putString(26662,  value);
    }

    public void setStandardFat(String value) {
        putString(26658,  value);
    }

    public void setStandardMuscleMass(String value) {
        putString(26659,  value);
    }

    public void setStandardWeight(String value) {
        putString(24663,  value);
    }

    /**
     * Temperature is stored as text under 28449. Its getter reports the fixed "cnt" unit, not a
     * deviceType-based label.
     */
    public void setTemperature(String value) {
        putString(28449,  value);
    }

    public void setVisceralFat(String value) {
        putString(24613,  value);
    }

    public void setVisceralFatJudgement(int value) {
        putInt(24701, value);
    }

    /**
     * WeightZero uses 28450, the highest key in this class, directly after temperature. Like
     * temperature, it is read back as a string with the "cnt" unit.
     */
    public void setWeightZero(String value) {
        putString(28450,  value);
    }
}
