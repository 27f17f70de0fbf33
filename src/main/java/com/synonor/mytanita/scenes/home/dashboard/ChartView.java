/*
 * The page side of the dashboard, filled by ChartPresenter once setParameters has run.
 */
package com.synonor.mytanita.scenes.home.dashboard;

import com.github.mikephil.charting.data.Entry;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.Recommendation;

import java.util.List;

/**
 * One dashboard page: an indicator's value, its change, its chart and its recommendation.
 */
public interface ChartView extends MvpView {

    void loadChartData();

    void highlightEntry(int index);

    /**
     * diffValue is 0 for the first point; weightUnit follows the profile, or kg when there is no
     * profile.
     */
    void showValues(float value, float diffValue, WeightUnit weightUnit);

    /**
     * targetValues is null when there is no target or when the page is for a body part.
     */
    void showChartData(List<Entry> entries, List<Entry> targetValues);

    /**
     * range is null when there is no recommendation or no data.
     */
    void showRecommendation(Recommendation.Range range);

    void showRecommendationDetails(StaticIndicator indicator, List<Recommendation.Range> ranges, WeightUnit weightUnit,
                                   Recommendation.Range range);
}
