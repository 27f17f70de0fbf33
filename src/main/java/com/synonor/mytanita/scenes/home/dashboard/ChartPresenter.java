/*
 * Turns the current profile's stored measurements into one chart page's data and pushes it to a
 * ChartView. setParameters must come first: it reads the profile, fetches the values through
 * valuesOf and thins them with perPeriod into the points list that every later call reads.
 * loadValues, loadRecommendation and loadChartData then show the newest point. onEntrySelected and
 * getXAxisLabel look points up by the chart's x value, which equals the list index. The static
 * valuesOf is also used by the tab presenter to test whether an indicator has any data.
 */
package com.synonor.mytanita.scenes.home.dashboard;

import com.github.mikephil.charting.data.Entry;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.synonor.mytanita.common.enums.SortType;
import com.synonor.mytanita.common.enums.StaticBodyPart;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.Recommendation;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.MeasurementEntryBodyPart;
import com.synonor.mytanita.models.Target;
import com.synonor.mytanita.models.UserProfile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * One dashboard page: the current profile's values of an indicator (of the whole body or of one
 * body part), one per period (the latest measurement of each day, week, month or year), oldest
 * first; the chart's points are numbered from 0 and carry their number as data.
 */
public class ChartPresenter extends MvpBasePresenter<ChartView> {

    /**
     * A measurement's value of an indicator.
     */
    static final class Point {
        /**
         * In seconds, since periodKey multiplies it by 1000 to get milliseconds.
         */
        final int datetime;
        final float value;

        Point(int datetime, float value) {
            this.datetime = datetime;
            this.value = value;
        }
    }

    private final AppContainer container;
    private StaticIndicator indicator;
    private StaticBodyPart bodyPart;
    private SortType sortType;
    private UserProfile profile;
    /**
     * Empty until setParameters runs, so the load methods show nothing or an empty chart before
     * that; its indexes are the chart's x values.
     */
    private List<Point> points = new ArrayList<>();

    public ChartPresenter(AppContainer container) {
        this.container = container;
    }

    /**
     * The values of the profile's measurements for the indicator, oldest first.
     */
    static List<Point> valuesOf(UserProfile profile, StaticIndicator indicator, StaticBodyPart bodyPart) {
        List<Point> points = new ArrayList<>();
        // No profile or no indicator yields an empty list, which the tab presenter takes as no
        // data.
        if (profile == null || indicator == null) {
            return points;
        }
        List<Measurement> measurements = AppContainer.getActivityLifecycle().getMeasurementManager()
                .loadMeasurements(false, profile.getId());
        for (Measurement measurement : measurements) {
            MeasurementEntry entry = measurement.getEntryByIndicator(indicator);
            if (entry == null) {
                continue;
            }
            // A null body part counts as the whole body, as it does in getRecommendation and
            // loadChartData.
            if (bodyPart == null || bodyPart == StaticBodyPart.FULL_BODY) {
                // Whole-body entries without a value are skipped, not charted as zero.
                if (entry.getValue() != null) {
                    points.add(new Point(measurement.getDatetime(), entry.getValue().floatValue()));
                }
            } else {
                // Every matching body-part row of the entry adds a point, so one measurement can
                // give more than one point.
                for (MeasurementEntryBodyPart part : entry.getMeasurementsBodyParts(true)) {
                    if (part.getBodyPart() == bodyPart) {
                        points.add(new Point(measurement.getDatetime(), (float) part.getValue()));
                    }
                }
            }
        }
        // loadMeasurements gives the newest first
        Collections.reverse(points);
        return points;
    }

    public void setParameters(StaticIndicator indicator, StaticBodyPart bodyPart, SortType sortType) {
        this.indicator = indicator;
        this.bodyPart = bodyPart;
        this.sortType = sortType;
        profile = AppContainer.getActivityLifecycle().getUserManager().getCurrentProfile();
        // The profile is read only here, so the points stay those of this profile until
        // setParameters runs again.
        points = perPeriod(valuesOf(profile, indicator, bodyPart));
    }

    /**
     * The latest point of each period; every point for LAST_10 and ALL_TIME.
     */
    private List<Point> perPeriod(List<Point> all) {
        // A null sort type keeps every point, the same as ALL_TIME.
        if (sortType == null || sortType == SortType.LAST_10 || sortType == SortType.ALL_TIME) {
            // Example: 15 points under LAST_10 keep indexes 5 to 14, the newest ten. The copy
            // detaches the result from the list that was passed in.
            return sortType == SortType.LAST_10 && all.size() > 10 ? new ArrayList<>(all.subList(all.size() - 10, all.size())) : all;
        }
        List<Point> result = new ArrayList<>();
        // No period key equals Long.MIN_VALUE, so the first point always starts a period.
        long lastKey = Long.MIN_VALUE;
        for (Point point : all) {
            long key = periodKey(point.datetime);
            // Points arrive oldest first, so equal keys sit next to each other, and replacing the
            // last result keeps the newest point of each period. Example: keys A, A, B give the
            // second A, then B.
            if (key == lastKey) {
                result.set(result.size() - 1, point);
            } else {
                result.add(point);
                lastKey = key;
            }
        }
        return result;
    }

