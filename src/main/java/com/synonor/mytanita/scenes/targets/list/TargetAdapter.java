/*
 * Rows come in through BaseRecyclerAdapter's setItems. This class inflates item_target, and
 * TargetVH.bind writes the indicator's name and the value that ViewUtils formats from the context,
 * indicator and weight unit.
 */
package com.synonor.mytanita.scenes.targets.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.adapters.BaseViewHolder;
import com.synonor.mytanita.common.adapters.BaseRecyclerAdapter;
import com.synonor.mytanita.common.helpers.ViewUtils;

import java.util.ArrayList;

/**
 * The rows of a target list: the indicator's name and the value aimed at.
 */
public class TargetAdapter extends BaseRecyclerAdapter<TargetItem, TargetAdapter.TargetVH> {

    public void clear() {
        setItems(new ArrayList<>());
    }

    @Override
    public TargetVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TargetVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_target, parent, false));
    }

    static class TargetVH extends BaseViewHolder<TargetItem> {

        private final TextView tvName;
        private final TextView tvValue;

        TargetVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvTargetName);
            tvValue = itemView.findViewById(R.id.tvTargetValue);
        }

        @Override
        public void bind(TargetItem item) {
            tvName.setText(item.getIndicator().getName(itemView.getContext()));
            // The value arrives as stored, in kg for masses. The unit goes with it so the
            // formatter can show the profile's unit.
            tvValue.setText(ViewUtils.formatValue(itemView.getContext(), item.getValue(), item.getIndicator(), item.getWeightUnit()));
        }
    }
}
