/*
 * Shows one measurement entry as a row with icon, name and formatted value, plus a nested list of
 * its body parts that a click expands or collapses. bind resets the nested list to empty and
 * attaches a new BodyPartAdapter over it. onClick fills or empties that same list and refreshes
 * the adapter.
 */
package com.synonor.mytanita.scenes.measurementresult.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.adapters.BaseViewHolder;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.enums.WeightUnit;
import com.synonor.mytanita.common.helpers.RecyclerViewUtils;
import com.synonor.mytanita.common.helpers.ViewUtils;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.models.MeasurementEntryBodyPart;
import com.synonor.mytanita.scenes.measurementresult.adapters.BodyPartAdapter;

import java.util.ArrayList;
import java.util.List;

public class EntryVH extends BaseViewHolder<MeasurementEntry> {

    ImageView ivIcon;
    TextView tvName;
    TextView tvValue;
    View ivChevron;
    RecyclerView rvBodyPartList;

    private Context context;
    private WeightUnit weightUnit;

    private MeasurementEntry entry;
    private List<MeasurementEntryBodyPart> bodyParts;
    private BodyPartAdapter bodyPartAdapter;

    private boolean expanded;

    public EntryVH(View itemView, WeightUnit weightUnit) {
        super(itemView);
        this.context = itemView.getContext();
        this.weightUnit = weightUnit;
        this.expanded = false;
    }

    @Override
    public void bind(MeasurementEntry item) {
        entry = item;
        StaticIndicator indicator = item.getIndicator();

        ivIcon.setImageResource(getIconResId(indicator));
        tvName.setText(indicator.getName(context));
        tvValue.setText(ViewUtils.formatMeasurement(context, item.getValue(), indicator, weightUnit));

        // A fresh empty list goes to the new adapter, so a newly bound row shows no body parts;
        // the chevron appears only for entries that have any.
        bodyParts = new ArrayList<>();
        ivChevron.setVisibility(item.hasBodyParts() ? View.VISIBLE : View.GONE);
        bodyPartAdapter = new BodyPartAdapter(indicator, weightUnit);
        bodyPartAdapter.setItems(bodyParts);
        RecyclerViewUtils.attachAdapter(rvBodyPartList, bodyPartAdapter);
    }

    @Override
    public void onClick(View v) {
        // On expansion, the entry's body parts are appended to the list handed to the adapter in
        // bind; on collapse that list is emptied. refresh then updates the nested rows.
        expanded = !expanded;
        if(expanded) {
            bodyParts.addAll(entry.getMeasurementsBodyParts());
        }
        else {
            bodyParts.clear();
        }
        bodyPartAdapter.refresh();
    }

    private int getIconResId(StaticIndicator indicator) {
        int resId = ViewUtils.getDrawableIdByName(context,
                "target_values_" + indicator.getAbbrv());
        // A lookup result of 0 is treated as no drawable for this indicator, and the steps icon is
        // used instead.
        resId = (resId == 0) ? R.drawable.target_values_steps : resId;
        return resId;
    }
}
