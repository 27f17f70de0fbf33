/*
 * Holds the measurement, its usable entries and the weight unit between calls. loadMeasurement
 * must run first, because every other handler reads that state. Loading fetches the measurement
 * and its profile, keeps only entries that have an indicator and shows them, then checks the
 * profile's open targets and announces the first one reached. Tap handlers turn an entry into a
 * recommendation, a judgement, body-part details or the body balance. The share handlers build
 * text from the kept entries and pass it to the view together with the scale.
 */
package com.synonor.mytanita.scenes.measurementresult;

import com.synonor.mytanita.base.mvp.presenter.AbstractPresenter;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.Recommendation;
import com.synonor.mytanita.core.resources.ResourceProvider;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.Target;
import com.synonor.mytanita.models.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one measurement of the older database with its entries and its profile, and answers the
 * result screen's taps: the entry's recommendation or judgement, its body balance, the list view,
 * sharing the values and finishing.
 */
public class MeasurementResultPresenter extends AbstractPresenter<MeasurementResultView> {

    private final ResourceProvider resources;

    private Measurement measurement;
    private List<MeasurementEntry> entries = new ArrayList<>();
    /**
     * Kilograms until a profile is loaded.
     */
    private WeightUnit weightUnit = WeightUnit.WEIGHT_UNIT_KG;

    public MeasurementResultPresenter(ActivityLifecycle dataManager, AppComponent appComponent, ResourceProvider resources) {
        super(dataManager, appComponent);
        this.resources = resources;
    }

    public void loadMeasurement(int measurementId) {
        measurement = dataManager.findById(Measurement.class, measurementId);
        // A missing measurement and a measurement without a profile both end in the error view.
        UserProfile profile = measurement != null ? measurement.getUserProfile() : null;
        if (profile == null) {
            ifViewAttached(MeasurementResultView::showError);
            return;
        }
        WeightUnit unit = WeightUnit.Companion.byIdentifier(profile.getWeightUnit());
        // An unknown unit identifier falls back to kilograms.
        weightUnit = unit != null ? unit : WeightUnit.WEIGHT_UNIT_KG;

        entries = new ArrayList<>();
        List<StaticIndicator> indicators = new ArrayList<>();
        for (MeasurementEntry entry : measurement.getSortedEntries()) {
            if (entry.getIndicator() != null) {
                // Each entry gets the profile so onEntryClicked can look up recommendations
                // through entry.getUserProfile().
                entry.setUserProfile(profile);
                entries.add(entry);
                // Kept parallel to entries, so index i of both lists is the same value; the target
                // lookup below relies on this.
                indicators.add(entry.getIndicator());
            }
        }
        // A measurement with no usable entries is shown as an error, and no target is checked.
        if (entries.isEmpty()) {
            ifViewAttached(MeasurementResultView::showError);
            return;
        }
        ifViewAttached(view -> view.showResults(entries, indicators));

        Target reached = findReachedTarget(profile);
        if (reached != null) {
            // The entry is found by the reached target's indicator through the parallel lists.
            MeasurementEntry entry = entries.get(indicators.indexOf(reached.getIndicator()));
            ifViewAttached(view -> view.showTargetReached(entry, reached, weightUnit));
        }
    }

    /**
     * The first open target of the profile that one of this measurement's values reaches: at or
     * below it for a target to get lower, at or above it otherwise.
     */
    private Target findReachedTarget(UserProfile profile) {
        // Open targets are those of this profile that are neither deleted nor done; the three
        // strings bind the placeholders in order.
        List<Target> targets = dataManager.findAll(Target.class, "userprofile_id = ? AND deleted = ? AND target_done = ?",
                String.valueOf(profile.getId()), "0", "0");
        // The order from sortTargets decides which target wins when several are reached at once.
        for (Target target : Target.sortTargets(targets)) {
            MeasurementEntry entry = target.getIndicator() != null ? measurement.getEntryByIndicator(target.getIndicator()) : null;
            if (entry != null && target.getValue() != null) {
                // Example: a lower-is-better target of 20.0 is reached by a value of 19.5, while a
                // raise target of 20.0 is not.
                boolean reached = target.getTargetLower() == 1
                        ? entry.getValue() <= target.getValue()
                        : entry.getValue() >= target.getValue();
                if (reached) {
                    return target;
                }
            }
        }
        return null;
    }

    public void onIndicatorSelected(MeasurementEntry entry) {
        // A null entry, or an entry without body parts, hides the body-balance button.
        ifViewAttached(view -> view.setBodyBalanceVisible(entry != null && entry.hasBodyParts()));
    }

    /**
     * A tapped value shows the recommended ranges of its indicator for the profile, or, where the
     * indicator has none, the judgement of the value.
     */
    public void onEntryClicked(MeasurementEntry entry) {
        if (entry == null) {
            return;
        }
        StaticIndicator indicator = entry.getIndicator();
        // Entries from the loaded list always have an indicator and the profile set during
        // loading.
        Recommendation recommendation = indicator.getRecommendation(entry.getUserProfile());
        if (recommendation != null) {
            // Finds the range that contains the value, compared as a float.
            Recommendation.Range current = recommendation.getRangeFor(entry.getValue().floatValue());
            ifViewAttached(view -> view.showRecommendation(indicator, recommendation.getValidRanges(), weightUnit, current));
        } else {
            ifViewAttached(view -> view.showJudgement(entry, weightUnit));
        }
    }

    /**
     * A tapped body part opens the details of the entry's values per body part.
     */
    public void onBodyPartClicked(MeasurementEntry entry) {
        if (entry != null) {
            ifViewAttached(view -> view.openBodyPartDetails(entry));
        }
    }

    public void onBodyBalanceClicked(MeasurementEntry entry) {
        // Nothing happens for an entry without body parts, matching the button hidden by
        // onIndicatorSelected.
        if (entry != null && entry.hasBodyParts()) {
            ifViewAttached(view -> view.showBodyBalance(entry.getMeasurementsBodyParts()));
        }
    }

    public void onToggleResultClicked() {
        if (measurement != null) {
            ifViewAttached(view -> view.toggleResultView(measurement, weightUnit));
        }
    }

    public void onFinishClicked() {
        ifViewAttached(MeasurementResultView::openFinishScreen);
    }

    public void onShareFacebookClicked() {
        ifViewAttached(view -> view.shareOnFacebook(getDevice(), getShareText(view)));
    }

    public void onShareWhatsAppClicked() {
        ifViewAttached(view -> view.shareOnWhatsApp(getDevice(), getShareText(view)));
    }

    public void onShareTwitterClicked() {
        ifViewAttached(view -> view.shareOnTwitter(getDevice(), getShareText(view)));
    }

    private StaticDevice getDevice() {
        StaticDevice device = measurement != null ? measurement.getAvailableDevice() : null;
        // Falls back to RD_545 when the measurement or its scale is unknown.
        return device != null ? device : StaticDevice.RD_545;
    }

    /**
     * One line per value: the indicator's name and the value with its unit.
     */
    private String getShareText(MeasurementResultView view) {
        StringBuilder text = new StringBuilder();
        for (MeasurementEntry entry : entries) {
            StaticIndicator indicator = entry.getIndicator();
            // The label comes from the string resource named "indicator_" plus the abbreviation,
            // and the value is formatted by the view, so the shared text matches the screen.
            text.append(resources.getStringByName("indicator_" + indicator.getAbbrv())).append(": ")
                    .append(view.formatValue(entry.getValue(), indicator, weightUnit)).append('\n');
        }
        // Trimming drops the final newline; with no entries the text is empty.
        return text.toString().trim();
    }
}
