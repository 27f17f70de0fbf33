/*
 * Shows a titled list of recommendation ranges for one indicator, with one range marked active.
 * newInstance puts the title, indicator, weight unit, active range and range list straight into
 * fields. onViewCreated sets the title and hands the rest to a RecommendationAdapter before
 * attaching it to the list.
 */
package com.synonor.mytanita.scenes.measurementresult.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.synonor.mytanita.R;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.fragments.BaseFragment;
import com.synonor.mytanita.common.helpers.RecyclerViewUtils;
import com.synonor.mytanita.common.helpers.Recommendation;
import com.synonor.mytanita.scenes.measurementresult.adapters.RecommendationAdapter;

import java.util.List;

public class RecommendationFragment extends BaseFragment {

    TextView tvTitle;
    RecyclerView rvRecommendations;

    private String title;
    private StaticIndicator indicator;
    private WeightUnit weightUnit;
    private Recommendation.Range range;
    private List<Recommendation.Range> ranges;

    public static RecommendationFragment newInstance(String title, StaticIndicator indicator,
                                                     WeightUnit weightUnit, Recommendation.Range range,
                                                     List<Recommendation.Range> ranges) {
        RecommendationFragment fragment = new RecommendationFragment();
        fragment.title = title;
        fragment.indicator = indicator;
        fragment.weightUnit = weightUnit;
        fragment.range = range;
        fragment.ranges = ranges;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.measurement_result_recommendations;
    }

    /**
     * An IllegalStateException thrown by the back press is logged to Crashlytics instead of
     * crashing the app.
     */
    public void close() {
        try {
            getActivity().onBackPressed();
        }
        catch (IllegalStateException e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are not kept in the arguments Bundle, so a fragment the system recreates has
        // a null indicator and closes.
        if(indicator == null) {
            close();
            return;
        }
        tvTitle.setText(title);

        // The adapter is fully configured before it is attached, so its first binding already
        // knows the active range, indicator and unit.
        RecommendationAdapter adapter = new RecommendationAdapter();
        adapter.setItems(ranges);
        adapter.setActiveRange(range);
        adapter.setIndicator(indicator);
        adapter.setWeightUnit(weightUnit);

        RecyclerViewUtils.attachAdapter(rvRecommendations, adapter);
    }
}
