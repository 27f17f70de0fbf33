/*
 * Inflates measurement_entry_item for every row and hands each EntryVH the weight unit given at
 * construction, so all rows show one unit. The MeasurementEntry items themselves come through
 * BaseRecyclerAdapter.
 */
package com.synonor.mytanita.scenes.measurementresult.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.adapters.BaseRecyclerAdapter;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.scenes.measurementresult.viewholders.EntryVH;

/**
 * The list view of a result: one row per entry, opening to its body-part values.
 */
public class MeasurementEntryAdapter extends BaseRecyclerAdapter<MeasurementEntry, EntryVH> {

    /**
     * This value is fixed for the adapter's life, so showing another unit needs a new adapter.
     */
    private final WeightUnit weightUnit;

    public MeasurementEntryAdapter(WeightUnit weightUnit) {
        this.weightUnit = weightUnit;
    }

    @Override
    public EntryVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new EntryVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.measurement_entry_item, parent, false),
                weightUnit);
    }
}
