/*
 * Maps a large virtual page count onto the real pages by modulo. getCount is the number of pages
 * times 200, and getIndexForPosition reduces any position to a page index. getInitialPosition is a
 * multiple of the page count, so it maps to index 0. currentPosition is only stored here, so
 * getCurrentIndex is correct only if the caller reports every page change through
 * setCurrentPosition.
 */
package com.synonor.mytanita.scenes.newmeasurement.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.synonor.mytanita.scenes.newmeasurement.help.HelpPageFragment;
import com.synonor.mytanita.scenes.newmeasurement.models.HelpPage;

import java.util.List;

/**
 * Help pages in an endless pager: the pages repeat, and the pager starts in the middle at the
 * first page, so it can be swiped either way.
 */
public class HelpPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starting at the midpoint leaves 100 loops in each direction. Example: with 3 pages the count
     * is 600 and the start is 300, which is index 0.
     */
    private static final int LOOPS = 200;

    private final List<HelpPage> pages;
    private int currentPosition;

    public HelpPagerAdapter(FragmentManager fragmentManager, List<HelpPage> pages) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        HelpPageFragment fragment = new HelpPageFragment();
        fragment.putArguments(pages.get(getIndexForPosition(position)));
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.size() * LOOPS;
    }

    /**
     * The first page in the middle of the pager.
     */
    public int getInitialPosition() {
        return pages.size() * (LOOPS / 2);
    }

    public int getIndexForPosition(int position) {
        // The empty check prevents a modulo by zero. Example: with 3 pages, position 301 gives
        // index 1.
        return pages.isEmpty() ? 0 : position % pages.size();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentIndex() {
        return getIndexForPosition(currentPosition);
    }
}
