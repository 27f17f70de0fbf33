/*
 * Binds this package's TargetItem rows to target_item: the indicator's localized name and its
 * value formatted to the indicator's precision. setItems replaces the whole list with a full
 * refresh. The click listener is read when a row is tapped, so a listener set after binding still
 * takes effect.
 */
package com.synonor.mytanita.scenes.targets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.listeners.ItemClickListener;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of indicators with the value picked for each (blank while none is); a tapped row is
 * reported by position.
 */
public class TargetAdapter extends RecyclerView.Adapter<TargetAdapter.TargetVH> {

    private List<TargetItem> items = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItems(List<TargetItem> items) {
        // null becomes an empty list. The given list is kept, not copied, so later changes to it
        // show only after another refresh.
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public TargetVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TargetVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.target_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TargetVH holder, int position) {
        TargetItem item = items.get(position);
        StaticIndicator indicator = item.getIndicator();
        holder.tvName.setText(indicator.getName(holder.itemView.getContext()));
        // A null value sets empty text, so a reused holder doesn't keep an older row's value.
        holder.tvValue.setText(item.getValue() != null
                ? ViewUtils.formatValue(item.getValue(), indicator.getPrecision()) : "");
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // The position is read at tap time, so it follows moves since binding. After a
                // removal it can be NO_POSITION.
                itemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TargetVH extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvValue;

        TargetVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvValue = itemView.findViewById(R.id.tvValue);
        }
    }
}
