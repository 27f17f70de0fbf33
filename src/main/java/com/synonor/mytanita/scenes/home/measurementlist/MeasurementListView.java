/*
 * The contract of the measurement list screen: rows, the empty state, tab visibility, delete
 * confirmation, row popups and opening details.
 */
package com.synonor.mytanita.scenes.home.measurementlist;

import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.synonor.mytanita.base.listeners.ItemClickListener;
import com.synonor.mytanita.models.Measurement;

import java.util.List;

/**
 * The measurement list tab. A long press on a row offers its actions.
 */
public interface MeasurementListView extends MvpView, ItemClickListener {

    void showMeasurements(List<Measurement> measurements);

    void showEmptyState();

    void showList();

    void setTabsVisible(boolean visible);

    void showDeleteConfirmation(Measurement measurement);

    void showPopupMenu(View anchor, int pos);

    void openDetails(Measurement measurement);

    @Override
    default void onItemLongClick(View view, int position) {
        showPopupMenu(view, position);
    }
}
