/*
 * Binds the profile details screen's views to a ProfileDetailsFragment and attaches click
 * listeners to its editable and action views, then undoes all of it on unbind. The constructor
 * looks up each view in the source hierarchy and either stores it on the fragment, keeps it in
 * this object's own fields so its listener can be removed later, or both. Each listener is built
 * with this binding and the fragment. unbind must be called at most once, after the constructor;
 * it clears the fragment's view fields first and then detaches every listener this object
 * attached.
 */
package com.synonor.mytanita.scenes.home.profile;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synonor.mytanita.R;

public class ProfileDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; nulled by unbind, which also marks the bindings as cleared.
   */
  private ProfileDetailsFragment target;

  /**
   * Each of the following view fields keeps a view that got a click listener, so unbind can reach
   * it after the fragment's own reference is nulled, or when the fragment has no field for it at
   * all.
   */
  private View viewProfileName;

  private View viewProfileWeight;

  private View viewProfileHeight;

  private View viewProfileBirthDate;

  private View viewProfileStepsWalking;

  private View viewProfileStepsRunning;

  private View viewProfileClothingWeight;

  private View viewDeleteProfile;

  private View viewRegisterButton;

  private View viewAddTarget;

  private View viewReceiveInfo;

  private View viewShareInfo;

  private View viewLogout;

  /**
   * Binds the views in layout order. A missing view makes the lookup throw, and the quoted
   * description, such as "field 'tvProfileName' and method 'onClick'", names what needed it. A
   * view of the wrong type fails the cast with a similar message. So a layout edit that drops or
   * retypes any of these ids fails here rather than later.
   */
  public ProfileDetailsFragment_ViewBinding(ProfileDetailsFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same instance is cast,
    // stored and wired.
    View view;
    target.tvRegisterButtonSubtitle = Utils.findRequiredViewAsType(source, R.id.tvRegisterButtonSubtitle, "field 'tvRegisterButtonSubtitle'", TextView.class);
    target.ivRegisterButtonNew = Utils.findRequiredView(source, R.id.ivRegisterButtonNew, "field 'ivRegisterButtonNew'");
    target.spinnerProfileNumber = Utils.findRequiredViewAsType(source, R.id.spinnerProfileNumber, "field 'spinnerProfileNumber'", Spinner.class);
    // Looked up once as a plain View and then cast, so the listener goes on exactly the instance
    // stored in the fragment.
    view = Utils.findRequiredView(source, R.id.tvProfileName, "field 'tvProfileName' and method 'onClick'");
    target.tvProfileName = Utils.castView(view, R.id.tvProfileName, "field 'tvProfileName'", TextView.class);
    viewProfileName = view;
    view.setOnClickListener(new ProfileNameClickListener(this, target));
    target.spinnerProfileSex = Utils.findRequiredViewAsType(source, R.id.spinnerProfileSex, "field 'spinnerProfileSex'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tvProfileWeight, "field 'tvProfileWeight' and method 'onClick'");
    target.tvProfileWeight = Utils.castView(view, R.id.tvProfileWeight, "field 'tvProfileWeight'", TextView.class);
    viewProfileWeight = view;
    view.setOnClickListener(new ProfileWeightClickListener(this, target));
    target.spinnerWeightUnit = Utils.findRequiredViewAsType(source, R.id.spinnerWeightUnit, "field 'spinnerWeightUnit'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tvProfileHeight, "field 'tvProfileHeight' and method 'onClick'");
    target.tvProfileHeight = Utils.castView(view, R.id.tvProfileHeight, "field 'tvProfileHeight'", TextView.class);
    viewProfileHeight = view;
    view.setOnClickListener(new ProfileHeightClickListener(this, target));
    target.spinnerLengthUnit = Utils.findRequiredViewAsType(source, R.id.spinnerLengthUnit, "field 'spinnerLengthUnit'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tvProfileBirthdate, "field 'tvProfileBirthDate' and method 'onClick'");
    target.tvProfileBirthDate = Utils.castView(view, R.id.tvProfileBirthdate, "field 'tvProfileBirthDate'", TextView.class);
    viewProfileBirthDate = view;
    view.setOnClickListener(new ProfileBirthDateClickListener(this, target));
    target.spinnerActivityLevel = Utils.findRequiredViewAsType(source, R.id.spinnerActivityLevel, "field 'spinnerActivityLevel'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tvProfileStepsWalking, "field 'tvProfileStepsWalking' and method 'onClick'");
    target.tvProfileStepsWalking = Utils.castView(view, R.id.tvProfileStepsWalking, "field 'tvProfileStepsWalking'", TextView.class);
    viewProfileStepsWalking = view;
    view.setOnClickListener(new StepsWalkingClickListener(this, target));
    target.spinnerWalkingLengthUnit = Utils.findRequiredViewAsType(source, R.id.spinnerWalkingLengthUnit, "field 'spinnerWalkingLengthUnit'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tvProfileStepsRunning, "field 'tvProfileStepsRunning' and method 'onClick'");
    target.tvProfileStepsRunning = Utils.castView(view, R.id.tvProfileStepsRunning, "field 'tvProfileStepsRunning'", TextView.class);
    viewProfileStepsRunning = view;
    view.setOnClickListener(new StepsRunningClickListener(this, target));
    target.spinnerRunningLengthUnit = Utils.findRequiredViewAsType(source, R.id.spinnerRunningLengthUnit, "field 'spinnerRunningLengthUnit'", Spinner.class);
    target.swSubtractPhoneWeight = Utils.findRequiredViewAsType(source, R.id.swSubtractPhoneWeight, "field 'swSubtractPhoneWeight'", SwitchCompat.class);
    // Stored as a plain View, with no cast, so any view type in the layout satisfies it.
    target.emptyTargetContainer = Utils.findRequiredView(source, R.id.rlEmptyTargetContainer, "field 'emptyTargetContainer'");
    target.rvTargetList = Utils.findRequiredViewAsType(source, R.id.rvTargetList, "field 'rvTargetList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvProfileClothingWeight, "field 'tvProfileClothingWeight' and method 'onClick'");
    target.tvProfileClothingWeight = Utils.castView(view, R.id.tvProfileClothingWeight, "field 'tvProfileClothingWeight'", TextView.class);
    viewProfileClothingWeight = view;
    view.setOnClickListener(new ClothingWeightClickListener(this, target));
    target.spinnerClothesWeightUnit = Utils.findRequiredViewAsType(source, R.id.spinnerClothesWeightUnit, "field 'spinnerClothesWeightUnit'", Spinner.class);
    target.receiveSyncContainer = Utils.findRequiredView(source, R.id.llReceiveSync, "field 'receiveSyncContainer'");
    target.swReceiveSync = Utils.findRequiredViewAsType(source, R.id.swReceiveSync, "field 'swReceiveSync'", SwitchCompat.class);
    target.shareSyncContainer = Utils.findRequiredView(source, R.id.llShareSync, "field 'shareSyncContainer'");
    target.swShareSync = Utils.findRequiredViewAsType(source, R.id.swShareSync, "field 'swShareSync'", SwitchCompat.class);
    target.googleFitHeader = Utils.findRequiredView(source, R.id.llGoogleFitHeader, "field 'googleFitHeader'");
    target.googleFitContainer = Utils.findRequiredView(source, R.id.llGoogleFitContainer, "field 'googleFitContainer'");
    target.swGoogleFit = Utils.findRequiredViewAsType(source, R.id.swGoogleFit, "field 'swGoogleFit'", SwitchCompat.class);
    // tvDeleteProfile is assigned without a cast, so the fragment field takes the view as a plain
    // View.
    view = Utils.findRequiredView(source, R.id.tvDeleteProfile, "field 'tvDeleteProfile' and method 'onClick'");
    target.tvDeleteProfile = view;
    viewDeleteProfile = view;
    view.setOnClickListener(new DeleteProfileClickListener(this, target));
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    // The views from here on are only click targets: the fragment keeps no field for them, so
    // these binding fields are the only way to detach their listeners.
    view = Utils.findRequiredView(source, R.id.rlRegisterButton, "method 'onClick'");
    viewRegisterButton = view;
    view.setOnClickListener(new RegisterButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llAddTarget, "method 'onClick'");
    viewAddTarget = view;
    view.setOnClickListener(new AddTargetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivReceiveInfo, "method 'onClick'");
    viewReceiveInfo = view;
    view.setOnClickListener(new ReceiveInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivShareInfo, "method 'onClick'");
    viewShareInfo = view;
    view.setOnClickListener(new ShareInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.llLogout, "method 'onClick'");
    viewLogout = view;
    view.setOnClickListener(new LogoutClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Copy to a local before nulling, so the fields can still be cleared through it.
    ProfileDetailsFragment target = this.target;
    // A second call finds target already null and throws, so unbinding twice fails loudly instead
    // of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views from a destroyed view hierarchy.
    target.tvRegisterButtonSubtitle = null;
    target.ivRegisterButtonNew = null;
    target.spinnerProfileNumber = null;
    target.tvProfileName = null;
    target.spinnerProfileSex = null;
    target.tvProfileWeight = null;
    target.spinnerWeightUnit = null;
    target.tvProfileHeight = null;
    target.spinnerLengthUnit = null;
    target.tvProfileBirthDate = null;
    target.spinnerActivityLevel = null;
    target.tvProfileStepsWalking = null;
    target.spinnerWalkingLengthUnit = null;
    target.tvProfileStepsRunning = null;
    target.spinnerRunningLengthUnit = null;
    target.swSubtractPhoneWeight = null;
    target.emptyTargetContainer = null;
    target.rvTargetList = null;
    target.tvProfileClothingWeight = null;
    target.spinnerClothesWeightUnit = null;
    target.receiveSyncContainer = null;
    target.swReceiveSync = null;
    target.shareSyncContainer = null;
    target.swShareSync = null;
    target.googleFitHeader = null;
    target.googleFitContainer = null;
    target.swGoogleFit = null;
    target.tvDeleteProfile = null;
    target.tvLogout = null;

    // Each listener holds this binding and the fragment, so clearing it stops the views from
    // keeping both reachable. Each field is non-null here because the constructor either set it or
    // threw.
    viewProfileName.setOnClickListener(null);
    viewProfileName = null;
    viewProfileWeight.setOnClickListener(null);
    viewProfileWeight = null;
    viewProfileHeight.setOnClickListener(null);
    viewProfileHeight = null;
    viewProfileBirthDate.setOnClickListener(null);
    viewProfileBirthDate = null;
    viewProfileStepsWalking.setOnClickListener(null);
    viewProfileStepsWalking = null;
    viewProfileStepsRunning.setOnClickListener(null);
    viewProfileStepsRunning = null;
    viewProfileClothingWeight.setOnClickListener(null);
    viewProfileClothingWeight = null;
    viewDeleteProfile.setOnClickListener(null);
    viewDeleteProfile = null;
    viewRegisterButton.setOnClickListener(null);
    viewRegisterButton = null;
    viewAddTarget.setOnClickListener(null);
    viewAddTarget = null;
    viewReceiveInfo.setOnClickListener(null);
    viewReceiveInfo = null;
    viewShareInfo.setOnClickListener(null);
    viewShareInfo = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
