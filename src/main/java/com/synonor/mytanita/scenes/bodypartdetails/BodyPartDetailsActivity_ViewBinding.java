/*
 * Wires the ivBodyBalance view of BodyPartDetailsActivity to bodyBalanceClicked through a
 * debouncing click listener, and detaches it on unbind. The view is kept in a field so unbind can
 * remove the listener. A missing view makes findRequiredView throw during construction.
 */
package com.synonor.mytanita.scenes.bodypartdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class BodyPartDetailsActivity_ViewBinding implements Unbinder {
  private BodyPartDetailsActivity target;

  private View bodyBalanceView;

  public BodyPartDetailsActivity_ViewBinding(final BodyPartDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBodyBalance, "method 'bodyBalanceClicked'");
    bodyBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bodyBalanceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BodyPartDetailsActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    bodyBalanceView.setOnClickListener(null);
    bodyBalanceView = null;
  }
}
