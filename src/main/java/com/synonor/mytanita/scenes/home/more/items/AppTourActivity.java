/*
 * Runs a paged tour in a ViewPager. onCreate picks the pages by the "type" extra and opens at
 * "startPosition". Pager positions are offset by the adapter's getFirstPosition. onPageSelected
 * maps a pager position back to a zero-based page index and moves the active circle indicator, and
 * tapping an indicator jumps to the page stored in its tag. The "setInstance" extra turns on setup
 * mode, which hides Back, shows Skip, and reports RESULT_OK when the tour is skipped or run past
 * its last page. The view fields must already be bound when onCreate uses them after
 * super.onCreate.
 */
package com.synonor.mytanita.scenes.home.more.items;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.helpers.BaseActivity;
import com.synonor.mytanita.common.helpers.TourPage;
import com.synonor.mytanita.common.helpers.TourPageProvider;
import com.synonor.mytanita.scenes.home.more.adapters.TourPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppTourActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    ViewPager mainPager;

    ImageView ivBack;

    TextView tvSkip;

    ImageView ivNext;

    LinearLayout llCircleIndicatorContainer;

    private TourPagerAdapter pagerAdapter;
    private List<ImageView> indicators;

    private ImageView activeIndicator;
    private boolean isSetupMode;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_app_tour;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Setup mode depends only on whether the extra is present, not on its value.
        isSetupMode = intent.hasExtra("setInstance");

        if(isSetupMode) {
            ivBack.setVisibility(View.GONE);
            tvSkip.setVisibility(View.VISIBLE);
        }

        // A missing "type" extra gives -1 and a missing "startPosition" gives 0, and both go to
        // the provider and pager unchecked.
        int type = intent.getIntExtra("type", -1);
        int startPosition = intent.getIntExtra("startPosition", 0);

        List<TourPage> pages = TourPageProvider.getPages(type);
        // When the provider returns null, neither the pager nor the indicator list is created.
        if(pages != null) {
            setupPages(pages, startPosition);
        } else {
            j("No pages provided");
        }
    }

    private void setupPages(List<TourPage> tour, int startPosition) {
        pagerAdapter = new TourPagerAdapter(getSupportFragmentManager(), tour);
        // The start page is shifted by the adapter's first position; for example, a first position
        // of 100 and startPosition 2 open pager item 102.
        pagerAdapter.setCurrentPosition(pagerAdapter.getFirstPosition() + startPosition);

        mainPager.setAdapter(pagerAdapter);
        mainPager.setCurrentItem(pagerAdapter.getFirstPosition() + startPosition);
        // The listener is added after the first setCurrentItem, so the opening page does not pass
        // through onPageSelected; the loop below marks its indicator instead.
        mainPager.addOnPageChangeListener(this);

        indicators = new ArrayList<>();
        int indicatorSize = getResources().getDimensionPixelSize(R.dimen.circle_indicator_size);
        int indicatorPadding = getResources().getDimensionPixelSize(R.dimen.circle_indicator_padding);

        for(int i = 0; i < tour.size(); i++) {
            ImageView ivIndicator = new ImageView(this);
            // The tag holds the pager position, not the page index, so onClick can pass it
            // straight to setCurrentItem.
            ivIndicator.setTag(pagerAdapter.getFirstPosition() + i);
            ivIndicator.setOnClickListener(this);
            ivIndicator.setPadding(indicatorPadding, 0, indicatorPadding, 0);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(indicatorSize, indicatorSize);
            ivIndicator.setLayoutParams(params);
            // The indicator whose index equals the adapter's current page starts active and is
            // kept in activeIndicator, so selectIndicator can turn it off later.
            if(i == pagerAdapter.getCurrentPage()) {
                ivIndicator.setImageResource(R.drawable.app_tour_tabs_tab_active);
                activeIndicator = ivIndicator;
            } else {
                ivIndicator.setImageResource(R.drawable.app_tour_tabs_tab_inactive);
            }

            llCircleIndicatorContainer.addView(ivIndicator);
            indicators.add(ivIndicator);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        pagerAdapter.setCurrentPosition(i);
        // getPageIndex turns the pager position into the zero-based index used by the indicators
        // list.
        selectIndicator(pagerAdapter.getPageIndex(i));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public void selectIndicator(int visibleIndicator) {
        // The loop only looks for the matching index; an index outside the list leaves the current
        // indicator unchanged.
        for(int i = 0; i < indicators.size(); i++) {
            if(i != visibleIndicator) continue;

            if(activeIndicator != null) {
                activeIndicator.setImageResource(R.drawable.app_tour_tabs_tab_inactive);
            }
            activeIndicator = indicators.get(i);
            activeIndicator.setImageResource(R.drawable.app_tour_tabs_tab_active);
            return;
        }
    }

    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSkip:
                finishTour();
                break;
            case R.id.ivNext:
                // In setup mode with a first position of 100 and 3 pages, Next on item 102 gives
                // 103, which reaches 100 + 3 and ends the tour.
                int nextPosition = mainPager.getCurrentItem() + 1;
                // In setup mode, moving past the last page ends the tour
                if(isSetupMode && nextPosition >= (pagerAdapter.getFirstPosition() + pagerAdapter.getPageCount())) {
                        finishTour();
                    return;
                }

                // Outside setup mode, stepping past the adapter's last position wraps back to the
                // first page.
                if(nextPosition >= pagerAdapter.getCount()) {
                    nextPosition = pagerAdapter.getFirstPosition();
                }
                mainPager.setCurrentItem(nextPosition);
                break;
            default:
                break;
        }
    }

    private void finishTour() {
        // Back calls finish without setting a result, so only Skip or running past the end in
        // setup mode report RESULT_OK.
        setResult(Activity.RESULT_OK);
        Pa();
    }

    @Override
    public void onClick(View v) {
        Integer pagePosition = (Integer)v.getTag();
        // Only positions below the adapter's count are applied; other taps are ignored.
        if(pagePosition < pagerAdapter.getCount()) {
            mainPager.setCurrentItem(pagePosition);
        }
    }
}
