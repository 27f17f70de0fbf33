package com.synonor.mytanita.scenes.measurementresult.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.synonor.mytanita.base.listeners.OnItemClickListener;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.scenes.measurementresult.fragments.IndicatorFragment;

import java.util.List;

/**
 * The strip of indicator icons above the result pager, five across; the selected one shows its
 * active image (its fragment is the visible one) and a tapped one is reported by position.
 */
public class IndicatorPagerAdapter extends FragmentStatePagerAdapter {

    private final List<StaticIndicator> indicators;
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private OnItemClickListener<Integer> onIndicatorClickListener;
    private int selectedPosition;

    @SuppressWarnings("deprecation")
    public IndicatorPagerAdapter(FragmentManager fragmentManager, List<StaticIndicator> indicators) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.indicators = indicators;
    }

    public void setOnIndicatorClickListener(OnItemClickListener<Integer> listener) {
        this.onIndicatorClickListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public Fragment getItem(int position) {
        IndicatorFragment fragment = new IndicatorFragment();
        fragment.putArguments(indicators.get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return indicators.size();
    }

    @Override
    public float getPageWidth(int position) {
        return 0.2f;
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
                    if (onIndicatorClickListener != null) {
                        onIndicatorClickListener.onItemClick(position);
                    }
                });
            }
        }
    }
}
