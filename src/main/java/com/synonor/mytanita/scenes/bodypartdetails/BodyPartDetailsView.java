/*
 * Renders what BodyPartDetailsPresenter sends: an error when loading fails, the indicator and
 * entry form after a load, then body parts, ranges or a judgement as the user taps.
 */
package com.synonor.mytanita.scenes.bodypartdetails;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.Recommendation;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.MeasurementEntryBodyPart;

import java.util.List;

/**
 * The screen of one entry's values per body part.
 */
public interface BodyPartDetailsView extends MvpView {

    void showGenericError();

    void showIndicator(StaticIndicator indicator);

    void showEntryForm(MeasurementEntry entry);

    void showBodyParts(List<MeasurementEntryBodyPart> bodyParts);

    /**
     * current is the range the entry's value falls in; weightUnit is the profile's, kg when
     * unknown.
     */
    void showRecommendations(StaticIndicator indicator, List<Recommendation.Range> ranges, WeightUnit weightUnit,
                             Recommendation.Range current);

    void showJudgement(MeasurementEntry entry, WeightUnit weightUnit);
}
