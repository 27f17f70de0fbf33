/*
 * Hosts the dashboard chart tab. When its view is created it asks the presenter for data, and the
 * presenter then calls showChart and showIndicators for a paged set of chart pages with tappable
 * dots, or showEmptyState for an animated placeholder. Swipes and dot taps become page changes,
 * which are passed to the presenter as indicator indices; the presenter answers through
 * highlightIndicator. The options-menu period item and the pages' sort picker both open
 * ValuePickerActivity for a result, told apart by request codes 3 and 4. showIndicators reads
 * pagerAdapter, so showChart must run before it.
 */
package com.synonor.mytanita.scenes.home.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.synonor.mytanita.R;
import com.synonor.mytanita.base.mvp.MvpFragment;
import com.synonor.mytanita.common.enums.SortType;
import com.synonor.mytanita.common.enums.StaticBodyPart;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.scenes.deviceselect.DeviceSelectActivity;
import com.synonor.mytanita.scenes.home.dashboard.adapter.DashboardPagerAdapter;
import com.synonor.mytanita.scenes.valuepicker.ValuePickerActivity;

import java.util.ArrayList;
import java.util.List;

public class ChartTabFragment extends MvpFragment<ChartTabView, ChartTabPresenter> implements ChartTabView, ViewPager.OnPageChangeListener, View.OnClickListener, DashboardPagerAdapter.SortPickerListener {
    /**
     * These six view fields are package-visible so ChartTabFragment_ViewBinding can assign them;
     * they are null again after unbind.
     */
    ImageView ivStepCounter;

    ImageView ivScale;

    View pagerContainer;

    View defaultContainer;

    LinearLayout llCircleIndicatorContainer;

    ViewPager vpMainPager;

    /**
     * Dots in the same order as the indicator list, rebuilt by showIndicators; highlightIndicator
     * indexes into it.
     */
    private List<ImageView> indicatorDots;
    /**
     * The dot currently drawn orange, so the next highlight can turn it back to gray.
     */
    private ImageView selectedDot;
    private DashboardPagerAdapter pagerAdapter;

    /**
     * Pager position remembered across showChart calls; 0 is also the "not chosen yet" value that
     * showChart replaces.
     */
    private int currentPage;
    /**
     * Tracks which container is visible; showChart and showEmptyState flip it and invalidate the
     * menu only when it actually changes.
     */
    private boolean hasMeasurements;

    public static ChartTabFragment newInstance() {
        return new ChartTabFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chart_tab;
    }

    @Override
    public ChartTabPresenter createPresenter() {
        return new ChartTabPresenter(AppContainer.getInstance());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);
        // Starts true so the first menu creation styles the period item before any data has
        // arrived.
        hasMeasurements = true;

        currentPage = 0;

        indicatorDots = new ArrayList<>();

        // load first data
        loadChartData();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the period item is handled here; every other item falls through to the default
        // handling.
        if (item.getItemId() != R.id.action_period) return super.onOptionsItemSelected(item);

        final androidx.fragment.app.FragmentActivity activity = getActivity();

        if (activity != null) {
            // Request code 3 marks the period picker for onActivityResult, and the presenter's
            // current period index is passed as the preselected entry.
            startActivityForResult(
                    ValuePickerActivity.newIntent(
                        activity,
                        getString(R.string.tab_dashboard_sort_chart),
                        getResources().getStringArray(R.array.ValuePickerPeriod),
                        presenter.getPeriodIndex()
                    ),
                    3
            );
        }

        return true;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Inside this branch hasMeasurements is true, so setEnabled always receives true; in the
        // empty state the item is left as inflated.
        if (hasMeasurements) {
            MenuItem menuItem = menu.findItem(R.id.action_period);

            menuItem.setTitle(R.string.tab_dashboard_sort_chart)
                    .setIcon(R.drawable.sort_icon_black)
                    .setEnabled(hasMeasurements);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Cancelled or failed pickers are handed to the default handling without touching the
        // presenter.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);

            return;
        }

        // -1 is the default for a missing extra, so the check below also catches a result without
        // a selection.
        int selectedValue = data.getIntExtra("selectedValue", -1);

        if (selectedValue <= -1) {
            super.onActivityResult(requestCode, resultCode, data);

            return;
        }

