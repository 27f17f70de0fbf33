/*
 * Looks up the pairing screen's views by id and stores them in DevicePairingActivity's fields: the
 * container, status image, status and hint texts, action button and ripple. Debouncing click
 * listeners send the action button to onViewClicked and the back arrow to goBack. The action
 * button view is found once, cast into btnAction, and also given the listener. unbind nulls every
 * field and detaches both listeners so the views no longer reference the activity. A second unbind
 * throws.
 */
package com.synonor.mytanita.scenes.devicepairing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class DevicePairingActivity_ViewBinding implements Unbinder {
  private DevicePairingActivity target;

  private View backButtonView;
  private View actionButtonView;

  public DevicePairingActivity_ViewBinding(final DevicePairingActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredView(source, R.id.mainContainer, "field 'container'");
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.pairingImageSyncing, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.pairingTextStatus, "field 'tvStatus'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.pairingHint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pairing_cancel_button, "field 'btnAction' and method 'onViewClicked'");
    // castView throws, using the given description, if the found view is not a Button.
    target.btnAction = Utils.castView(view, R.id.pairing_cancel_button, "field 'btnAction'", Button.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rippleView = Utils.findRequiredView(source, R.id.pairingRippleLayout, "field 'rippleView'");
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'goBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    DevicePairingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvHint = null;
    target.btnAction = null;
    target.rippleView = null;

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
