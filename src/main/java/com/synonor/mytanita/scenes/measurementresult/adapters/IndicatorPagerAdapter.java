/*
 * Each page is an IndicatorFragment built on demand from the StaticIndicator at the same index,
 * and the page count follows the list's size. Taps reach whatever OnItemClickListener was stored
 * in the inherited pageClickListener field through setOnIndicatorClickListener.
 */
package com.synonor.mytanita.scenes.measurementresult.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.synonor.mytanita.base.listeners.OnItemClickListener;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.scenes.measurementresult.fragments.IndicatorFragment;

import java.util.List;

/**
 * The strip of indicator icons above the result pager, five across; the selected one shows its
 * active image (its fragment is the visible one) and a tapped one is reported by position.
 */
public class IndicatorPagerAdapter extends ClickablePagesAdapter {

    private final List<StaticIndicator> indicators;

    /**
     * The deprecated behaviour mode makes the pager call setUserVisibleHint on its pages, which is
     * why the deprecation warning is suppressed here.
     */
    @SuppressWarnings("deprecation")
    public IndicatorPagerAdapter(FragmentManager fragmentManager, List<StaticIndicator> indicators) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The list is kept as passed in, and getCount reads its size on every call.
        this.indicators = indicators;
    }

    public void setOnIndicatorClickListener(OnItemClickListener<Integer> listener) {
        this.pageClickListener = listener;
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
        // Each page takes a fifth of the pager's width (0.2 × 5 = 1.0), whatever its position.
        return 0.2f;
    }
}