        // 3: period picker, 4: body part picker
        if (requestCode == 3) {
            presenter.onPeriodSelected(selectedValue);
        } else if (requestCode == 4) {
            presenter.onBodyPartSelected(selectedValue);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showSortPicker() {
        final androidx.fragment.app.FragmentActivity activity = getActivity();

        if (activity != null) {
            // Same picker activity and title as the period picker, but with the body-part list,
            // the current body-part index and request code 4.
            startActivityForResult(
                    ValuePickerActivity.newIntent(
                            activity,
                            getString(R.string.tab_dashboard_sort_chart),
                            getResources().getStringArray(R.array.ValuePickerBodyPart),
                            presenter.getBodyPartIndex()
                    ),
                    4
            );
        }
    }

    /**
     * Does nothing while the presenter is still null, so it is safe to call before the presenter
     * exists.
     */
    public void loadChartData() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stored so a later showChart reopens this page instead of the start page.
        currentPage = position;

        // Pager positions and indicator indices differ; the adapter maps one to the other before
        // the presenter is told.
        presenter.onIndicatorSelected(pagerAdapter.getIndicatorIndex(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void highlightIndicator(int currentIndex) {
        // Only the dot whose index equals currentIndex changes. An index outside the list leaves
        // the previous dot highlighted; for example, currentIndex 5 with 3 dots does nothing.
        for (int i = 0; i < indicatorDots.size(); i++) {
            if (i != currentIndex) continue;

            if (selectedDot != null) {
                selectedDot.setImageResource(R.drawable.app_tour_tabs_tab_inactive_gray);
            }

            selectedDot = indicatorDots.get(i);
            selectedDot.setImageResource(R.drawable.app_tour_tabs_tab_active_orange);

            break;
        }
    }

    @Override
    public void showChart(
            final StaticBodyPart staticBodyPart,
            final SortType period,
            final List<StaticIndicator> indicatorTypes) {
        // show the chart pages
        defaultContainer.setVisibility(View.GONE);
        pagerContainer.setVisibility(View.VISIBLE);

        // refresh the menu if it was hidden before
        if (!hasMeasurements) {
            hasMeasurements = true;
            getActivity().invalidateOptionsMenu();
        }

        // create the page adapter
        pagerAdapter = new DashboardPagerAdapter(getChildFragmentManager(), indicatorTypes, staticBodyPart, period);
        pagerAdapter.setSortPickerListener(this);

        // start at the adapter's initial page
        if (currentPage == 0) {
            // Position 0 is the initial value, so it is replaced by the adapter's start position;
            // any other remembered page, for example 2, is kept as is.
            currentPage = pagerAdapter.getStartPosition();
        }

        // The adapter is told the position before it is attached so it can prepare the matching
        // page.
        pagerAdapter.setCurrentPosition(currentPage);
        vpMainPager.setAdapter(pagerAdapter);
        vpMainPager.addOnPageChangeListener(this);
        vpMainPager.setCurrentItem(currentPage);
    }

    @Override
    public void showIndicators(final List<StaticIndicator> indicatorTypes) {
        // Old dots and views are removed first so repeated calls do not stack up circles.
        indicatorDots.clear();
        llCircleIndicatorContainer.removeAllViews();

        // hide circles if there is only one page
        if (indicatorTypes.size() <= 1) return;

        Context ctx = getContext();
        int circleDiameter = getResources().getDimensionPixelSize(R.dimen.circle_indicator_size);
        int circlePadding = getResources().getDimensionPixelSize(R.dimen.circle_indicator_padding);

        for (int i = 0; i < indicatorTypes.size(); i++) {
            ImageView tabIndicator = new ImageView(ctx);

            // The tag stores the pager position the dot opens, offset by the start position. With
            // a start of 5, the third dot (i = 2) is tagged 7.
            tabIndicator.setTag(pagerAdapter.getStartPosition() + i);
            tabIndicator.setOnClickListener(this);

            tabIndicator.setPadding(circlePadding, 0, circlePadding, 0);
            tabIndicator.setLayoutParams(new ViewGroup.LayoutParams(circleDiameter, circleDiameter));
            // The adapter's selected index picks the orange dot and seeds selectedDot for later
            // highlightIndicator calls.
            if (i == pagerAdapter.getSelectedIndex()) {
                tabIndicator.setImageResource(R.drawable.app_tour_tabs_tab_active_orange);
                selectedDot = tabIndicator;
            } else {
                tabIndicator.setImageResource(com.synonor.mytanita.R.drawable.app_tour_tabs_tab_inactive_gray);
            }

            llCircleIndicatorContainer.addView(tabIndicator);
            indicatorDots.add(tabIndicator);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the dots use this fragment as click listener, and each carries an Integer tag from
        // showIndicators.
        Integer position = (Integer) view.getTag();

        // Tags at or beyond the page count are ignored, so the pager is never sent to a missing
        // page.
        if (position < pagerAdapter.getCount()) {
            vpMainPager.setCurrentItem(position);
        }
    }

    public void startNewMeasurement() {
        startActivity(new Intent(getContext(), DeviceSelectActivity.class));
    }

    @Override
    public void showEmptyState() {
        // The pager is hidden and the placeholder shown before the animation starts.
        pagerContainer.setVisibility(View.GONE);
        defaultContainer.setVisibility(View.VISIBLE);

        // refresh the menu if it was shown before
        if (hasMeasurements) {
            hasMeasurements = false;
            getActivity().invalidateOptionsMenu();
        }

        // Offsets are in dp and durations in milliseconds. applyDimension turns dp into pixels, so
        // 300 dp becomes 600 px on a density of 2.0.
        short animTranslateX = 300;
        short animDistanceX = -150;
        short animDuration = 2000;
        short animTranslateDuration = 1500;
        short animStartTranslateDelay = 500;

        // bring in the images and let them fade in
        final AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(animDuration);

        // code for scale
        ivScale.setTranslationX(Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                animTranslateX,
                getResources().getDisplayMetrics()
        )));

        ivScale.animate()
                .translationX(0)
                .setDuration(animTranslateDuration)
                .setStartDelay(animStartTranslateDelay);

        ivScale.startAnimation(fadeIn);

        // code for the step counter
        ivStepCounter.setTranslationX(Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                animDistanceX,
                getResources().getDisplayMetrics()
        )));

        ivStepCounter.animate()
                .translationX(0)
                .setDuration(animTranslateDuration)
                .setStartDelay(animStartTranslateDelay);

        ivStepCounter.startAnimation(fadeIn);
    }
}
