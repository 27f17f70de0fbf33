/*
 * Base for list rows: the constructor binds annotated views and makes the whole row clickable, the
 * adapter calls bind for each position, and subclasses report actions through the listener set on
 * them.
 */
package com.synonor.mytanita.base.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synonor.mytanita.base.listeners.OnItemActionListener;

import butterknife.ButterKnife;

/**
 * A row of an older list: its views are bound through the holder's ButterKnife binding, a tap on
 * the row goes to onClick, and bind shows one item.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected OnItemActionListener listener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public abstract void bind(T item);

    @Override
    public void onClick(View view) {
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when the holder has no current adapter position, for
     * example after its item was removed.
     */
    public int getItemPosition() {
        return getAdapterPosition();
    }
}
