/*
 * Lists the body-part values of one entry. The indicator and weight unit are fixed at construction
 * and passed to every view holder it creates, so showing another indicator or unit needs a new
 * adapter.
 */
package com.synonor.mytanita.scenes.measurementresult.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.adapters.BaseRecyclerAdapter;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.models.MeasurementEntryBodyPart;
import com.synonor.mytanita.scenes.measurementresult.viewholders.BodyPartVH;

/**
 * The values of one entry per body part.
 */
public class BodyPartAdapter extends BaseRecyclerAdapter<MeasurementEntryBodyPart, BodyPartVH> {

    private final StaticIndicator indicator;
    private final WeightUnit weightUnit;

    public BodyPartAdapter(StaticIndicator indicator, WeightUnit weightUnit) {
        this.indicator = indicator;
        this.weightUnit = weightUnit;
    }

    @Override
    public BodyPartVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated without attaching it to the parent, because the RecyclerView adds
        // the row itself.
        return new BodyPartVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.body_part_item, parent, false),
                indicator, weightUnit);
    }
}
