/*
 * Shows one recommendation range as a row: an icon, an optional condition label, and the range
 * bounds with their unit in the range's colour. The shared RecommendationAdapter supplies the
 * active range, indicator and weight unit, so every row is formatted the same way. Only the row
 * whose range equals the active one gets a tinted icon and a highlighted background.
 */
package com.synonor.mytanita.scenes.measurementresult.viewholders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.adapters.BaseViewHolder;
import com.synonor.mytanita.common.enums.UnitSystem;
import com.synonor.mytanita.common.helpers.Recommendation;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.scenes.measurementresult.adapters.RecommendationAdapter;

public class RecommendationVH extends BaseViewHolder<Recommendation.Range> {
    View container;
    ImageView ivIcon;
    TextView tvCondition;
    TextView tvRange;

    private Context context;
    private RecommendationAdapter adapter;

    public RecommendationVH(View itemView, RecommendationAdapter adapter) {
        super(itemView);
        context = itemView.getContext();
        this.adapter = adapter;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bind(Recommendation.Range range) {
        // Equality with the adapter's active range decides both the icon tint and the background
        // colour.
        boolean isActiveRange = adapter.getActiveRange().equals(range);

        ivIcon.setImageResource(range.getLocalizedLabel(context));
        if(isActiveRange) {
            ivIcon.setColorFilter(
                    ContextCompat.getColor(context, range.getColorRes()),
                    PorterDuff.Mode.SRC_IN);
        }
        // A label resource of 0 or less leaves the condition text unset.
        if(range.getLabelRes() > 0) {
            tvCondition.setText(context.getString(range.getLabelRes()));
        }

        tvRange.setText(formatRange(range) + " " +
                adapter.getIndicator().getValueType().getUnitName(context, UnitSystem.Companion.getByWeightUnit(adapter.getWeightUnit())));
        tvRange.setTextColor(
                ContextCompat.getColor(context, range.getColorRes()));

        container.setBackgroundColor(
                ContextCompat.getColor(context,
                        isActiveRange ? R.color.activeRecommendation : android.R.color.transparent));
    }

    /**
     * A minimum of 0 or below marks an open lower end and a maximum of -1 an open upper end,
     * checked in that order. Min 0 with max 18.5 gives " < " plus the formatted 18.5, min 25 with
     * max -1 gives " > " plus the formatted 25, and any other pair gives both bounds joined by " -
     * ".
     */
    private String formatRange(Recommendation.Range range) {
        if(range.getMinimum() <= 0.0f) {
            return " < " + formatValue(range.getMaximum());
        }
        else if(range.getMaximum() == -1.0f) {
            return " > " + formatValue(range.getMinimum());
        }
        else {
            return formatValue(range.getMinimum()) + " - " +
                    formatValue(range.getMaximum());
        }
    }

    private String formatValue(float value) {
        return ViewUtils.formatMeasurementValue(context, (double) value,
                adapter.getIndicator(), adapter.getWeightUnit(), false);
    }
}
