/*
 * Connects RegisterUserActivity to its layout with ButterKnife. The constructor stores nine views
 * in the activity's fields and attaches click listeners to four views: the country field, the
 * confirm button and the two terms rows. Each listener forwards to the activity's single onClick,
 * which switches on the view id. The four clicked views are also kept here so unbind can remove
 * their listeners; the two terms rows have no field in the activity.
 */
package com.synonor.mytanita.scenes.registeruser;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class RegisterUserActivity_ViewBinding implements Unbinder {
  private RegisterUserActivity target;

  /**
   * References to the click targets, kept so unbind can detach their listeners.
   */
  private View countryClickView;
  private View confirmClickView;
  private View protectionTermsView;
  private View measurementTermsView;

  public RegisterUserActivity_ViewBinding(final RegisterUserActivity target, View source) {
    this.target = target;

    View view;
    target.loadingView = Utils.findRequiredView(source, R.id.circle_progress_bar_layout, "field 'loadingView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The country field is both a bound field and a click target. It is looked up once as a plain
    // View, then cast to EditText for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.etCountry, "field 'etCountry' and method 'onClick'");
    target.etCountry = Utils.castView(view, R.id.etCountry, "field 'etCountry'", EditText.class);
    countryClickView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.cbDataProtectionTerms = Utils.findRequiredViewAsType(source, R.id.cbDataProtectionTerms, "field 'cbDataProtectionTerms'", AppCompatCheckBox.class);
    target.cbDataMeasurementTerms = Utils.findRequiredViewAsType(source, R.id.cbDataMeasurementTerms, "field 'cbDataMeasurementTerms'", AppCompatCheckBox.class);
    // The confirm field is bound to the bottomActionButton id, which is the id the activity's
    // onClick matches to start registration.
    view = Utils.findRequiredView(source, R.id.bottomActionButton, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.bottomActionButton, "field 'btnConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAcceptTermsProtection, "method 'onClick'");
    protectionTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAcceptTermsMeasurement, "method 'onClick'");
    measurementTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterUserActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.toolbar = null;
    target.etCountry = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.cbDataProtectionTerms = null;
    target.cbDataMeasurementTerms = null;
    target.btnConfirm = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    countryClickView.setOnClickListener(null);
    countryClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    protectionTermsView.setOnClickListener(null);
    protectionTermsView = null;
    measurementTermsView.setOnClickListener(null);
    measurementTermsView = null;
  }
}
