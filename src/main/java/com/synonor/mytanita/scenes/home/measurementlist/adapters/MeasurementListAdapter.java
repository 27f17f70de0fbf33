/*
 * Inflates item_measurement rows and wires each row's tap and long press to the item click
 * listener. The listener is read at tap time, so it can be set after rows exist.
 */
package com.synonor.mytanita.scenes.home.measurementlist.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.listeners.ItemClickListener;
import com.synonor.mytanita.common.adapters.BaseRecyclerAdapter;
import com.synonor.mytanita.models.Measurement;
import com.synonor.mytanita.scenes.home.measurementlist.viewholders.MeasurementVH;

/**
 * The rows of the measurement list; taps and long presses go to the item click listener.
 */
public class MeasurementListAdapter extends BaseRecyclerAdapter<Measurement, MeasurementVH> {

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MeasurementVH onCreateViewHolder(ViewGroup parent, int viewType) {
        MeasurementVH holder = new MeasurementVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_measurement, parent, false));
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time, not at binding, so it stays right after rows move.
            // NO_POSITION, which is reported while the holder has no settled place, is dropped.
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(view, position);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemLongClick(view, position);
            }
            // The long press is always consumed, even with no listener, so it is not also
            // delivered as a tap.
            return true;
        });
        return holder;
    }
}
