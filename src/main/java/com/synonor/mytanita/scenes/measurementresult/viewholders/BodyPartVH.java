/*
 * Shows one body part's measurement as a row with the part's localized name and its formatted
 * value.
 */
package com.synonor.mytanita.scenes.measurementresult.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synonor.mytanita.base.adapters.BaseViewHolder;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.models.MeasurementEntryBodyPart;

public class BodyPartVH extends BaseViewHolder<MeasurementEntryBodyPart> {
    TextView tvName;
    TextView tvValue;

    private Context context;
    private StaticIndicator indicator;
    private WeightUnit weightUnit;

    /**
     * The indicator and weight unit are fixed at creation and shared by every item later bound to
     * this holder, so they decide how each value is formatted.
     */
    public BodyPartVH(View itemView, StaticIndicator indicator, WeightUnit weightUnit) {
        super(itemView);
        context = itemView.getContext();
        this.indicator = indicator;
        this.weightUnit = weightUnit;
    }

    @Override
    public void bind(MeasurementEntryBodyPart item) {
        tvName.setText(item.getBodyPart().getLocalizedName(context));
        tvValue.setText(
                ViewUtils.formatMeasurement(context, item.getValue(), this.indicator, this.weightUnit));
    }
}
