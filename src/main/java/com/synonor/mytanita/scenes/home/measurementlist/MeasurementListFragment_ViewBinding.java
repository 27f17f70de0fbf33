/*
 * Connects the fragment's view fields to views in its layout and wires the empty-list view's click
 * to onViewClicked. unbind reverses all of this. A findRequired call fails when the layout has no
 * view with the given id, and the quoted text names the field in that error.
 */
package com.synonor.mytanita.scenes.home.measurementlist;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synonor.mytanita.R;

public class MeasurementListFragment_ViewBinding implements Unbinder {
  private MeasurementListFragment target;

  private View viewEmptyList;

  public MeasurementListFragment_ViewBinding(final MeasurementListFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llEmptyList, "field 'emptyListView' and method 'onViewClicked'");
    target.emptyListView = view;
    // Kept separately so unbind can still clear the click listener after the fragment's field has
    // been nulled.
    viewEmptyList = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // so device selection is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabsMeasurements = Utils.findRequiredViewAsType(source, R.id.tabsMeasurements, "field 'tabsMeasurements'", TabLayout.class);
    target.llTabContainer = Utils.findRequiredViewAsType(source, R.id.llTabContainer, "field 'llTabContainer'", RelativeLayout.class);
    target.shadowLine = Utils.findRequiredView(source, R.id.shadowLine, "field 'shadowLine'");
    target.rvMeasurementList = Utils.findRequiredViewAsType(source, R.id.rvMeasurementList, "field 'rvMeasurementList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeasurementListFragment target = this.target;
    // A second call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyListView = null;
    target.tabsMeasurements = null;
    target.llTabContainer = null;
    target.shadowLine = null;
    target.rvMeasurementList = null;

    viewEmptyList.setOnClickListener(null);
    viewEmptyList = null;
  }
}
