/*
 * Shows one dashboard page: the history of a single indicator for one body part and period as a
 * line chart, with the latest value, its change, the unit and a recommendation badge. newInstance
 * packs the indicator id, body-part id and period ordinal into arguments. onViewCreated unpacks
 * them, sets the body-part label and configures the chart; when an indicator is present it also
 * asks the presenter for values, recommendation and chart data. The presenter answers through
 * showValues, showChartData, showRecommendation and highlightEntry, and supplies the x-axis
 * labels. Chart taps go back to it as the Integer stored in each entry.
 */
package com.synonor.mytanita.scenes.home.dashboard.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.Entry;
import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.MvpFragment;
import com.synonor.mytanita.common.enums.SortType;
import com.synonor.mytanita.common.enums.StaticBodyPart;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.UnitSystem;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.common.helpers.FragmentNavigator;
import com.synonor.mytanita.common.helpers.Recommendation;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.common.views.BulletChartRenderer;
import com.synonor.mytanita.scenes.home.dashboard.ChartPresenter;
import com.synonor.mytanita.scenes.home.dashboard.ChartView;
import com.synonor.mytanita.scenes.home.dashboard.adapter.DashboardPagerAdapter;
import com.synonor.mytanita.scenes.measurementresult.fragments.RecommendationFragment;

import java.util.ArrayList;
import java.util.List;

public class ChartFragment extends MvpFragment<ChartView, ChartPresenter> implements ChartView, com.github.mikephil.charting.listener.OnChartValueSelectedListener {
    /**
     * These eight view fields are package-visible so ChartFragment_ViewBinding can assign them.
     */
    TextView tvIndicatorName;

    TextView tvCurrentValue;

    TextView tvUnit;

    TextView tvDiffValue;

    TextView tvDiffUnit;

    TextView tvBodyPartLabel;

    LineChart chart;

    ImageView ivRecommendation;

    /**
     * indicator is set in onViewCreated and is required by showValues; weightUnit holds the unit
     * from the last showValues call.
     */
    StaticIndicator indicator;
    private StaticBodyPart bodyPart;
    private SortType sortType;
    WeightUnit weightUnit;

    /**
     * Held only in this field and not in the arguments, so a re-created fragment starts with null
     * here until onViewCreated falls back to the activity.
     */
    private DashboardPagerAdapter.SortPickerListener pickerListener;

    /**
     * Casts each x value to an int and asks the presenter for its label; for example, x 2.0 asks
     * for label 2. The presenter must be set before the chart draws.
     */
    private com.github.mikephil.charting.formatter.ValueFormatter xValueFormatter = new com.github.mikephil.charting.formatter.ValueFormatter() {
        @Override public String getFormattedValue(float value) { return presenter.getXAxisLabel((int) value); } };
    /**
     * Both y axes share this formatter, which is built with a reference to this fragment.
     */
    private com.github.mikephil.charting.formatter.ValueFormatter yValueFormatter = new ChartAxisFormatter(this);

    private void setupChart() {
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        // Zoom and drag work on the x axis only, so pinch gestures stretch time and never the
        // value range.
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(true);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getLegend().setEnabled(false);
        // Y labels are drawn inside the plot area instead of taking margin space.
        chart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        chart.getAxisRight().setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        chart.setDescription(null);
        chart.setNoDataText(getString(R.string.graph_no_data));

        int axisTextColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorDarkGray);

        chart.getAxisRight().setTextColor(axisTextColor);
        chart.getAxisLeft().setTextColor(axisTextColor);
        // Each axis keeps 25 percent of its range free above and below the data, which leaves room
        // for the line and the goal label.
        chart.getAxisRight().setSpaceTop(25f);
        chart.getAxisRight().setSpaceBottom(25f);
        chart.getAxisLeft().setSpaceBottom(25f);
        chart.getAxisLeft().setSpaceTop(25f);
        // The right maximum and left minimum are cleared so the axes compute their range from the
        // data.
        chart.getAxisRight().resetAxisMaximum();
        chart.getAxisLeft().resetAxisMinimum();

