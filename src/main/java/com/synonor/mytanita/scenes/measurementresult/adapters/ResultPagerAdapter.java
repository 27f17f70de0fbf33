/*
 * Pages come from a list of MeasurementEntry: getItem builds an EntryBodyPartFragment when the
 * entry has body parts and an EntryFragment otherwise, and feeds both the entry through
 * putArguments. Each body-part fragment gets its own wrapper listener, which drops the part id and
 * adds the page position. The wrapper reads bodyPartListener only when a tap happens, so a
 * listener set after the pages exist still receives taps.
 */
package com.synonor.mytanita.scenes.measurementresult.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.synonor.mytanita.base.listeners.OnItemClickListener;
import com.synonor.mytanita.models.MeasurementEntry;
import com.synonor.mytanita.scenes.measurementresult.fragments.EntryBodyPartFragment;
import com.synonor.mytanita.scenes.measurementresult.fragments.EntryFragment;

import java.util.List;

/**
 * The result pager: one page per entry, its hexagon, or its body-part hexagons when the entry has
 * values per body part. A tap on a page is reported by position, a tap on a body part with the
 * page's position and the part's name.
 */
public class ResultPagerAdapter extends ClickablePagesAdapter {

    private final List<MeasurementEntry> entries;
    private EntryBodyPartFragment.BodyPartListener bodyPartListener;

    public ResultPagerAdapter(FragmentManager fragmentManager, List<MeasurementEntry> entries) {
        // With this mode only the page in view is resumed, and the others stay at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.entries = entries;
    }

    public void setOnItemClickListener(OnItemClickListener<Integer> listener) {
        this.pageClickListener = listener;
    }

    public void setBodyPartListener(EntryBodyPartFragment.BodyPartListener listener) {
        this.bodyPartListener = listener;
    }

    public MeasurementEntry getEntry(int position) {
        // An out-of-range position gives null instead of throwing: with 3 entries, positions -1
        // and 3 both return null, and so does getSelectedEntry.
        return position >= 0 && position < entries.size() ? entries.get(position) : null;
    }

    public MeasurementEntry getSelectedEntry() {
        return getEntry(getSelectedPosition());
    }

    @Override
    public Fragment getItem(int position) {
        MeasurementEntry entry = entries.get(position);
        if (entry.hasBodyParts()) {
            EntryBodyPartFragment fragment = new EntryBodyPartFragment();
            fragment.putArguments(entry);
            // The lambda captures this page's position, so the listener learns which entry the
            // tapped part belongs to.
            fragment.setListener((id, name) -> {
                // This is checked at tap time, and with no listener set the tap is ignored.
                if (bodyPartListener != null) {
                    bodyPartListener.onBodyPartClick(position, name);
                }
            });
            return fragment;
        }
        EntryFragment fragment = new EntryFragment();
        fragment.putArguments(entry);
        return fragment;
    }

    @Override
    public int getCount() {
        return entries.size();
    }
}
