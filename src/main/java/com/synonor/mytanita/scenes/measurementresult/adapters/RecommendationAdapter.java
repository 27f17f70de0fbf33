/*
 * Inflates recommendation_item rows for Recommendation.Range items and gives every
 * RecommendationVH the adapter itself. The holders can then reach the active range, indicator and
 * weight unit stored here. All three start as null until set. Their setters only store the value
 * and notify nothing, so rows already bound are redrawn only when the caller refreshes the list.
 */
package com.synonor.mytanita.scenes.measurementresult.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.adapters.BaseRecyclerAdapter;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.Recommendation;
import com.synonor.mytanita.scenes.measurementresult.viewholders.RecommendationVH;

/**
 * The recommended ranges of an indicator, the range of the current value marked.
 */
public class RecommendationAdapter extends BaseRecyclerAdapter<Recommendation.Range, RecommendationVH> {

    private Recommendation.Range activeRange;
    private StaticIndicator indicator;
    private WeightUnit weightUnit;

    public Recommendation.Range getActiveRange() {
        return activeRange;
    }

    public void setActiveRange(Recommendation.Range activeRange) {
        this.activeRange = activeRange;
    }

    public StaticIndicator getIndicator() {
        return indicator;
    }

    public void setIndicator(StaticIndicator indicator) {
        this.indicator = indicator;
    }

    public WeightUnit getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(WeightUnit weightUnit) {
        this.weightUnit = weightUnit;
    }

    @Override
    public RecommendationVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter is passed rather than copies of its three fields, so a holder reaches the
        // adapter's current values through it.
        return new RecommendationVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.recommendation_item, parent, false),
                this);
    }
}
