package com.synonor.mytanita.scenes.measurementresult.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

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
public class ResultPagerAdapter extends FragmentStatePagerAdapter {

    private final List<MeasurementEntry> entries;
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private OnItemClickListener<Integer> onItemClickListener;
    private EntryBodyPartFragment.BodyPartListener bodyPartListener;
    private int selectedPosition;

    public ResultPagerAdapter(FragmentManager fragmentManager, List<MeasurementEntry> entries) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.entries = entries;
    }

    public void setOnItemClickListener(OnItemClickListener<Integer> listener) {
        this.onItemClickListener = listener;
    }

    public void setBodyPartListener(EntryBodyPartFragment.BodyPartListener listener) {
        this.bodyPartListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public MeasurementEntry getEntry(int position) {
        return position >= 0 && position < entries.size() ? entries.get(position) : null;
    }

    public MeasurementEntry getSelectedEntry() {
        return getEntry(selectedPosition);
    }

    @Override
    public Fragment getItem(int position) {
        MeasurementEntry entry = entries.get(position);
        if (entry.hasBodyParts()) {
            EntryBodyPartFragment fragment = new EntryBodyPartFragment();
            fragment.putArguments(entry);
            fragment.setListener((id, name) -> {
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

    /**
     * Once the pages' views exist, a tap on one reports its position.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        for (int i = 0; i < fragments.size(); i++) {
            int position = fragments.keyAt(i);
            Fragment fragment = fragments.valueAt(i);
            if (fragment.getView() != null) {
                fragment.getView().setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                });
            }
        }
    }
}
