/*
 * Call loadEntry first: it fills entry and weightUnit, which the tap handlers then read, and on
 * any failed lookup it leaves entry null so every handler does nothing. A value tap shows the
 * indicator's ranges for the profile, falling back to the same judgement a body part tap shows.
 */
package com.synonor.mytanita.scenes.bodypartdetails;

import com.synonor.mytanita.base.mvp.presenter.AbstractPresenter;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.ActivityLifecycle;
import com.synonor.mytanita.common.helpers.Recommendation;
import com.synonor.mytanita.di.AppComponent;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.UserProfile;

/**
 * Loads one entry of the older database with its profile; its body parts show their balance, a
 * tapped part the judgement of the values, the value its recommended ranges.
 */
public class BodyPartDetailsPresenter extends AbstractPresenter<BodyPartDetailsView> {

    private MeasurementEntry entry;
    /**
     * Kept when the profile's unit identifier matches no WeightUnit.
     */
    private WeightUnit weightUnit = WeightUnit.WEIGHT_UNIT_KG;

    public BodyPartDetailsPresenter(ActivityLifecycle dataManager, AppComponent appComponent) {
        super(dataManager, appComponent);
    }

    public void loadEntry(int entryId) {
        entry = dataManager.findById(MeasurementEntry.class, entryId);
        // Each lookup is skipped when the one before found nothing, so a missing entry or
        // measurement ends in a null profile and the single check below covers all three.
        Measurement measurement = entry != null ? dataManager.findById(Measurement.class, entry.getMeasurementId()) : null;
        UserProfile profile = measurement != null ? measurement.getUserProfile() : null;
        // The indicator call is reached only with a profile, which implies a non-null entry.
        if (profile == null || entry.getIndicator() == null) {
            entry = null;
            ifViewAttached(BodyPartDetailsView::showGenericError);
            return;
        }
        // onValueSelected reads this profile to pick the recommendation.
        entry.setUserProfile(profile);
        WeightUnit unit = WeightUnit.Companion.byIdentifier(profile.getWeightUnit());
        weightUnit = unit != null ? unit : WeightUnit.WEIGHT_UNIT_KG;
        ifViewAttached(view -> {
            view.showIndicator(entry.getIndicator());
            view.showEntryForm(entry);
        });
    }

    public void onBodyBalanceClicked() {
        if (entry != null && entry.hasBodyParts()) {
            ifViewAttached(view -> view.showBodyParts(entry.getMeasurementsBodyParts()));
        }
    }

    public void onBodyPartClicked() {
        if (entry != null) {
            ifViewAttached(view -> view.showJudgement(entry, weightUnit));
        }
    }

    /**
     * The recommended ranges of the entry's indicator for the profile, or the judgement where the
     * indicator has none.
     */
    public void onValueSelected() {
        if (entry == null) {
            return;
        }
        StaticIndicator indicator = entry.getIndicator();
        // Non-null here: loadEntry clears any entry without an indicator.
        Recommendation recommendation = indicator.getRecommendation(entry.getUserProfile());
        if (recommendation != null) {
            // The valid range holding the entry's value, passed on together with all the ranges.
            Recommendation.Range current = recommendation.getRangeFor(entry.getValue().floatValue());
            ifViewAttached(view -> view.showRecommendations(indicator, recommendation.getValidRanges(), weightUnit, current));
        } else {
            onBodyPartClicked();
        }
    }
}
