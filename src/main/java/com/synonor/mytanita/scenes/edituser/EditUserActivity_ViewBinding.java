/*
 * Binds EditUserActivity's fields from the registration layout and attaches the confirm button's
 * click listener. Every lookup is required, so a layout that lacks any of these ids makes the
 * constructor throw. unbind reverses the work: it nulls all eight fields, removes the listener and
 * can run only once.
 */
package com.synonor.mytanita.scenes.edituser;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class EditUserActivity_ViewBinding implements Unbinder {
  private EditUserActivity target;

  private View confirmButtonView;

  public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
    this.target = target;

    View view;
    target.countryPickerContainer = Utils.findRequiredView(source, R.id.llCountryPickerContainer, "field 'countryPickerContainer'");
    target.checkboxContainer = Utils.findRequiredView(source, R.id.llCheckboxContainer, "field 'checkboxContainer'");
    target.loadingView = Utils.findRequiredView(source, R.id.circle_progress_bar_layout, "field 'loadingView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    // The bottom action button is looked up once and used twice: it is cast to TextView for
    // btnConfirm, and it is kept as confirmButtonView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.bottomActionButton, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.bottomActionButton, "field 'btnConfirm'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new ConfirmClickListener(this, target));
  }

  @Override
  public void unbind() {
    EditUserActivity target = this.target;
    // A second unbind throws, because by then the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryPickerContainer = null;
    target.checkboxContainer = null;
    target.loadingView = null;
    target.toolbar = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btnConfirm = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
