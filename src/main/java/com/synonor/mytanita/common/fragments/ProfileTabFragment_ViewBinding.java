/*
 * Connects ProfileTabFragment's view fields to the views of its inflated layout by id, and
 * releases them again. The constructor assigns each field through Butterknife's Utils, which fails
 * with the quoted field description when a view is missing or has another type. unbind nulls every
 * field so the fragment stops holding the old view tree, and it may be called only once.
 */
package com.synonor.mytanita.common.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class ProfileTabFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which uses it to reach the fields it clears.
   */
  private ProfileTabFragment target;

  public ProfileTabFragment_ViewBinding(ProfileTabFragment target, View source) {
    this.target = target;

    // Each lookup runs against source, the root view given by the caller, so every id here must
    // exist in that layout.
    target.spinnerProfileNumber = Utils.findRequiredViewAsType(source, R.id.spinnerProfileNumber, "field 'spinnerProfileNumber'", Spinner.class);
    target.profileLayoutOrder = Utils.findRequiredViewAsType(source, R.id.profileLayoutOrder, "field 'profileLayoutOrder'", LinearLayout.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.editTextHeight = Utils.findRequiredViewAsType(source, R.id.editTextHeight, "field 'editTextHeight'", EditText.class);
    target.spinnerLengthUnit = Utils.findRequiredViewAsType(source, R.id.spinnerLengthUnit, "field 'spinnerLengthUnit'", Spinner.class);
    target.profileLayoutHeight = Utils.findRequiredViewAsType(source, R.id.profileLayoutHeight, "field 'profileLayoutHeight'", LinearLayout.class);
    target.profileLayoutName = Utils.findRequiredViewAsType(source, R.id.profileLayoutName, "field 'profileLayoutName'", LinearLayout.class);
    target.profileLayoutBirthday = Utils.findRequiredViewAsType(source, R.id.profileLayoutBirthday, "field 'profileLayoutBirthday'", LinearLayout.class);
    target.profileLayoutSex = Utils.findRequiredViewAsType(source, R.id.profileLayoutSex, "field 'profileLayoutSex'", LinearLayout.class);
    target.profileLayoutActivityLevel = Utils.findRequiredViewAsType(source, R.id.profileLayoutActivityLevel, "field 'profileLayoutActivityLevel'", LinearLayout.class);
    target.editTextBirthday = Utils.findRequiredViewAsType(source, R.id.editTextBirthday, "field 'editTextBirthday'", EditText.class);
    target.spinnerSex = Utils.findRequiredViewAsType(source, R.id.spinnerSex, "field 'spinnerSex'", Spinner.class);
    target.spinnerActivityLevel = Utils.findRequiredViewAsType(source, R.id.spinnerActivityLevel, "field 'spinnerActivityLevel'", Spinner.class);
    // footer is bound to the btnAction view as a plain View, so that view may be of any type.
    target.footer = Utils.findRequiredView(source, R.id.btnAction, "field 'footer'");
    target.bottomActionButton = Utils.findRequiredViewAsType(source, R.id.bottomActionButton, "field 'bottomActionButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileTabFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer refers to the fragment.
    this.target = null;

    // Nulling each field lets the destroyed view tree be released while the fragment lives on.
    target.spinnerProfileNumber = null;
    target.profileLayoutOrder = null;
    target.editTextName = null;
    target.editTextHeight = null;
    target.spinnerLengthUnit = null;
    target.profileLayoutHeight = null;
    target.profileLayoutName = null;
    target.profileLayoutBirthday = null;
    target.profileLayoutSex = null;
    target.profileLayoutActivityLevel = null;
    target.editTextBirthday = null;
    target.spinnerSex = null;
    target.spinnerActivityLevel = null;
    target.footer = null;

    target.bottomActionButton = null;
  }
}
