/*
 * Binds the back image of AddUserProfileActivity into its manageProfilesBackButton field and
 * clears it on unbind. findRequiredViewAsType throws if the view is missing or is not an
 * ImageView.
 */
package com.synonor.mytanita.scenes.addprofile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class AddUserProfileActivity_ViewBinding implements Unbinder {
  private AddUserProfileActivity target;

  public AddUserProfileActivity_ViewBinding(AddUserProfileActivity target, View source) {
    this.target = target;

    target.manageProfilesBackButton = Utils.findRequiredViewAsType(source, R.id.manage_profiles_back_button, "field 'manageProfilesBackButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddUserProfileActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manageProfilesBackButton = null;
  }
}
