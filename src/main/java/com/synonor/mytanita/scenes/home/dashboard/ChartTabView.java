/*
 * The tab side of the dashboard, driven by ChartTabPresenter: either pages plus indicator dots for
 * a non-empty list, or the empty state.
 */
package com.synonor.mytanita.scenes.home.dashboard;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.common.enums.SortType;
import com.synonor.mytanita.common.enums.StaticBodyPart;
import com.synonor.mytanita.common.enums.StaticIndicator;

import java.util.List;

/**
 * The dashboard tab: a chart page per indicator with its dots, or the empty state.
 */
public interface ChartTabView extends MvpView {

    /**
     * Called only with a non-empty list; period is one of DAILY, WEEKLY, MONTHLY or YEARLY.
     */
    void showChart(StaticBodyPart staticBodyPart, SortType period, List<StaticIndicator> indicatorTypes);

    void showIndicators(List<StaticIndicator> indicatorTypes);

    void highlightIndicator(int currentIndex);

    void showEmptyState();
}