    private long periodKey(int datetime) {
        // Uses the device's default time zone and locale, so the borders of days, weeks and months
        // are local ones.
        Calendar calendar = Calendar.getInstance();
        // The long factor keeps the product from overflowing int: 2,000,000,000 seconds times 1000
        // is far beyond the int range.
        calendar.setTimeInMillis(datetime * 1000L);
        int year = calendar.get(Calendar.YEAR);
        switch (sortType) {
            case DAILY:
                // A day of the year is at most 366, so multiplying the year by 1000 keeps days of
                // different years apart. Day 45 of year Y gives Y*1000 + 45.
                return year * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
            case WEEKLY:
                // Week numbers stay below 100 and months run from 0 to 11, so a factor of 100
                // separates years for both this case and MONTHLY.
                return calendar.get(Calendar.YEAR) * 100L + calendar.get(Calendar.WEEK_OF_YEAR);
            case MONTHLY:
                return year * 100L + calendar.get(Calendar.MONTH);
            // YEARLY lands here; LAST_10 and ALL_TIME never reach periodKey, because perPeriod
            // returns early for them.
            default:
                return year;
        }
    }

    private WeightUnit getWeightUnit() {
        // Without a profile, the unit is looked up by the identifier kg.
        return WeightUnit.Companion.byIdentifier(profile != null ? profile.getWeightUnit() : "kg");
    }

    private Recommendation getRecommendation() {
        // Body-part pages get no recommendation, so their badge receives a null range.
        return indicator != null && (bodyPart == null || bodyPart == StaticBodyPart.FULL_BODY)
                ? indicator.getRecommendation(profile) : null;
    }

    /**
     * The latest value and its change since the one before.
     */
    public void loadValues() {
        // With no points nothing is sent, and the view keeps what it had.
        if (!points.isEmpty()) {
            showValuesAt(points.size() - 1);
        }
    }

    private void showValuesAt(int index) {
        float value = points.get(index).value;
        // The first point has no predecessor and shows a change of 0. Values 70.0 then 71.5 give a
        // change of 1.5 at index 1.
        float diff = index > 0 ? value - points.get(index - 1).value : 0f;
        WeightUnit weightUnit = getWeightUnit();
        ifViewAttached(view -> view.showValues(value, diff, weightUnit));
    }

    public void loadRecommendation() {
        Recommendation recommendation = getRecommendation();
        // The range is judged on the newest point, the same one loadValues shows. It is null when
        // there is no recommendation or no point, and the view is told null in that case too.
        Recommendation.Range range = recommendation != null && !points.isEmpty()
                ? recommendation.getRangeFor(points.get(points.size() - 1).value) : null;
        ifViewAttached(view -> view.showRecommendation(range));
    }

    public void onRecommendationClicked() {
        Recommendation recommendation = getRecommendation();
        // Without a recommendation or a point, the tap does nothing.
        if (recommendation != null && !points.isEmpty()) {
            Recommendation.Range range = recommendation.getRangeFor(points.get(points.size() - 1).value);
            WeightUnit weightUnit = getWeightUnit();
            ifViewAttached(view -> view.showRecommendationDetails(indicator, recommendation.getValidRanges(), weightUnit, range));
        }
    }

    /**
     * The points, and the profile's target for the indicator as a line across them.
     */
    public void loadChartData() {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            // x is the list index, not the time, so points are evenly spaced and getXAxisLabel
            // maps x back to a date.
            entries.add(new Entry(i, points.get(i).value, i));
        }
        List<Entry> targetValues = null;
        // Targets are fetched only for whole-body pages that have at least one point.
        if (profile != null && indicator != null && !entries.isEmpty()
                && (bodyPart == null || bodyPart == StaticBodyPart.FULL_BODY)) {
            List<Target> targets = AppContainer.getActivityLifecycle().findAll(Target.class,
                    "userprofile_id = ? AND indicator_id = ? AND deleted = ?",
                    String.valueOf(profile.getId()), String.valueOf(indicator.getId()), "0");
            // The last target in the query result is used, and only when it has a value.
            if (!targets.isEmpty() && targets.get(targets.size() - 1).getValue() != null) {
                float target = targets.get(targets.size() - 1).getValue().floatValue();
                targetValues = new ArrayList<>();
                targetValues.add(new Entry(0, target));
                // Two entries draw a flat line from the first x to the last. With a single point
                // the end is x 1, so the line still has length.
                targetValues.add(new Entry(Math.max(1, entries.size() - 1), target));
            }
        }
        // This effectively final copy lets the lambda below capture the value.
        List<Entry> targetEntries = targetValues;
        ifViewAttached(view -> {
            view.showChartData(entries, targetEntries);
            // the latest point is the one whose values show
            if (!entries.isEmpty()) {
                view.highlightEntry(entries.size() - 1);
            }
        });
    }

    /**
     * The date of a point, as precise as the period.
     */
    public String getXAxisLabel(int index) {
        // Indexes outside the data get an empty label.
        if (index < 0 || index >= points.size()) {
            return "";
        }
        String pattern;
        if (sortType == SortType.MONTHLY) {
            pattern = "MM.yyyy";
        } else if (sortType == SortType.YEARLY) {
            pattern = "yyyy";
        } else {
            // DAILY, WEEKLY, LAST_10, ALL_TIME and a null type all label with day and month.
            pattern = "dd.MM";
        }
        return ViewUtils.formatDate(points.get(index).datetime, pattern);
    }

    /**
     * A tapped point: its value and change show.
     */
    public void onEntrySelected(Integer index) {
        // A null or out-of-range index is ignored.
        if (index != null && index >= 0 && index < points.size()) {
            showValuesAt(index);
        }
    }
}
