/*
 * Adds to a state pager adapter a record of its live fragments by position, so a tap on a page's
 * root view can be reported by position. The record is filled in instantiateItem and trimmed in
 * destroyItem. finishUpdate, which runs after each such batch, sets click listeners on every page
 * whose view already exists. The selected position is only stored here, for subclasses and callers
 * to read and write.
 */
package com.synonor.mytanita.scenes.measurementresult.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.synonor.mytanita.base.listeners.OnItemClickListener;

/**
 * The result screen's pagers: they keep the selected position and, once the pages' views exist,
 * report a tap on one by its position.
 */
public abstract class ClickablePagesAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds only the pages currently created; a page leaves the map when it is destroyed.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Read at tap time, so it can be set after the pages exist; while it is null, taps are
     * ignored.
     */
    OnItemClickListener<Integer> pageClickListener;
    private int selectedPosition;

    ClickablePagesAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        // Listeners are set again on every update, so a page whose view did not exist yet gets its
        // listener on a later update.
        for (int i = 0; i < fragments.size(); i++) {
            int position = fragments.keyAt(i);
            Fragment fragment = fragments.valueAt(i);
            if (fragment.getView() != null) {
                // Each listener captures its own page's position, so a tap reports that page even
                // if other pages change.
                fragment.getView().setOnClickListener(view -> {
                    if (pageClickListener != null) {
                        pageClickListener.onItemClick(position);
                    }
                });
            }
        }
    }
}