        // set a custom background for the chart
        GradientDrawable gradientBackground = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {
                        Color.parseColor("#F9F9F9"),
                        Color.parseColor("#AABDBC")
                }
        );

        chart.setBackground(gradientBackground);
        chart.getAxisLeft().setValueFormatter(yValueFormatter);
        chart.getAxisRight().setValueFormatter(yValueFormatter);
        chart.setOnChartValueSelectedListener(this);

        XAxis xAxis = chart.getXAxis();

        xAxis.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorMeasurementSeparator));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setValueFormatter(xValueFormatter);
        // A granularity of 1 keeps x labels on whole positions, matching the int cast in
        // xValueFormatter.
        xAxis.setGranularity(1f);
    }

    /**
     * Builds the goal line: a thin, circle-free line in the primary dark color whose values are
     * drawn as a label.
     */
    private LineDataSet createTargetDataSet(final List<Entry> entries) {
        int color = androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorPrimaryDark);

        LineDataSet dataSet = new LineDataSet(entries, "Target");

        dataSet.setLineWidth(1.2f);
        dataSet.setColor(color);
        dataSet.setDrawVerticalHighlightIndicator(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawFilled(false);
        dataSet.enableDashedLine(1f, 0f, 0f);
        dataSet.setValueTextColor(color);
        dataSet.setValueTextSize(14f);

        // set the label for the target
        String text = ViewUtils.createSpacing(25) + getString(R.string.dashboard_goal_label);

        dataSet.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            // Entries at x 0 or below get the goal text and all others get an empty label. With
            // target entries at x 0 and 5, only the entry at 0 is labelled.
            @Override public String getPointLabel(Entry entry) { return entry.getX() > 0f ? "" : text; } });

        return dataSet;
    }

    @Override
    public void loadChartData() {
        presenter.loadChartData();
    }

    @Override
    public void highlightEntry(int index) {
        // Dataset 0 is always the measured series, because showChartData adds it before the
        // optional target set.
        chart.highlightValue(index, 0);
    }

    public void onControlClicked(View view) {
        // Dispatches by view id; any id other than the recommendation icon or the body-part picker
        // is ignored.
        switch (view.getId()) {
            case R.id.ivRecommendation:
                presenter.onRecommendationClicked();

                break;

            case R.id.llBodyPartPicker:
                // The picker only opens when a listener was given in newInstance or found on the
                // activity.
                if (pickerListener != null) {
                    pickerListener.showSortPicker();
                }

                break;

            default:
                // nothing to do
        }
    }

    /**
     * Absent values are left out of the bundle, and onViewCreated reads them back as -1. The
     * period is stored by ordinal, so it depends on the order of SortType's constants.
     */
    public static ChartFragment newInstance(
            final StaticIndicator indicator,
            final StaticBodyPart staticBodyPart,
            final SortType period,
            final DashboardPagerAdapter.SortPickerListener listener) {
        Bundle arguments = new Bundle();

        if (indicator != null) {
            arguments.putInt("indicator_id", indicator.getId());
        }

        if (staticBodyPart != null) {
            arguments.putInt("body_part_index", staticBodyPart.getId());
        }

        if (period != null) {
            arguments.putInt("sort_type_index", period.ordinal());
        }

        ChartFragment fragment = new ChartFragment();
        // The listener cannot go into a Bundle, so it is set on the field directly.
        fragment.pickerListener = listener;
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_tab_dashboard_body_analyser;
    }

    @Override
    public ChartPresenter createPresenter() {
        return new ChartPresenter(AppContainer.getInstance());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null) {
            // -1 marks a missing argument; any id of 0 or more is looked up.
            int id = arguments.getInt("indicator_id", -1);

            if (id > -1) {
                indicator = StaticIndicator.getIndicatorById(id);
            }

            id = arguments.getInt("body_part_index", -1);
            if (id > -1) {
                bodyPart = StaticBodyPart.Companion.getBodyPartById(id);
            }

            id = arguments.getInt("sort_type_index", -1);
            if (id > -1) {
                // The ordinal is used straight as an array index, mirroring newInstance.
                sortType = SortType.values()[id];
            }
        }

        final androidx.fragment.app.FragmentActivity activity = getActivity();

        // An explicitly passed listener takes priority; the activity is used only if it implements
        // the interface.
        if (pickerListener == null && activity instanceof DashboardPagerAdapter.SortPickerListener) {
            pickerListener = (DashboardPagerAdapter.SortPickerListener) activity;
        }

        // A null body part, or one not matched below, gets the full-body label.
        if (bodyPart != null) {
            switch (bodyPart) {
                case LEFT_ARM:
                    tvBodyPartLabel.setText(R.string.tab_dashboard_left_arm);
                    break;

                case RIGHT_ARM:
                    tvBodyPartLabel.setText(R.string.tab_dashboard_right_arm);
                    break;

                case LEFT_LEG:
                    tvBodyPartLabel.setText(R.string.tab_dashboard_left_leg);
                    break;

                case RIGHT_LEG:
                    tvBodyPartLabel.setText(R.string.tab_dashboard_right_leg);
                    break;

                default:
                    tvBodyPartLabel.setText(R.string.tab_dashboard_full_body);
                    break;
            }
        } else {
            tvBodyPartLabel.setText(R.string.tab_dashboard_full_body);
        }

        // setup the chart and its renderings
        setupChart();

        // load all data
        if (indicator != null) {
            // update the text for the current tab
            tvIndicatorName.setText(indicator.getName(getContext()));

            presenter.setParameters(indicator, bodyPart, sortType);
            presenter.loadValues();
            presenter.loadRecommendation();
            presenter.loadChartData();
        }
    }

    @Override
    public void showValues(final float value, final float diffValue, final WeightUnit weightUnit) {
        // Kept so later formatting in this fragment uses the same unit as the shown values.
        this.weightUnit = weightUnit;

        final Context context = getContext();

        tvCurrentValue.setText(ViewUtils.formatValue(context, (double) value, indicator, weightUnit, false));

        // Only a positive difference gets an explicit "+"; zero gets no sign. For example, 1.2
        // shows as "+" followed by the formatted 1.2.
        final String text = (diffValue > 0 ? "+" : "") +
                ViewUtils.formatValue(context, (double) diffValue, indicator, weightUnit, false);

        tvDiffValue.setText(text);

        // The unit name comes from the unit system matching the weight unit and is used for both
        // the value and the difference.
        final String unitLabel = indicator.getValueType().getUnitName(context, UnitSystem.Companion.getByWeightUnit(weightUnit));

        tvUnit.setText(unitLabel);
        tvDiffUnit.setText(unitLabel);
    }

    @Override
    public void showChartData(final List<Entry> entries, final List<Entry> targetValues) {
        // An empty list clears the data, which brings back the no-data text.
        if (entries.size() > 0) {
            final Context context = getContext();
            final LineDataSet dataSet = new LineDataSet(entries, "Label");

            dataSet.setCircleRadius(3.75f);
            dataSet.setCircleColor(androidx.core.content.ContextCompat.getColor(context, R.color.chart_circle_color));
            dataSet.setDrawHorizontalHighlightIndicator(true);
            dataSet.setCircleHoleColor(androidx.core.content.ContextCompat.getColor(context, R.color.chart_hole_color));
            dataSet.setCircleHoleRadius(2.75f);
            dataSet.setLineWidth(0.2f);
            dataSet.setDrawValues(false);
            dataSet.setDrawFilled(true);
            // An alpha of 255 draws the gradient fill fully opaque.
            dataSet.setFillAlpha(255);
            dataSet.setHighlightEnabled(true);
            // Cubic Bezier mode draws a smoothed curve through the points instead of straight
            // segments.
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            // set the filled area
            final GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {
                            androidx.core.content.ContextCompat.getColor(context, R.color.chart_gradient_top_color),
                            androidx.core.content.ContextCompat.getColor(context, R.color.chart_gradient_bottom_color)
                    }
            );

            dataSet.setFillDrawable(gradient);

            final List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();

            // The measured set is added first, so it is dataset 0 for highlightEntry.
            dataSets.add(dataSet);

            // add an optional dataset for the target values
            if (targetValues != null) {
                final LineDataSet targetSet = createTargetDataSet(targetValues);

                dataSets.add(targetSet);
            }

            final Bitmap bulletBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bullet_active);

            // The custom renderer receives the bullet bitmap, decoded again on each call, before
            // the new data is set.
            chart.setRenderer(new BulletChartRenderer(chart, bulletBitmap));
            chart.setData(new com.github.mikephil.charting.data.LineData(dataSets));
        } else {
            // clear the chart
            chart.setData(null);
        }

        // apply all changes
        chart.invalidate();
    }

    @Override
    public void showRecommendation(final Recommendation.Range range) {
        if (range != null) {
            // The range provides the label image and a color resource; SRC_IN tints the image's
            // visible pixels with that color.
            ivRecommendation.setImageResource(range.getLocalizedLabel(getContext()));
            ivRecommendation.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), range.getColorRes()), PorterDuff.Mode.SRC_IN);
            ivRecommendation.setVisibility(View.VISIBLE);
        } else {
            // Without a range the badge is removed from the layout entirely.
            ivRecommendation.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecommendationDetails(
            final StaticIndicator indicator,
            final List<Recommendation.Range> ranges,
            final WeightUnit weightUnit,
            final Recommendation.Range range) {
        // The title is the indicator name, a space, then the recommendation-ranges text.
        String title = indicator.getName(getContext());

        title += " " + getString(R.string.results_measurement_recommendation_ranges);

        // The details fragment replaces formContainer in the fragment manager that holds this
        // fragment.
        FragmentNavigator.replaceFragment(RecommendationFragment.newInstance(
                title,
                indicator,
                weightUnit,
                range,
                ranges
        ), getFragmentManager(), R.id.formContainer, true);
    }

    @Override
    public void onValueSelected(final Entry entry, final com.github.mikephil.charting.highlight.Highlight highlight) {
        // Every tappable entry, including those in the target set, must carry an Integer as data,
        // which the presenter treats as the entry index.
        presenter.onEntrySelected((Integer) entry.getData());
    }

    @Override
    public void onNothingSelected() {
    }
}
