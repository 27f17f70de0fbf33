/*
 * Adapter base that keeps a list and hands the item at each position to the holder's bind; the
 * item count comes straight from the list size.
 */
package com.synonor.mytanita.common.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.synonor.mytanita.base.adapters.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each shown by a BaseViewHolder; the list is the one given to setItems, so
 * refresh shows changes made to it.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    protected List<T> items = new ArrayList<>();

    public void setItems(List<T> items) {
        // Null becomes an empty list, so getItemCount returns 0 instead of throwing.
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void refresh() {
        // Redraws every row without item animations, since no change ranges are reported.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
