/*
 * Screen operations that the result presenter calls. Every method except formatValue is a one-way
 * command. formatValue returns text, so the presenter can build share text in exactly the view's
 * format.
 */
package com.synonor.mytanita.scenes.measurementresult;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.Recommendation;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.MeasurementEntryBodyPart;
import com.synonor.mytanita.models.Target;

import java.util.List;

/**
 * The result screen of one measurement, as its presenter drives it.
 */
public interface MeasurementResultView extends MvpView {

    /**
     * The lists are parallel: indicators[i] is the indicator of entries[i].
     */
    void showResults(List<MeasurementEntry> entries, List<StaticIndicator> indicators);

    void showError();

    void setBodyBalanceVisible(boolean visible);

    void showJudgement(MeasurementEntry entry, WeightUnit weightUnit);

    void showBodyBalance(List<MeasurementEntryBodyPart> parts);

    void showRecommendation(StaticIndicator indicator, List<Recommendation.Range> ranges, WeightUnit weightUnit,
                            Recommendation.Range currentRange);

    void showTargetReached(MeasurementEntry latestEntry, Target target, WeightUnit unit);

    void toggleResultView(Measurement measurement, WeightUnit unit);

    /**
     * Returns the display text for a value in the given unit.
     */
    String formatValue(Double value, StaticIndicator indicator, WeightUnit unit);

    void shareOnFacebook(StaticDevice device, String shareText);

    void shareOnWhatsApp(StaticDevice device, String shareText);

    void shareOnTwitter(StaticDevice device, String shareText);

    void openFinishScreen();

    void openBodyPartDetails(MeasurementEntry entry);
}
