/*
 * Connects MtpPrivacyPolicyActivity to its layout with ButterKnife: the constructor looks up six
 * views by id and stores them in the activity's fields, and unbind clears them again.
 */
package com.synonor.mytanita.scenes.privacypolicy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class MtpPrivacyPolicyActivity_ViewBinding implements Unbinder {
  private MtpPrivacyPolicyActivity target;

  public MtpPrivacyPolicyActivity_ViewBinding(MtpPrivacyPolicyActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.svContent, "field 'svContent'", ScrollView.class);
    target.tvPrivacyPolicyText = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicyText, "field 'tvPrivacyPolicyText'", TextView.class);
    target.cbPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.cbPrivacyPolicy, "field 'cbPrivacyPolicy'", CheckBox.class);
    target.rlAcceptPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.rlAcceptPrivacyPolicy, "field 'rlAcceptPrivacyPolicy'", RelativeLayout.class);
    target.bottomActionButton = Utils.findRequiredViewAsType(source, R.id.bottomActionButton, "field 'bottomActionButton'", TextView.class);
  }

  @Override
  public void unbind() {
    MtpPrivacyPolicyActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    // Nulling the fields keeps the activity from holding on to views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.svContent = null;
    target.tvPrivacyPolicyText = null;
    target.cbPrivacyPolicy = null;
    target.rlAcceptPrivacyPolicy = null;
    target.bottomActionButton = null;
  }
}
