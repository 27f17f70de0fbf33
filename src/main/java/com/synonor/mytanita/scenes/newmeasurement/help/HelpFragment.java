/*
 * Shows a device's help pages in a ViewPager, with a row of circle indicators underneath.
 * newInstance stores the device id in the arguments. onViewCreated resolves the device from that
 * id and asks the presenter for its pages; if no device resolves, it logs an exception to
 * Crashlytics and the pager stays empty. showHelpPages builds the adapter and creates one
 * indicator per page, each tagged with its pager position. After that, page changes highlight the
 * indicator at the adapter's mapped index, and taps on an indicator move the pager to its tagged
 * position. The indicators list and activeIndicator are shared between showHelpPages and
 * highlightIndicator.
 */
package com.synonor.mytanita.scenes.newmeasurement.help;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.MvpFragment;
import com.synonor.mytanita.common.enums.StaticDevice;
import com.synonor.mytanita.scenes.newmeasurement.adapters.HelpPagerAdapter;
import com.synonor.mytanita.scenes.newmeasurement.models.HelpPage;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment
        extends MvpFragment<HelpView, HelpPresenter>
        implements HelpView
        , View.OnClickListener
        , ViewPager.OnPageChangeListener {
    //---------------------------------------------------------------------------
    //region Fields
    //---------------------------------------------------------------------------
    ViewPager    helpPager;
    /**
     * helpPager and llCircleIndicatorContainer are set by HelpFragment_ViewBinding and set back to
     * null in its unbind.
     */
    LinearLayout llCircleIndicatorContainer;

    /**
     * Holds one indicator per help page in page order, so list index i is the index that
     * highlightIndicator expects.
     */
    private List<ImageView> indicators;
    /**
     * The indicator currently showing the active drawable; it is null until showHelpPages marks
     * one.
     */
    private ImageView       activeIndicator;

    /**
     * Stays null until showHelpPages runs; onPageSelected and onClick both dereference it.
     */
    private HelpPagerAdapter helpPagerAdapter;
    //endregion -----------------------------------------------------------------

    //---------------------------------------------------------------------------
    //region Constructor
    //---------------------------------------------------------------------------
    public HelpFragment() {
    }

    /**
     * Only the device id goes into the arguments. Android keeps the arguments when it re-creates
     * the fragment, and getDevice turns the id back into a StaticDevice.
     */
    public static HelpFragment newInstance(StaticDevice staticDevice) {
        HelpFragment helpFragment = new HelpFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("id", staticDevice.getId());
        helpFragment.setArguments(bundle);

        return helpFragment;
    }
    //endregion -----------------------------------------------------------------

    //---------------------------------------------------------------------------
    //region LifeCycle
    //---------------------------------------------------------------------------
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are null when the fragment was built through the empty constructor rather than
        // newInstance; the device then stays null.
        Bundle bundle = getArguments();

        StaticDevice staticDevice = null;
        if (bundle != null)
            staticDevice = getDevice(bundle);

        // The list is created before loadHelpPages is called, because showHelpPages calls clear on
        // it.
        indicators = new ArrayList<>();
        // A null device is only logged as a non-fatal exception, so the screen shows no pages and
        // no indicators.
        if (staticDevice != null)
            presenter.loadHelpPages(staticDevice);
        else
            Crashlytics.logException(new Exception("Device is null"));

    }

    @Override
    public HelpPresenter createPresenter() {
        // The help presenter needs no arguments.
        return new HelpPresenter();
    }

    //endregion -----------------------------------------------------------------

    //---------------------------------------------------------------------------
    //region HelpView
    //---------------------------------------------------------------------------
    @Override
    public void showHelpPages(List<HelpPage> helpPages) {
        helpPagerAdapter = new HelpPagerAdapter(getChildFragmentManager(), helpPages);
        // The adapter's current position is set before the loop, so getCurrentIndex below matches
        // the starting page.
        helpPagerAdapter.setCurrentPosition(helpPagerAdapter.getInitialPosition());
        helpPager.setAdapter(helpPagerAdapter);
        // The pager opens at the adapter's initial position rather than at item 0.
        helpPager.setCurrentItem(helpPagerAdapter.getInitialPosition());
        // The listener is registered after setCurrentItem, so the initial jump does not go through
        // onPageSelected.
        helpPager.addOnPageChangeListener(this);

        // Both the list and the container are emptied so that a repeated call does not duplicate
        // indicators.
        indicators.clear();
        llCircleIndicatorContainer.removeAllViews();

        Context context = getContext();
        int circleIndicatorSize = getResources().getDimensionPixelSize(R.dimen.circle_indicator_size);
        // The same padding value is applied to the left and right of each indicator.
        int min = getResources().getDimensionPixelSize(R.dimen.circle_indicator_padding);

        for (int i = 0; i < helpPages.size(); i++) {
            ImageView indicator = new ImageView(context);
            // The tag is the pager position, not the list index. For example, with an initial
            // position of 100, indicator 2 gets tag 102, which onClick passes to setCurrentItem.
            indicator.setTag(helpPagerAdapter.getInitialPosition() + i);
            indicator.setOnClickListener(this);
            indicator.setPadding(min, 0, min, 0);
            indicator.setLayoutParams(new ViewGroup.LayoutParams(circleIndicatorSize, circleIndicatorSize));

            // Only the indicator whose index equals the adapter's current index starts active; if
            // none matches, none is marked active by this loop.
            if (i == helpPagerAdapter.getCurrentIndex()) {
                indicator.setImageResource(R.drawable.app_tour_tabs_tab_active);
                activeIndicator = indicator;
            } else
                indicator.setImageResource(R.drawable.app_tour_tabs_tab_inactive);

            llCircleIndicatorContainer.addView(indicator);
            indicators.add(indicator);
        }
    }

    public StaticDevice getDevice(Bundle bundle) {
        // bundle.getInt returns 0 when the "id" key is absent.
        return StaticDevice.Companion.getDeviceById(bundle.getInt("id"));
    }
    //endregion -----------------------------------------------------------------

    //---------------------------------------------------------------------------
    //region ViewPager.OnPageChangeListener
    //---------------------------------------------------------------------------
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        // The new position is stored first, then getIndexForPosition turns the pager position into
        // the indicator list index to highlight.
        helpPagerAdapter.setCurrentPosition(i);
        highlightIndicator(helpPagerAdapter.getIndexForPosition(i));
    }
    //endregion -----------------------------------------------------------------

    //---------------------------------------------------------------------------
    //region View.OnClickListener
    //---------------------------------------------------------------------------
    @Override
    public void onClick(View view) {
        // Taps are ignored while isBusy is set.
        if (!isBusy) {
            // The tag is the Integer that showHelpPages set, which is the indicator's pager
            // position.
            Integer position = (Integer) view.getTag();
            // The pager moves only when the tag is below helpPagerAdapter.getCount().
            if (position < helpPagerAdapter.getCount())
                helpPager.setCurrentItem(position);
        }
    }

    /* Highlight a Tab Indicator
     ***/
    public void highlightIndicator(int position) {
        // The loop only acts at i equal to position, so a position outside 0 to size minus 1
        // leaves the highlight unchanged. For example, position 2 turns the previous active
        // indicator inactive and makes indicator 2 active.
        for (int i = 0; i < indicators.size(); i++) {
            if (i != position)
                continue;

            if (activeIndicator != null)
                activeIndicator.setImageResource(R.drawable.app_tour_tabs_tab_inactive);

            activeIndicator = indicators.get(i);
            activeIndicator.setImageResource(R.drawable.app_tour_tabs_tab_active);
            break;
        }
    }
    //endregion -----------------------------------------------------------------

}
