/*
 * Catalogues the body-composition and activity indicators the app can show, with each constant's
 * value range, picker step, display order and optional Google Fit mapping. A static block fills
 * per-sex lists of Recommendation objects, and for three constants it also narrows the judgement
 * range. getRecommendation picks an entry from those lists by sex and age. Along the way it
 * rebuilds the WEIGHT entries from the user's height, so enum state is mutable and shared
 * process-wide. Static helpers look constants up by id or abbrv, filter them by flag, and sort
 * them by their order value.
 */
package com.synonor.mytanita.common.enums;

import android.content.Context;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.synonor.mytanita.R;
import com.synonor.mytanita.model.persistance.UserProfileDB;
import com.synonor.mytanita.util.ResourcesHelper;
import com.synonor.mytanita.util.helpers.FabricHelperImpl;
import com.synonor.mytanita.util.helpers.Recommendation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum StaticIndicator {

    /**
     * Constructor arguments in order: id, abbrv, value type, precision, minimum, maximum, step,
     * default, targetable, shown in the description tour, body-part support, an optional Google
     * Fit data type and field, and display order. Seven constants carry a Fit mapping: WEIGHT,
     * BODY_FAT, BMR, both step counts, CALORIES_BURNED and HEART_RATE.
     */
    WEIGHT(1, "weight", ValueType.WEIGHT, 2, 20, 200, 1, 70, true, true, false, DataType.TYPE_WEIGHT, Field.FIELD_WEIGHT, 0),
    /**
     * Constants declared without a DataType and Field use the shorter constructor, so
     * getGoogleFitDataType and getGoogleFitDataField return null for them.
     */
    BMI(2, "bmi", ValueType.BMI, 1, 15, 35, 1, 25, false, true, false, 1),
    BODY_FAT(3, "body_fat", ValueType.PERCENTAGE, 1, 0, 40, 1, 20, true, true, true, DataType.TYPE_BODY_FAT_PERCENTAGE, Field.FIELD_PERCENTAGE, 2),
    BODY_WATER(4, "body_water", ValueType.PERCENTAGE, 1, 40, 70, 1, 55, false, true, false, 10),
    MUSCLE_MASS(5, "muscle_mass", ValueType.WEIGHT, 2, 0, 100, 1, 50, true, true, true, 3),
    PHYSIQUE_RATING(6, "physique_rating", ValueType.PHYSIQUE_RATING, 0, 1, 9, 1, 5, false, true, false, 5),
    METABOLIC_AGE(7, "metabolic_age", ValueType.AGE, 0, 12, 90, 1, 40, false, true, false, 9),
    VISCERAL_FAT(8, "visceral_fat", ValueType.VISCERAL_FAT, 1, 1, 15, 1, 8, false, true, false, 7),
    BONE_MASS(9, "bone_mass", ValueType.WEIGHT, 1, 1, 10, 1, 4, false, true, false, 6),
    MUSCLE_QUALITY(10, "muscle_quality", ValueType.MUSCLE_QUALITY, 0, 50, 90, 1, 58, false, true, true, 4),
    BMR(11, "bmr", ValueType.ENERGY, 0, 0, 5000, 100, 2000, false, true, false, DataType.TYPE_BASAL_METABOLIC_RATE, Field.FIELD_CALORIES, 8),
    /**
     * STEPS_WALKING and STEPS_RUNNING map to the same Fit type and field and differ only in id,
     * abbrv and order.
     */
    STEPS_WALKING (12, "steps_walking", ValueType.CONSTANT, 0, 3000, 14000, 500, 7000, false, false, false, DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 12),
    STEPS_RUNNING (13, "steps_running", ValueType.CONSTANT, 0, 3000, 14000, 500, 7000, false, false, false, DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 13),
    CALORIES_BURNED (14, "calories_burned", ValueType.ENERGY, 0, 1000, 3000, 100, 1700, false, false, false, DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, 14),
    TIME (15, "time", ValueType.TIME, 0, 10, 180, 10, 50, false, false, false, 15),
    HEART_RATE (16, "heart_rate", ValueType.HEART_RATE, 0, 30, 240, 1, 60, false, true, false, DataType.TYPE_HEART_RATE_BPM, Field.FIELD_BPM, 16);

    // Marks an open (unbounded) age limit in a recommendation
    private static final int UNLIMITED_NUMBER = -1;

    /**
     * Looked up linearly by getIndicatorById, so each constant needs a distinct id for a lookup to
     * reach it.
     */
    private int id;
    private String abbrv;
    private ValueType valueType;
    /**
     * Passed as given. This file does not round anything with it.
     */
    private int precision;
    private int minValue;
    private int maxValue;
    /**
     * getValues advances by this amount, so it must stay positive. Every constant here uses 1 or
     * more.
     */
    private int stepValue;
    private int defaultValue;
    private boolean targetable;
    private boolean displayedInDescriptionTour;
    private boolean bodyPartSupport;
    private DataType googleFitDataType;
    private Field googleFitDataField;
    /**
     * Filled by the static block and, for WEIGHT, replaced on each addWeightRecommendation call.
     * The order of entries matters because getRecommendation returns the first one whose age span
     * matches.
     */
    private List<Recommendation> maleRecommendations;
    private List<Recommendation> femaleRecommendations;
    /**
     * Sort key for sortIndicators, where smaller sorts first and -1 sorts last. The values
     * declared here are all distinct, from 0 to 16.
     */
    private int order;
    /**
     * Defaults of 1 to 9 apply to every constant except the three that the static block overrides.
     */
    private int minJudgement = 1;
    private int maxJudgement = 9;

    /**
     * Both lists start empty here and are populated only after all constants exist, because Java
     * runs the enum's static block after constructing the constants.
     */
    StaticIndicator(int id, String abbrv, ValueType valueType, int precision, int minValue, int maxValue, int stepValue,
                    int defaultValue, boolean targetable, boolean displayedInDescriptionTour, boolean bodyPartSupport, DataType googleFitDataType, Field googleFitDataField, int order) {

        this.id = id;
        this.abbrv = abbrv;
        this.valueType = valueType;
        this.precision = precision;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepValue = stepValue;
        this.defaultValue = defaultValue;
        this.targetable = targetable;
        this.displayedInDescriptionTour = displayedInDescriptionTour;
        this.bodyPartSupport = bodyPartSupport;
        this.googleFitDataType = googleFitDataType;
        this.googleFitDataField = googleFitDataField;
        this.order = order;

        this.maleRecommendations = new ArrayList<>();
        this.femaleRecommendations = new ArrayList<>();
    }

    /**
     * Delegates with a null Fit type and field for indicators that have no Fit counterpart.
     */
    StaticIndicator(int id, String abbrv, ValueType valueType, int precision, int minValue, int maxValue, int stepValue,
                    int defaultValue, boolean targetable, boolean displayedInDescriptionTour, boolean bodyPartSupport,
                    int order) {
        this(id, abbrv, valueType, precision, minValue, maxValue, stepValue, defaultValue, targetable, displayedInDescriptionTour, bodyPartSupport, null, null, order);
    }

    static {
        // BODY_FAT and MUSCLE_MASS use a judgement scale of 1 to 3. MUSCLE_QUALITY uses -4 to 4,
        // which is centred on zero.
        BODY_FAT.minJudgement = 1;
        BODY_FAT.maxJudgement = 3;

        MUSCLE_MASS.minJudgement = 1;
        MUSCLE_MASS.maxJudgement = 3;

        MUSCLE_QUALITY.minJudgement = -4;
        MUSCLE_QUALITY.maxJudgement = 4;


        // The male and female bone-mass entries differ only in their two float bounds. All three
        // ranges share one image and carry the low, standard and high labels.
        Recommendation boneMassMaleRecommendation = new Recommendation(2.7f, 3.7f);
        boneMassMaleRecommendation.getLowRange()
                .setNameAndReturn(R.string.low)
                .setImageAndReturn(R.drawable.recommendations_bonemass);
        boneMassMaleRecommendation.getMediumRange()
                .setNameAndReturn(R.string.standard)
                .setImageAndReturn(R.drawable.recommendations_bonemass);
        boneMassMaleRecommendation.getHighRange()
                .setNameAndReturn(R.string.high)
                .setImageAndReturn(R.drawable.recommendations_bonemass);

        BONE_MASS.addMaleRecommendation(boneMassMaleRecommendation);

        Recommendation boneMassFemaleRecommendation = new Recommendation(1.95f, 2.95f);
        boneMassFemaleRecommendation.getLowRange()
                .setNameAndReturn(R.string.low)
                .setImageAndReturn(R.drawable.recommendations_bonemass);
        boneMassFemaleRecommendation.getMediumRange()
                .setNameAndReturn(R.string.standard)
                .setImageAndReturn(R.drawable.recommendations_bonemass);
        boneMassFemaleRecommendation.getHighRange()
                .setNameAndReturn(R.string.high)
                .setImageAndReturn(R.drawable.recommendations_bonemass);

        BONE_MASS.addFemaleRecommendation(boneMassFemaleRecommendation);

        // Seven age bands per sex. The final band passes UNLIMITED_NUMBER as its upper age, so
        // every age from 80 upward matches it.
        MUSCLE_QUALITY.addMaleRecommendation(new Recommendation(0, 29, 48f, 49f, 73f, 74f));
        MUSCLE_QUALITY.addMaleRecommendation(new Recommendation(30, 39, 46f, 47f, 72f, 73f));
        MUSCLE_QUALITY.addMaleRecommendation(new Recommendation(40, 49, 43f, 44f, 69f, 70f));
        MUSCLE_QUALITY.addMaleRecommendation(new Recommendation(50, 59, 38f, 39f, 63f, 64f));
        MUSCLE_QUALITY.addMaleRecommendation(new Recommendation(60, 69, 32f, 33f, 55f, 56f));
        MUSCLE_QUALITY.addMaleRecommendation(new Recommendation(70, 79, 24f, 25f, 45f, 46f));
        MUSCLE_QUALITY.addMaleRecommendation(new Recommendation(80, UNLIMITED_NUMBER, 20f, 21f, 38f, 39f));

        MUSCLE_QUALITY.addFemaleRecommendation(new Recommendation(0, 29, 47f, 48f, 67f, 68f));
        MUSCLE_QUALITY.addFemaleRecommendation(new Recommendation(30, 39, 47f, 48f, 69f, 70f));
        MUSCLE_QUALITY.addFemaleRecommendation(new Recommendation(40, 49, 44f, 45f, 68f, 69f));
        MUSCLE_QUALITY.addFemaleRecommendation(new Recommendation(50, 59, 40f, 41f, 66f, 67f));
        MUSCLE_QUALITY.addFemaleRecommendation(new Recommendation(60, 69, 33f, 34f, 60f, 61f));
        MUSCLE_QUALITY.addFemaleRecommendation(new Recommendation(70, 79, 25f, 26f, 53f, 54f));
        MUSCLE_QUALITY.addFemaleRecommendation(new Recommendation(80, UNLIMITED_NUMBER, 21f, 22f, 49f, 50f));

        // Labels, colours and images are applied after the bands are added, so any band added
        // later to this list would stay unstyled.
        for (Recommendation recommendation : MUSCLE_QUALITY.maleRecommendations) {
            recommendation.getLowRange()
                    .setNameAndReturn(R.string.low)
                    .setColorAndReturn(R.color.recommendation_high)
                    .setImage(R.drawable.ic_warning_grey);
            recommendation.getMediumRange()
                    .setNameAndReturn(R.string.standard)
                    .setColorAndReturn(R.color.recommendation_normal)
                    .setImage(R.drawable.ic_indicator_healthy);
            recommendation.getHighRange()
                    .setNameAndReturn(R.string.muscular)
                    .setColorAndReturn(R.color.recommendation_low)
                    .setImage(R.drawable.ic_indicator_high);
        }

        // On the female side a colour is set only on the low range. The medium and high ranges get
        // a label and an image only.
        for (Recommendation recommendation : MUSCLE_QUALITY.femaleRecommendations) {
            recommendation.getLowRange()
                    .setNameAndReturn(R.string.low)
                    .setColorAndReturn(R.color.recommendation_very_high)
                    .setImage(R.drawable.ic_warning_grey);
            recommendation.getMediumRange()
                    .setNameAndReturn(R.string.standard)
                    .setImage(R.drawable.ic_indicator_healthy);
            recommendation.getHighRange()
                    .setNameAndReturn(R.string.muscular)
                    .setImage(R.drawable.ic_indicator_high);
        }

        // The BMI ranges are built directly rather than derived from Recommendation's
        // constructors. The lowest range has only a maximum of 18.5, and the top range has only a
        // minimum of 30.
        Recommendation.Range bmiRangeLow = new Recommendation.Range();
        bmiRangeLow
                .setNameAndReturn(R.string.underfat)
                .setImageAndReturn(R.drawable.ic_indicator_under)
                .setMax(18.5f);

        Recommendation.Range bmiRangeMedium = new Recommendation.Range();
        bmiRangeMedium
                .setNameAndReturn(R.string.healthy)
                .setImageAndReturn(R.drawable.ic_indicator_healthy)
                .setMinAndReturn(18.5f)
                .setMax(25f);

        Recommendation.Range bmiRangeHigh = new Recommendation.Range();
        bmiRangeHigh
                .setNameAndReturn(R.string.overfat)
                .setImageAndReturn(R.drawable.ic_indicator_over)
                .setMinAndReturn(25f)
                .setMax(30f);

        Recommendation.Range bmiRangeVeryHigh = new Recommendation.Range();
        bmiRangeVeryHigh
                .setNameAndReturn(R.string.obese)
                .setImageAndReturn(R.drawable.ic_indicator_obese)
                .setMin(30f);

        // The same four Range instances back both the male and the female recommendation, so
        // changing one range changes both sexes.
        BMI.addMaleRecommendation(new Recommendation(bmiRangeLow, bmiRangeMedium, bmiRangeHigh, bmiRangeVeryHigh));
        BMI.addFemaleRecommendation(new Recommendation(bmiRangeLow, bmiRangeMedium, bmiRangeHigh, bmiRangeVeryHigh));

        // The lowest and the top visceral-fat ranges carry only a minimum of -1 and no label or
        // image.
        Recommendation.Range visceralFatOpenRangeLow = new Recommendation.Range();
        visceralFatOpenRangeLow.setMin(-1f);

        Recommendation.Range visceralFatRangeMedium = new Recommendation.Range();
        visceralFatRangeMedium
                .setNameAndReturn(R.string.healthy)
                .setMinAndReturn(1f)
                .setMaxAndReturn(12f)
                .setImage(R.drawable.ic_indicator_healthy);

        Recommendation.Range visceralFatRangeHigh = new Recommendation.Range();
        visceralFatRangeHigh
                .setNameAndReturn(R.string.excess_level)
                .setImageAndReturn(R.drawable.ic_indicator_obese)
                .setMinAndReturn(12f)
                .setMaxAndReturn(59f)
                .setColor(R.color.recommendation_very_high);

        Recommendation.Range visceralFatOpenRangeHigh = new Recommendation.Range();
        visceralFatOpenRangeHigh.setMin(-1f);

        VISCERAL_FAT.addMaleRecommendation(new Recommendation(visceralFatOpenRangeLow, visceralFatRangeMedium,
                visceralFatRangeHigh, visceralFatOpenRangeHigh));
        VISCERAL_FAT.addFemaleRecommendation(new Recommendation(visceralFatOpenRangeLow, visceralFatRangeMedium,
                visceralFatRangeHigh, visceralFatOpenRangeHigh));

        // Body water has sex-specific limits of 50 and 65 for men and 45 and 60 for women. Both
        // the low and the high range are styled with the warning image and colour.
        Recommendation.Range bodyWaterMaleLow = new Recommendation.Range();
        bodyWaterMaleLow
                .setNameAndReturn(R.string.low)
                .setImageAndReturn(R.drawable.ic_warning_grey)
                .setColorAndReturn(R.color.recommendation_very_high)
                .setMax(50f);

        Recommendation.Range bodyWaterMaleMedium = new Recommendation.Range();
        bodyWaterMaleMedium
                .setNameAndReturn(R.string.healthy)
                .setImageAndReturn(R.drawable.ic_indicator_healthy)
                .setMinAndReturn(50f)
                .setMax(65f);

        Recommendation.Range bodyWaterMaleHigh = new Recommendation.Range();
        bodyWaterMaleHigh
                .setNameAndReturn(R.string.high)
                .setImageAndReturn(R.drawable.ic_warning_grey)
                .setColorAndReturn(R.color.recommendation_very_high)
                .setMin(65f);

        // null is passed for the very-high range, so olderRange yields null there for body water.
        BODY_WATER.addMaleRecommendation(new Recommendation(bodyWaterMaleLow, bodyWaterMaleMedium, bodyWaterMaleHigh, null));

        Recommendation.Range bodyWaterFemaleLow = new Recommendation.Range();
        bodyWaterFemaleLow
                .setNameAndReturn(R.string.low)
                .setImageAndReturn(R.drawable.ic_warning_grey)
                .setColorAndReturn(R.color.recommendation_very_high)
                .setMax(45f);

        Recommendation.Range bodyWaterFemaleMedium = new Recommendation.Range();
        bodyWaterFemaleMedium
                .setNameAndReturn(R.string.healthy)
                .setImageAndReturn(R.drawable.ic_indicator_healthy)
                .setMinAndReturn(45f)
                .setMax(60f);

        Recommendation.Range bodyWaterFemaleHigh = new Recommendation.Range();
        bodyWaterFemaleHigh
                .setNameAndReturn(R.string.high)
                .setImageAndReturn(R.drawable.ic_warning_grey)
                .setColorAndReturn(R.color.recommendation_very_high)
                .setMin(60f);

        BODY_WATER.addFemaleRecommendation(new Recommendation(bodyWaterFemaleLow, bodyWaterFemaleMedium, bodyWaterFemaleHigh, null));

        // The physique bands cover whole ratings: 1 to 3, 4 to 6 and 7 to 9. These match the
        // constant's minimum of 1 and maximum of 9.
        Recommendation.Range physiqueOverfat = new Recommendation.Range();
        physiqueOverfat
                .setNameAndReturn(R.string.overfat)
                .setImageAndReturn(R.drawable.ic_indicator_obese)
                .setMinAndReturn(1f)
                .setMaxAndReturn(3f)
                .setColorAndReturn(R.color.recommendation_very_high);

        Recommendation.Range physiqueStandard = new Recommendation.Range();
        physiqueStandard
                .setNameAndReturn(R.string.standard)
                .setImageAndReturn(R.drawable.ic_indicator_healthy)
                .setMinAndReturn(4f)
                .setMax(6f);

        Recommendation.Range physiqueMuscular = new Recommendation.Range();
        physiqueMuscular
                .setNameAndReturn(R.string.muscular)
                .setImageAndReturn(R.drawable.ic_indicator_high)
                .setMinAndReturn(7f)
                .setMax(9f);

        Recommendation.Range physiqueOpen = new Recommendation.Range();
        physiqueOpen.setMin(-1f);

        PHYSIQUE_RATING.addMaleRecommendation(new Recommendation(physiqueOverfat, physiqueStandard, physiqueMuscular,
                physiqueOpen));
        PHYSIQUE_RATING.addFemaleRecommendation(new Recommendation(physiqueOverfat, physiqueStandard, physiqueMuscular,
                physiqueOpen));

        // Each row gives an age span followed by three float thresholds. Single-year rows for ages
        // 6 to 19 are added before the broad 0 to 39 row.
        BODY_FAT.addMaleRecommendation(new Recommendation(0, 5, 11f, 18f, 22f));
        BODY_FAT.addMaleRecommendation(new Recommendation(6, 6, 11f, 19f, 23f));
        BODY_FAT.addMaleRecommendation(new Recommendation(7, 7, 12f, 19f, 24f));
        BODY_FAT.addMaleRecommendation(new Recommendation(8, 8, 12f, 20f, 25f));
        BODY_FAT.addMaleRecommendation(new Recommendation(9, 9, 12f, 21f, 26f));
        BODY_FAT.addMaleRecommendation(new Recommendation(10, 10, 12f, 22f, 27f));
        BODY_FAT.addMaleRecommendation(new Recommendation(11, 11, 12f, 22f, 27f));
        BODY_FAT.addMaleRecommendation(new Recommendation(12, 12, 11f, 22f, 27f));
        BODY_FAT.addMaleRecommendation(new Recommendation(13, 13, 11f, 21f, 26f));
        BODY_FAT.addMaleRecommendation(new Recommendation(14, 14, 10f, 20f, 25f));
        BODY_FAT.addMaleRecommendation(new Recommendation(15, 15, 9f, 20f, 24f));
        BODY_FAT.addMaleRecommendation(new Recommendation(16, 16, 9f, 19f, 23f));
        BODY_FAT.addMaleRecommendation(new Recommendation(17, 17, 9f, 19f, 23f));
        BODY_FAT.addMaleRecommendation(new Recommendation(18, 18, 9f, 19f, 23f));
        BODY_FAT.addMaleRecommendation(new Recommendation(19, 19, 8f, 19f, 23f));
        // The matching search is first-match. An age of 15 therefore returns the row spanning 15
        // to 15, age 25 falls through to the 0 to 39 row, and age 70 reaches the open-ended row
        // from 60.
        BODY_FAT.addMaleRecommendation(new Recommendation(0, 39, 8f, 19f, 25f));
        BODY_FAT.addMaleRecommendation(new Recommendation(40, 59, 11f, 21f, 28f));
        BODY_FAT.addMaleRecommendation(new Recommendation(60, UNLIMITED_NUMBER, 13f, 25f, 30f));

        BODY_FAT.addFemaleRecommendation(new Recommendation(0, 5, 13f, 21f, 25f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(6, 6, 13f, 22f, 26f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(7, 7, 14f, 24f, 28f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(8, 8, 14f, 25f, 29f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(9, 9, 15f, 26f, 30f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(10, 10, 15f, 27f, 31f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(11, 11, 15f, 28f, 32f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(12, 12, 15f, 28f, 32f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(13, 13, 15f, 28f, 32f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(14, 14, 15f, 29f, 33f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(15, 15, 15f, 29f, 33f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(16, 16, 15f, 29f, 33f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(17, 17, 15f, 29f, 34f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(18, 18, 16f, 30f, 35f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(19, 19, 18f, 31f, 36f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(0, 39, 21f, 33f, 39f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(40, 59, 23f, 34f, 40f));
        BODY_FAT.addFemaleRecommendation(new Recommendation(60, UNLIMITED_NUMBER, 24f, 36f, 42f));

        // Body fat is the only constant here that labels a very-high range, named obese, in its
        // loops.
        for (Recommendation recommendation : BODY_FAT.maleRecommendations) {
            recommendation.getLowRange()
                    .setNameAndReturn(R.string.underfat)
                    .setImage(R.drawable.ic_indicator_under);
            recommendation.getMediumRange()
                    .setNameAndReturn(R.string.healthy)
                    .setImage(R.drawable.ic_indicator_healthy);
            recommendation.getHighRange()
                    .setNameAndReturn(R.string.overfat)
                    .setImage(R.drawable.ic_indicator_over);
            recommendation.getVeryHighRange()
                    .setNameAndReturn(R.string.obese)
                    .setImage(R.drawable.ic_indicator_obese);
        }

        for (Recommendation recommendation : BODY_FAT.femaleRecommendations) {
            recommendation.getLowRange()
                    .setNameAndReturn(R.string.underfat)
                    .setImage(R.drawable.ic_indicator_under);
            recommendation.getMediumRange()
                    .setNameAndReturn(R.string.healthy)
                    .setImage(R.drawable.ic_indicator_healthy);
            recommendation.getHighRange()
                    .setNameAndReturn(R.string.overfat)
                    .setImage(R.drawable.ic_indicator_over);
            recommendation.getVeryHighRange()
                    .setNameAndReturn(R.string.obese)
                    .setImage(R.drawable.ic_indicator_obese);
        }

        // A single Recommendation object is added to both the male and the female list, so the two
        // sexes share its state.
        Recommendation bpmWithoutAge = new Recommendation(60f, 100f);
        bpmWithoutAge.getLowRange()
                .setNameAndReturn(R.string.underfat)
                .setImageAndReturn(R.drawable.tab_dashboard_heart_rate);
        bpmWithoutAge.getMediumRange()
                .setNameAndReturn(R.string.healthy)
                .setImageAndReturn(R.drawable.tab_dashboard_heart_rate);
        bpmWithoutAge.getHighRange()
                .setNameAndReturn(R.string.overfat)
                .setImageAndReturn(R.drawable.tab_dashboard_heart_rate);

        HEART_RATE.addMaleRecommendation(bpmWithoutAge);
        HEART_RATE.addFemaleRecommendation(bpmWithoutAge);
    }

    /**
     * Appends without deduplicating. Calling it again for the same age span adds a second entry,
     * which the first-match search never reaches.
     */
    public void addMaleRecommendation(Recommendation recommendation) {
        maleRecommendations.add(recommendation);
    }

    public void addFemaleRecommendation(Recommendation recommendation) {
        femaleRecommendations.add(recommendation);
    }

    /**
     * Whatever constant it is invoked on, it rewrites the WEIGHT lists only. A null height fails
     * when it is unboxed.
     */
    public void addWeightRecommendation(Float userHeight) {
        // The height is taken in centimetres. For example, 180 becomes 1.8 metres, which squares
        // to 3.24.
        float heightInMeters = (float)userHeight / 100;
        // With 3.24, 18.5 × 3.24 = 59.94, which rounds to a minimum of 60. Likewise 25 × 3.24 = 81
        // gives a maximum of 81.
        int minWeight = Math.round(18.5f * (heightInMeters * heightInMeters));
        int maxWeight = Math.round(heightInMeters * heightInMeters * 25f);

        // One object labelled underfat, healthy and overfat is shared by both WEIGHT lists, just
        // like the heart-rate entry.
        Recommendation heightWithoutAge = new Recommendation(minWeight, maxWeight);
        heightWithoutAge.getLowRange()
                .setNameAndReturn(R.string.underfat)
                .setImageAndReturn(R.drawable.ic_indicator_under);
        heightWithoutAge.getMediumRange()
                .setNameAndReturn(R.string.healthy)
                .setImageAndReturn(R.drawable.ic_indicator_healthy);
        heightWithoutAge.getHighRange()
                .setNameAndReturn(R.string.overfat)
                .setImageAndReturn(R.drawable.ic_indicator_over);

        // Replace any earlier height-based recommendation
        StaticIndicator.WEIGHT.maleRecommendations.clear();
        StaticIndicator.WEIGHT.femaleRecommendations.clear();
        StaticIndicator.WEIGHT.addMaleRecommendation(heightWithoutAge);
        StaticIndicator.WEIGHT.addFemaleRecommendation(heightWithoutAge);
    }

    /**
     * Returns null for a null user, for a sex other than "M" or "F", or when no age span matches.
     * A null sex string throws in the switch.
     */
    public Recommendation getRecommendation(UserProfileDB user) {
        if (user == null) {
            return null;
        }

        // A height of zero leaves any earlier WEIGHT entry in place. With no prior height, the
        // WEIGHT lists stay empty and the result for WEIGHT is null.
        if (user.getHeight() != 0f) {
            addWeightRecommendation(user.getHeight());
        }

        // Sex codes are compared case-sensitively, so "m" falls to the default branch and yields
        // null.
        switch (user.getSex()) {
            case "M":
                return getRecommendation(maleRecommendations, user.getAgeJava());
            case "F":
                return getRecommendation(femaleRecommendations, user.getAgeJava());
            default:
                return null;
        }
    }

    /**
     * The recommendation for a profile of the older screens (sex 2 is female), in their form.
     */
    public com.synonor.mytanita.common.helpers.Recommendation getRecommendation(com.synonor.mytanita.models.UserProfile user) {
        // Same side effect on WEIGHT as the other overload. Any sex code other than 2 selects the
        // male list.
        if (user == null) {
            return null;
        }
        if (user.getHeight() != 0) {
            addWeightRecommendation(user.getHeight().floatValue());
        }
        // The lookup itself reuses the list search below with the profile's age.
        Recommendation r = getRecommendation(user.getSex() == 2 ? femaleRecommendations : maleRecommendations, user.getAge());
        // Each range is converted separately, so a missing very-high range stays null in the
        // converted result.
        return r == null ? null : new com.synonor.mytanita.common.helpers.Recommendation(olderRange(r.getLowRange()),
                olderRange(r.getMediumRange()), olderRange(r.getHighRange()), olderRange(r.getVeryHighRange()));
    }

    /**
     * Copies the minimum, maximum, colour and label name into the other Recommendation form. The
     * image is not carried over.
     */
    private static com.synonor.mytanita.common.helpers.Recommendation.Range olderRange(Recommendation.Range range) {
        return range == null ? null : new com.synonor.mytanita.common.helpers.Recommendation.Range().setMinimum(range.getMin())
                .setMaximum(range.getMax()).setColorRes(range.getColor()).setLabelRes(range.getName());
    }

    /**
     * Scans in list order and returns the first entry whose age span contains the age. An empty
     * list, or an age outside every span, yields null.
     */
    public Recommendation getRecommendation(List<Recommendation> recommendationList, int age) {
        for (Recommendation recommendation : recommendationList) {
            int minAge = recommendation.getMinAge();
            int maxAge = recommendation.getMaxAge();

            // An entry with both ages open matches any age, even a negative one.
            if (minAge == UNLIMITED_NUMBER && maxAge == UNLIMITED_NUMBER) {
                return recommendation;
            }

            // Bounds are inclusive at both ends. For a span of 30 to 39, ages 30 and 39 match but
            // 40 does not.
            if (minAge == UNLIMITED_NUMBER || age >= minAge) {
                if (age <= maxAge || maxAge == UNLIMITED_NUMBER) {
                    return recommendation;
                }
            }
        }

        // Reached when nothing matched, for example an age of 85 in a list whose last span ends at
        // 79.
        return null;
    }

    public int getId() {
        return id;
    }

    public String getAbbrv() {
        return abbrv;
    }

    public ValueType getValueType() {
        return valueType;
    }

    public int getPrecision() {
        return precision;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getStepValue() {
        return stepValue;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public boolean isTargetable() {
        return targetable;
    }

    public boolean isDisplayedInDescriptionTour() {
        return displayedInDescriptionTour;
    }

    public boolean supportsBodyParts() {
        return bodyPartSupport;
    }

    public DataType getGoogleFitDataType() {
        return googleFitDataType;
    }

    public Field getGoogleFitDataField() {
        return googleFitDataField;
    }

    public int getOrder() {
        return order;
    }

    public int getMinJudgement() {
        return minJudgement;
    }

    public int getMaxJudgement() {
        return maxJudgement;
    }

    /**
     * Builds the picker values from minimum to maximum in steps. BMR gives 0, 100, up to 5000,
     * which is 51 values, and TIME gives 10 to 180, which is 18 values.
     */
    public List<Double> getValues() {
        List<Double> values = new ArrayList<>();

        // The maximum is included only when it lies on a step from the minimum. The loop would
        // never end if stepValue were zero or negative.
        for (int value = minValue; value <= maxValue; value += stepValue) {
            values.add((double) value);
        }

        return values;
    }

    /**
     * Looks up the string resource named "indicator_" plus the abbrv, for example
     * "indicator_body_fat".
     */
    public String getName(Context context) {
        return ResourcesHelper.getLocalizedString(context, "indicator_" + getAbbrv());
    }

    /**
     * Scans values() in declaration order. A missing id is reported through the Fabric helper and
     * returns null, so callers must handle null.
     */
    public static StaticIndicator getIndicatorById(int id) {
        for (StaticIndicator indicator : StaticIndicator.values()) {
            if (indicator.getId() == id) {
                return indicator;
            }
        }

        // The logging call runs only after the whole scan has failed.
        FabricHelperImpl.getInstance().logException("Could not find indicator with id: " + id);

        return null;
    }

    /**
     * Compares with equals on the constant's own abbrv. A null argument therefore matches nothing:
     * it is logged and null is returned.
     */
    public static StaticIndicator getIndicatorByAbbrv(String abbrv) {
        for (StaticIndicator indicator : StaticIndicator.values()) {
            if (indicator.getAbbrv().equals(abbrv)) {
                return indicator;
            }
        }

        FabricHelperImpl.getInstance().logException("Could not find indicator with abbrv: " + abbrv);

        return null;
    }

    /**
     * With the flags declared above, the result is WEIGHT, BODY_FAT and MUSCLE_MASS, in that order
     * by their order values 0, 2 and 3.
     */
    public static List<StaticIndicator> getTargetableIndicators() {
        List<StaticIndicator> indicators = new ArrayList<>();

        for (StaticIndicator indicator : StaticIndicator.values()) {
            if (indicator.isTargetable()) {
                indicators.add(indicator);
            }
        }

        return sortIndicators(indicators);
    }

    /**
     * Includes every constant except the four activity ones (the two step counts, calories burned
     * and time), sorted by order. HEART_RATE comes last with order 16.
     */
    public static List<StaticIndicator> getIndicatorsInDescriptionTour() {
        List<StaticIndicator> indicators = new ArrayList<>();

        for (StaticIndicator indicator : StaticIndicator.values()) {
            if (indicator.isDisplayedInDescriptionTour()) {
                indicators.add(indicator);
            }
        }

        return sortIndicators(indicators);
    }

    /**
     * Produces the localized names in description-tour order for display.
     */
    public static String[] getIndicatorsInDescriptionTourArray(Context context) {
        List<String> items = new ArrayList<>();

        for (StaticIndicator indicator : getIndicatorsInDescriptionTour()) {
            // Constants whose localized name is empty are dropped, so the array can be shorter
            // than the constant list.
            if (!indicator.getName(context).isEmpty()) {
                items.add(indicator.getName(context));
            }
        }

        return items.toArray(new String[items.size()]);
    }

    /**
     * Walks values() in declaration order, not sorted order. It keeps each non-empty name that
     * contains the localized name of body fat, weight or BMI.
     */
    public static String[] getAgeLimitedIndicatorsArray(Context context) {
        List<String> indicators = new ArrayList<>();

        for (StaticIndicator indicator : StaticIndicator.values()) {
            String indicatorName = indicator.getName(context);

            // Uses a substring test, so any other indicator whose localized name contains one of
            // those three names is kept as well.
            if (!indicatorName.isEmpty() && (indicatorName.contains(StaticIndicator.BODY_FAT.getName(context)) ||
                    indicatorName.contains(StaticIndicator.WEIGHT.getName(context)) ||
                    indicatorName.contains(StaticIndicator.BMI.getName(context)))) {
                indicators.add(indicator.getName(context));
            }
        }

        return indicators.toArray(new String[indicators.size()]);
    }

    /**
     * Sorts the given list in place and returns that same list, so callers that pass values()
     * through Arrays.asList would need a mutable copy.
     */
    public static List<StaticIndicator> sortIndicators (List<StaticIndicator> indicators) {
        Collections.sort(indicators, (s1, s2) -> {
            // Nulls compare as equal to everything, which leaves their position up to the sort.
            if (s1 == null || s2 == null) {
                return 0;
            }

            int order1 = s1.getOrder();
            int order2 = s2.getOrder();

            if (order1 == order2) {
                // For equal order values, the shorter abbrv sorts first. No two constants declared
                // here share an order value.
                if (s1.getAbbrv().length() == s2.getAbbrv().length()) {
                    return 0;
                }
                return (s1.getAbbrv().length() < s2.getAbbrv().length() ? -1 : 1);
            }

            // An order of -1 always sorts after any other order value.
            if (order1 == -1) {
                return 1;
            } else if (order2 == -1) {
                return -1;
            }

            return (order1 < order2 ? -1 : 1);
        });

        // The same instance as the argument, now reordered.
        return indicators;
    }

    /**
     * Returns a fresh, modifiable list in declaration order, which can be passed to sortIndicators
     * without affecting other callers.
     */
    public static List<StaticIndicator> getIndicators() {
        return new ArrayList<>(Arrays.asList(StaticIndicator.values()));
    }
}
