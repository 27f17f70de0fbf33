/*
 * Supplies the ChartFragment pages of the dashboard pager; all pages share one body part, one
 * period and the same sort-picker listener. Positions are mapped onto indicators with a modulo. A
 * caller should open the pager at getStartPosition and report the shown page through
 * setCurrentPosition, so that getSelectedIndex can name its indicator.
 */
package com.synonor.mytanita.scenes.home.dashboard.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.synonor.mytanita.common.enums.SortType;
import com.synonor.mytanita.common.enums.StaticBodyPart;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.scenes.home.dashboard.fragments.ChartFragment;

import java.util.List;

/**
 * The dashboard's chart pages, one per indicator, repeated so that paging goes round: the pager
 * starts in the middle of the repeats, and a position's indicator is the position modulo their
 * number.
 */
public class DashboardPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Told when a page's body-part picker is tapped.
     */
    public interface SortPickerListener {
        void showSortPicker();
    }

    /**
     * Three indicators give 300 pages; the start position 150 maps to indicator 0 and leaves room
     * to page either way.
     */
    private static final int REPEATS = 100;

    private final List<StaticIndicator> indicators;
    private final StaticBodyPart bodyPart;
    private final SortType period;
    /**
     * Read each time a page is created, so pages made before setSortPickerListener get the earlier
     * value.
     */
    private SortPickerListener sortPickerListener;
    private int currentPosition;

    public DashboardPagerAdapter(FragmentManager fragmentManager, List<StaticIndicator> indicators,
                                 StaticBodyPart bodyPart, SortType period) {
        // Only the shown page is resumed; the other pages the pager keeps stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.indicators = indicators;
        this.bodyPart = bodyPart;
        this.period = period;
    }

    public void setSortPickerListener(SortPickerListener sortPickerListener) {
        this.sortPickerListener = sortPickerListener;
    }

    @Override
    public Fragment getItem(int position) {
        return ChartFragment.newInstance(indicators.get(getIndicatorIndex(position)), bodyPart, period, sortPickerListener);
    }

    @Override
    public int getCount() {
        // One indicator gives a single page with no wrapping, and an empty list gives no pages.
        return indicators.size() > 1 ? indicators.size() * REPEATS : indicators.size();
    }

    public int getStartPosition() {
        return indicators.size() > 1 ? indicators.size() * (REPEATS / 2) : 0;
    }

    public int getIndicatorIndex(int position) {
        // An empty list maps every position to 0, avoiding a division by zero.
        return indicators.isEmpty() ? 0 : position % indicators.size();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getSelectedIndex() {
        return getIndicatorIndex(currentPosition);
    }
}
