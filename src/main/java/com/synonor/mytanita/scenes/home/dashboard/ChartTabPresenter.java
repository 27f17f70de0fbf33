/*
 * Holds the tab's picker positions and works out which indicators have data for the chosen body
 * part. It then tells the ChartTabView to build its pages or to show the empty state. Picking a
 * period or a body part stores the position and reruns loadData, which reads the current profile
 * and asks ChartPresenter.valuesOf about each indicator. Both positions start at 0, so the first
 * load shows DAILY and FULL_BODY.
 */
package com.synonor.mytanita.scenes.home.dashboard;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.synonor.mytanita.common.enums.SortType;
import com.synonor.mytanita.common.enums.StaticBodyPart;
import com.synonor.mytanita.common.enums.StaticIndicator;
import com.synonor.mytanita.common.helpers.AppContainer;
import com.synonor.mytanita.models.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard tab: which indicators the current profile's measurements hold for the chosen body
 * part, the chosen period and body part (the positions of the pickers' lists, R.array
 * ValuePickerPeriod and ValuePickerBodyPart) and the page shown.
 */
public class ChartTabPresenter extends MvpBasePresenter<ChartTabView> {

    // In the order of R.array.ValuePickerPeriod and R.array.ValuePickerBodyPart.
    private static final SortType[] PERIODS = {SortType.DAILY, SortType.WEEKLY, SortType.MONTHLY, SortType.YEARLY};
    private static final StaticBodyPart[] BODY_PARTS = {StaticBodyPart.FULL_BODY, StaticBodyPart.LEFT_ARM,
            StaticBodyPart.RIGHT_ARM, StaticBodyPart.LEFT_LEG, StaticBodyPart.RIGHT_LEG, StaticBodyPart.TRUNK};

    private final AppContainer container;
    private int periodIndex;
    private int bodyPartIndex;

    public ChartTabPresenter(AppContainer container) {
        this.container = container;
    }

    public int getPeriodIndex() {
        return periodIndex;
    }

    public int getBodyPartIndex() {
        return bodyPartIndex;
    }

    public void onPeriodSelected(int index) {
        // A position past the end of the list is ignored and nothing reloads.
        if (index < PERIODS.length) {
            periodIndex = index;
            loadData();
        }
    }

    public void onBodyPartSelected(int index) {
        if (index < BODY_PARTS.length) {
            bodyPartIndex = index;
            loadData();
        }
    }

    /**
     * Only passes the index on to the view; nothing here stores it.
     */
    public void onIndicatorSelected(int index) {
        ifViewAttached(view -> view.highlightIndicator(index));
    }

    public void loadData() {
        UserProfile profile = AppContainer.getActivityLifecycle().getUserManager().getCurrentProfile();
        StaticBodyPart bodyPart = BODY_PARTS[bodyPartIndex];
        List<StaticIndicator> indicators = new ArrayList<>();
        if (profile != null) {
            for (StaticIndicator indicator : StaticIndicator.getIndicators()) {
                // An indicator counts only if it has at least one value for this body part, so no
                // page is made for an indicator without values.
                if (!ChartPresenter.valuesOf(profile, indicator, bodyPart).isEmpty()) {
                    indicators.add(indicator);
                }
            }
        }
        ifViewAttached(view -> {
            // Having no profile also ends here, because the list then stays empty.
            if (indicators.isEmpty()) {
                view.showEmptyState();
            } else {
                view.showChart(bodyPart, PERIODS[periodIndex], indicators);
                view.showIndicators(indicators);
            }
        });
    }
}
