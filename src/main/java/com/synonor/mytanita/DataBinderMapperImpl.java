/*
 * Finds the data-binding class for an inflated layout and builds a typed binding object for its
 * root view. A static table turns each layout resource id into a local number from 1 to 52.
 * getDataBinder looks that number up, checks the root view's tag, and passes the work to one of
 * two helpers. Each helper switches over a block of up to 50 local numbers and constructs the
 * binding class only when the tag equals the exact layout/<name>_0 string for that layout. Two
 * nested tables serve the reverse lookups, from tag string to layout id and from small integer to
 * property name, and collectDependencies adds one further mapper from the base adapters library.
 */
package com.synonor.mytanita;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synonor.mytanita.databinding.ActivityAddProfileBindingImpl;
import com.synonor.mytanita.databinding.ActivityAppTourBindingImpl;
import com.synonor.mytanita.databinding.ActivityBodyBalanceBindingImpl;
import com.synonor.mytanita.databinding.ActivityDescriptionTourBindingImpl;
import com.synonor.mytanita.databinding.ActivityDevicePairingBindingImpl;
import com.synonor.mytanita.databinding.ActivityFaqBindingImpl;
import com.synonor.mytanita.databinding.ActivityFeedbackBindingImpl;
import com.synonor.mytanita.databinding.ActivityFullScreenTrendsBindingImpl;
import com.synonor.mytanita.databinding.ActivityMainBindingImpl;
import com.synonor.mytanita.databinding.ActivityMeasurementBindingImpl;
import com.synonor.mytanita.databinding.ActivityMeasurementDetailsBindingImpl;
import com.synonor.mytanita.databinding.ActivityMeasuringResultBindingImpl;
import com.synonor.mytanita.databinding.ActivityReachedTargetsBindingImpl;
import com.synonor.mytanita.databinding.ActivitySegmentBindingImpl;
import com.synonor.mytanita.databinding.ActivitySelectDeviceBindingImpl;
import com.synonor.mytanita.databinding.ActivitySingleFaqBindingImpl;
import com.synonor.mytanita.databinding.ActivityStartPairingBindingImpl;
import com.synonor.mytanita.databinding.ActivitySynonorWebsiteBindingImpl;
import com.synonor.mytanita.databinding.ActivityTermsAndConditionsBindingImpl;
import com.synonor.mytanita.databinding.ActivityWebshopBindingImpl;
import com.synonor.mytanita.databinding.ChangeMailDialogBindingImpl;
import com.synonor.mytanita.databinding.ChangePasswordDialogBindingImpl;
import com.synonor.mytanita.databinding.DeleteAccountDialogBindingImpl;
import com.synonor.mytanita.databinding.DialogDeleteDeviceBindingImpl;
import com.synonor.mytanita.databinding.DialogFilterBindingImpl;
import com.synonor.mytanita.databinding.DialogSetNewTargetBindingImpl;
import com.synonor.mytanita.databinding.ExportLayoutBindingImpl;
import com.synonor.mytanita.databinding.ForgotPasswordDialogBindingImpl;
import com.synonor.mytanita.databinding.FragmentAccountSettingsBindingImpl;
import com.synonor.mytanita.databinding.FragmentDescriptionTourBindingImpl;
import com.synonor.mytanita.databinding.FragmentDevicesBindingImpl;
import com.synonor.mytanita.databinding.FragmentFirstConnectionBindingImpl;
import com.synonor.mytanita.databinding.FragmentLoginBindingImpl;
import com.synonor.mytanita.databinding.FragmentMainMeasurementBindingImpl;
import com.synonor.mytanita.databinding.FragmentMeasureBindingImpl;
import com.synonor.mytanita.databinding.FragmentMeasuringResultBindingImpl;
import com.synonor.mytanita.databinding.FragmentMoreBindingImpl;
import com.synonor.mytanita.databinding.FragmentMyProfileBindingImpl;
import com.synonor.mytanita.databinding.FragmentRegistrationLayoutBindingImpl;
import com.synonor.mytanita.databinding.FragmentResultsBindingImpl;
import com.synonor.mytanita.databinding.FragmentTargetReachedBindingImpl;
import com.synonor.mytanita.databinding.FragmentTrendsBindingImpl;
import com.synonor.mytanita.databinding.FragmentTrendsResultBindingImpl;
import com.synonor.mytanita.databinding.LayoutMeasurementDetailsBindingImpl;
import com.synonor.mytanita.databinding.LayoutMeasurementDetailsViewPagerBindingImpl;
import com.synonor.mytanita.databinding.ProfileSynchronisationLayoutBindingImpl;
import com.synonor.mytanita.databinding.ProfileTargetsLayoutBindingImpl;
import com.synonor.mytanita.databinding.ProfileUnitsLayoutBindingImpl;
import com.synonor.mytanita.databinding.RegistrationStep1BindingImpl;
import com.synonor.mytanita.databinding.RegistrationStep2BindingImpl;
import com.synonor.mytanita.databinding.RegistrationTermsBindingImpl;
import com.synonor.mytanita.databinding.SwitchProfileLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put in the static
 * block that pairs it with its resource id, a case in the helper that covers its block, and a tag
 * entry in InnerLayoutIdLookup. If any of these is left out or mismatched, that layout either
 * yields null or throws on a valid view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and have no gaps. SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any value that is not above 0 as an unknown layout, so 0 must never be
   * assigned.
   */
  private static final int LAYOUT_ACTIVITYADDPROFILE = 1;

  private static final int LAYOUT_ACTIVITYAPPTOUR = 2;

  private static final int LAYOUT_ACTIVITYBODYBALANCE = 3;

  private static final int LAYOUT_ACTIVITYDESCRIPTIONTOUR = 4;

  private static final int LAYOUT_ACTIVITYDEVICEPAIRING = 5;

  private static final int LAYOUT_ACTIVITYFAQ = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYFULLSCREENTRENDS = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMEASUREMENT = 10;

  private static final int LAYOUT_ACTIVITYMEASUREMENTDETAILS = 11;

  private static final int LAYOUT_ACTIVITYMEASURINGRESULT = 12;

  private static final int LAYOUT_ACTIVITYREACHEDTARGETS = 13;

  private static final int LAYOUT_ACTIVITYSEGMENT = 14;

  private static final int LAYOUT_ACTIVITYSELECTDEVICE = 15;

  private static final int LAYOUT_ACTIVITYSINGLEFAQ = 16;

  private static final int LAYOUT_ACTIVITYSTARTPAIRING = 17;

  private static final int LAYOUT_ACTIVITYTANITAWEBSITE = 18;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITIONS = 19;

  private static final int LAYOUT_ACTIVITYWEBSHOP = 20;

  private static final int LAYOUT_CHANGEMAILDIALOG = 21;

  private static final int LAYOUT_CHANGEPASSWORDDIALOG = 22;

  private static final int LAYOUT_DELETEACCOUNTDIALOG = 23;

  private static final int LAYOUT_DIALOGDELETEDEVICE = 24;

  private static final int LAYOUT_DIALOGFILTER = 25;

  private static final int LAYOUT_DIALOGSETNEWTARGET = 26;

  private static final int LAYOUT_EXPORTLAYOUT = 27;

  private static final int LAYOUT_FORGOTPASSWORDDIALOG = 28;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 29;

  private static final int LAYOUT_FRAGMENTDESCRIPTIONTOUR = 30;

  private static final int LAYOUT_FRAGMENTDEVICES = 31;

  private static final int LAYOUT_FRAGMENTFIRSTCONNECTION = 32;

  private static final int LAYOUT_FRAGMENTLOGIN = 33;

  private static final int LAYOUT_FRAGMENTMAINMEASUREMENT = 34;

  private static final int LAYOUT_FRAGMENTMEASURE = 35;

  private static final int LAYOUT_FRAGMENTMEASURINGRESULT = 36;

  private static final int LAYOUT_FRAGMENTMORE = 37;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 38;

  private static final int LAYOUT_FRAGMENTREGISTRATIONLAYOUT = 39;

  private static final int LAYOUT_FRAGMENTRESULTS = 40;

  private static final int LAYOUT_FRAGMENTTARGETREACHED = 41;

  private static final int LAYOUT_FRAGMENTTRENDS = 42;

  private static final int LAYOUT_FRAGMENTTRENDSRESULT = 43;

  private static final int LAYOUT_LAYOUTMEASUREMENTDETAILS = 44;

  private static final int LAYOUT_LAYOUTMEASUREMENTDETAILSVIEWPAGER = 45;

  private static final int LAYOUT_PROFILESYNCHRONISATIONLAYOUT = 46;

  private static final int LAYOUT_PROFILETARGETSLAYOUT = 47;

  private static final int LAYOUT_PROFILEUNITSLAYOUT = 48;

  private static final int LAYOUT_REGISTRATIONSTEP1 = 49;

  /**
   * 50 is the last local number that internalGetViewDataBinding0 handles. (50 - 1) / 50 = 0, so it
   * still goes to the first helper.
   */
  private static final int LAYOUT_REGISTRATIONSTEP2 = 50;

  /**
   * 51 is the first local number routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   * Its case therefore lives in that helper, not in the first one.
   */
  private static final int LAYOUT_REGISTRATIONTERMS = 51;

  /**
   * 52 is the highest local number and also the count passed as the initial capacity of both
   * lookup tables. Adding a layout past it still works because both containers grow when needed.
   * The new constant would take 53 and, like 51 and 52, be routed to the second helper.
   */
  private static final int LAYOUT_SWITCHPROFILELAYOUT = 52;

  /**
   * Keys are the app's layout resource ids and values are the LAYOUT_ numbers above. The
   * SparseIntArray keeps the int keys sorted for binary search and avoids boxing on every
   * getDataBinder call.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // The static block runs once, when the class is first initialized, so the table is complete
    // before any getDataBinder call reads it. If two puts used the same resource id, the later one
    // would overwrite the earlier pairing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_profile, LAYOUT_ACTIVITYADDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_tour, LAYOUT_ACTIVITYAPPTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_body_balance, LAYOUT_ACTIVITYBODYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_description_tour, LAYOUT_ACTIVITYDESCRIPTIONTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_pairing, LAYOUT_ACTIVITYDEVICEPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_trends, LAYOUT_ACTIVITYFULLSCREENTRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measurement, LAYOUT_ACTIVITYMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measurement_details, LAYOUT_ACTIVITYMEASUREMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measuring_result, LAYOUT_ACTIVITYMEASURINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reached_targets, LAYOUT_ACTIVITYREACHEDTARGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_segment, LAYOUT_ACTIVITYSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_device, LAYOUT_ACTIVITYSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_faq, LAYOUT_ACTIVITYSINGLEFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_pairing, LAYOUT_ACTIVITYSTARTPAIRING);
    // The constant's name differs from the layout resource it is paired with here. What decides
    // which binding class is built is this pairing, together with the tag string checked in the
    // matching case, not the constant's name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_synonor_website, LAYOUT_ACTIVITYTANITAWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_conditions, LAYOUT_ACTIVITYTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webshop, LAYOUT_ACTIVITYWEBSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_mail_dialog, LAYOUT_CHANGEMAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_dialog, LAYOUT_CHANGEPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_dialog, LAYOUT_DELETEACCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_device, LAYOUT_DIALOGDELETEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_new_target, LAYOUT_DIALOGSETNEWTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.export_layout, LAYOUT_EXPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_dialog, LAYOUT_FORGOTPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_description_tour, LAYOUT_FRAGMENTDESCRIPTIONTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devices, LAYOUT_FRAGMENTDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_connection, LAYOUT_FRAGMENTFIRSTCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_measurement, LAYOUT_FRAGMENTMAINMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure, LAYOUT_FRAGMENTMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measuring_result, LAYOUT_FRAGMENTMEASURINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration_layout, LAYOUT_FRAGMENTREGISTRATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_results, LAYOUT_FRAGMENTRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_target_reached, LAYOUT_FRAGMENTTARGETREACHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trends, LAYOUT_FRAGMENTTRENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trends_result, LAYOUT_FRAGMENTTRENDSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measurement_details, LAYOUT_LAYOUTMEASUREMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measurement_details_view_pager, LAYOUT_LAYOUTMEASUREMENTDETAILSVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_synchronisation_layout, LAYOUT_PROFILESYNCHRONISATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_targets_layout, LAYOUT_PROFILETARGETSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_units_layout, LAYOUT_PROFILEUNITSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_step_1, LAYOUT_REGISTRATIONSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_step_2, LAYOUT_REGISTRATIONSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_terms, LAYOUT_REGISTRATIONTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_profile_layout, LAYOUT_SWITCHPROFILELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // If layoutId is not in the table, get returns 0 rather than throwing. That 0 sends the call
    // straight to the final null return, with no tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Calling getTag assumes the view is non-null; a null view would raise NullPointerException
      // here. The tag is read once and passed down, so both helpers compare against the same
      // object.
      final Object tag = view.getTag();
      // The null check comes before dispatch, so a missing tag fails here with RuntimeException
      // for every known layout. The helpers can then rely on tag being non-null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across helper methods in blocks of 50; ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: local 1 gives 0 / 50 = 0; local 50 gives 49 / 50 = 0; local 51 gives 50 /
      // 50 = 1; local 52 gives 51 / 50 = 1. With the 52 layouts in the table, methodIndex is only
      // ever 0 or 1, which are the two cases below.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // The method reaches this line for layouts missing from the table, and for any methodIndex
    // that has no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which is what makes the views[0]
    // access below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup works as in the single-view overload: a layout missing from the table yields 0
    // and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining views in the array are not inspected
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here triggers class initialization of InnerLayoutIdLookup. Its map is
    // therefore built only when getLayoutId is used, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Testing for null before returning avoids the NullPointerException that auto-unboxing a
    // missing Integer would cause. Absent tags map to 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50, the block with methodIndex 0. The caller guarantees that tag is
   * non-null. Each case builds its binding only on an exact tag match and throws otherwise, so a
   * view inflated from another layout is rejected rather than bound with the wrong class.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Any local number without a case falls through the switch to the null return at the end.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYADDPROFILE: {
        // Calling equals on the string literal means a tag that is not a String, or has different
        // text, compares unequal and leads to the throw below. The literal is also never null, so
        // the comparison itself cannot fail.
        if ("layout/activity_add_profile_0".equals(tag)) {
          return new ActivityAddProfileBindingImpl(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows whatever object was
        // actually attached. This makes it easier to see which layout the view really came from.
        throw new IllegalArgumentException("The tag for activity_add_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPTOUR: {
        if ("layout/activity_app_tour_0".equals(tag)) {
          return new ActivityAppTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_tour is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBODYBALANCE: {
        if ("layout/activity_body_balance_0".equals(tag)) {
          return new ActivityBodyBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_body_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDESCRIPTIONTOUR: {
        if ("layout/activity_description_tour_0".equals(tag)) {
          return new ActivityDescriptionTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_description_tour is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEPAIRING: {
        if ("layout/activity_device_pairing_0".equals(tag)) {
          return new ActivityDevicePairingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_pairing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAQ: {
        if ("layout/activity_faq_0".equals(tag)) {
          return new ActivityFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLSCREENTRENDS: {
        if ("layout/activity_full_screen_trends_0".equals(tag)) {
          return new ActivityFullScreenTrendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_screen_trends is invalid. Received: " + tag);
      }
      // The same pattern applies to every case: the tag string must equal the InnerLayoutIdLookup
      // key for the same layout character for character. If a layout file is renamed, the
      // constant, the tag literal, the binding class and the map key must all change together.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEASUREMENT: {
        if ("layout/activity_measurement_0".equals(tag)) {
          return new ActivityMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEASUREMENTDETAILS: {
        if ("layout/activity_measurement_details_0".equals(tag)) {
          return new ActivityMeasurementDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_measurement_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEASURINGRESULT: {
        if ("layout/activity_measuring_result_0".equals(tag)) {
          return new ActivityMeasuringResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_measuring_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREACHEDTARGETS: {
        if ("layout/activity_reached_targets_0".equals(tag)) {
          return new ActivityReachedTargetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reached_targets is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEGMENT: {
        if ("layout/activity_segment_0".equals(tag)) {
          return new ActivitySegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_segment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDEVICE: {
        if ("layout/activity_select_device_0".equals(tag)) {
          return new ActivitySelectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGLEFAQ: {
        if ("layout/activity_single_faq_0".equals(tag)) {
          return new ActivitySingleFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTPAIRING: {
        if ("layout/activity_start_pairing_0".equals(tag)) {
          return new ActivityStartPairingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_pairing is invalid. Received: " + tag);
      }
      // This case pairs the constant with the layout whose tag it checks. A view passes only if
      // its tag names that layout, whatever the constant's name suggests.
      case  LAYOUT_ACTIVITYTANITAWEBSITE: {
        if ("layout/activity_synonor_website_0".equals(tag)) {
          return new ActivitySynonorWebsiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_synonor_website is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMSANDCONDITIONS: {
        if ("layout/activity_terms_and_conditions_0".equals(tag)) {
          return new ActivityTermsAndConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBSHOP: {
        if ("layout/activity_webshop_0".equals(tag)) {
          return new ActivityWebshopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webshop is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEMAILDIALOG: {
        if ("layout/change_mail_dialog_0".equals(tag)) {
          return new ChangeMailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_mail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEPASSWORDDIALOG: {
        if ("layout/change_password_dialog_0".equals(tag)) {
          return new ChangePasswordDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_password_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DELETEACCOUNTDIALOG: {
        if ("layout/delete_account_dialog_0".equals(tag)) {
          return new DeleteAccountDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_account_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEDEVICE: {
        if ("layout/dialog_delete_device_0".equals(tag)) {
          return new DialogDeleteDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTER: {
        if ("layout/dialog_filter_0".equals(tag)) {
          return new DialogFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETNEWTARGET: {
        if ("layout/dialog_set_new_target_0".equals(tag)) {
          return new DialogSetNewTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_new_target is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPORTLAYOUT: {
        if ("layout/export_layout_0".equals(tag)) {
          return new ExportLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for export_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSWORDDIALOG: {
        if ("layout/forgot_password_dialog_0".equals(tag)) {
          return new ForgotPasswordDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
        if ("layout/fragment_account_settings_0".equals(tag)) {
          return new FragmentAccountSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDESCRIPTIONTOUR: {
        if ("layout/fragment_description_tour_0".equals(tag)) {
          return new FragmentDescriptionTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_description_tour is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICES: {
        if ("layout/fragment_devices_0".equals(tag)) {
          return new FragmentDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRSTCONNECTION: {
        if ("layout/fragment_first_connection_0".equals(tag)) {
          return new FragmentFirstConnectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_first_connection is invalid. Received: " + tag);
      }
      // This case is the one reached in the fragment_login walk-through: local number 33 arrives
      // here, and the tag literal decides whether FragmentLoginBindingImpl is built.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMEASUREMENT: {
        if ("layout/fragment_main_measurement_0".equals(tag)) {
          return new FragmentMainMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEASURE: {
        if ("layout/fragment_measure_0".equals(tag)) {
          return new FragmentMeasureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_measure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEASURINGRESULT: {
        if ("layout/fragment_measuring_result_0".equals(tag)) {
          return new FragmentMeasuringResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_measuring_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPROFILE: {
        if ("layout/fragment_my_profile_0".equals(tag)) {
          return new FragmentMyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONLAYOUT: {
        if ("layout/fragment_registration_layout_0".equals(tag)) {
          return new FragmentRegistrationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESULTS: {
        if ("layout/fragment_results_0".equals(tag)) {
          return new FragmentResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_results is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTARGETREACHED: {
        if ("layout/fragment_target_reached_0".equals(tag)) {
          return new FragmentTargetReachedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_target_reached is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRENDS: {
        if ("layout/fragment_trends_0".equals(tag)) {
          return new FragmentTrendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRENDSRESULT: {
        if ("layout/fragment_trends_result_0".equals(tag)) {
          return new FragmentTrendsResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trends_result is invalid. Received: " + tag);
      }
      // Two related layouts sit next to each other here: layout_measurement_details and its
      // view-pager variant. Each has its own local number, tag literal and binding class, so one
      // cannot stand in for the other.
      case  LAYOUT_LAYOUTMEASUREMENTDETAILS: {
        if ("layout/layout_measurement_details_0".equals(tag)) {
          return new LayoutMeasurementDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_measurement_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEASUREMENTDETAILSVIEWPAGER: {
        if ("layout/layout_measurement_details_view_pager_0".equals(tag)) {
          return new LayoutMeasurementDetailsViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_measurement_details_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILESYNCHRONISATIONLAYOUT: {
        if ("layout/profile_synchronisation_layout_0".equals(tag)) {
          return new ProfileSynchronisationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_synchronisation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILETARGETSLAYOUT: {
        if ("layout/profile_targets_layout_0".equals(tag)) {
          return new ProfileTargetsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_targets_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEUNITSLAYOUT: {
        if ("layout/profile_units_layout_0".equals(tag)) {
          return new ProfileUnitsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_units_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONSTEP1: {
        if ("layout/registration_step_1_0".equals(tag)) {
          return new RegistrationStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_step_1 is invalid. Received: " + tag);
      }
      // This is the last case in this helper (local 50). Any new layout numbered above 50 belongs
      // in internalGetViewDataBinding1, not here.
      case  LAYOUT_REGISTRATIONSTEP2: {
        if ("layout/registration_step_2_0".equals(tag)) {
          return new RegistrationStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_step_2 is invalid. Received: " + tag);
      }
    }
    // Reached only for a local number that has no case in this helper. With the table as it
    // stands, getDataBinder sends only numbers 1 to 50 here, and each of them has a case.
    return null;
  }

  /**
   * Handles the second block, local numbers 51 to 100, of which only 51 and 52 exist. The
   * preconditions and the tag rules are the same as in the first helper.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 51 is the lowest in this block. (51 - 1) / 50 = 1 is how it got here, not to
      // the first helper.
      case  LAYOUT_REGISTRATIONTERMS: {
        if ("layout/registration_terms_0".equals(tag)) {
          return new RegistrationTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_terms is invalid. Received: " + tag);
      }
      // Local number 52 is the highest assigned. A 53rd layout would be added after this case.
      case  LAYOUT_SWITCHPROFILELAYOUT: {
        if ("layout/switch_profile_layout_0".equals(tag)) {
          return new SwitchProfileLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for switch_profile_layout is invalid. Received: " + tag);
      }
    }
    // Reached for any local number between 53 and 100 that has no case, which the current table
    // never produces.
    return null;
  }

  /**
   * A nested holder class. Java initializes it, and fills sKeys, on first access, which here means
   * the first convertBrIdToString call. Until then the map costs nothing.
   */
  private static class InnerBrLookup {
    /**
     * The keys are small property ids and the values are the names used in layout expressions. Ids
     * 0 to 3 are each present, with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all", the entry the library uses to mean every property at once rather than
      // a named one.
      sKeys.put(0, "_all");
      sKeys.put(1, "targetViewModel");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "viewModelSecondary");
    }
  }

  /**
   * The tag-to-layout map used by getLayoutId. Like InnerBrLookup, it is built lazily on first
   * access. Its keys must match, character for character, the tag literals checked in the two
   * helpers, or a tag accepted by getDataBinder would map back to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with String keys gives constant-time lookup by tag. It holds one entry per layout,
     * the same 52 as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each put is the inverse of a pair in the binding tables: tag string to R.layout id. For
      // example, "layout/activity_add_profile_0" maps to R.layout.activity_add_profile, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into local number 1.
      sKeys.put("layout/activity_add_profile_0", R.layout.activity_add_profile);
      sKeys.put("layout/activity_app_tour_0", R.layout.activity_app_tour);
      sKeys.put("layout/activity_body_balance_0", R.layout.activity_body_balance);
      sKeys.put("layout/activity_description_tour_0", R.layout.activity_description_tour);
      sKeys.put("layout/activity_device_pairing_0", R.layout.activity_device_pairing);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_full_screen_trends_0", R.layout.activity_full_screen_trends);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_measurement_0", R.layout.activity_measurement);
      sKeys.put("layout/activity_measurement_details_0", R.layout.activity_measurement_details);
      sKeys.put("layout/activity_measuring_result_0", R.layout.activity_measuring_result);
      sKeys.put("layout/activity_reached_targets_0", R.layout.activity_reached_targets);
      sKeys.put("layout/activity_segment_0", R.layout.activity_segment);
      sKeys.put("layout/activity_select_device_0", R.layout.activity_select_device);
      sKeys.put("layout/activity_single_faq_0", R.layout.activity_single_faq);
      sKeys.put("layout/activity_start_pairing_0", R.layout.activity_start_pairing);
      sKeys.put("layout/activity_synonor_website_0", R.layout.activity_synonor_website);
      sKeys.put("layout/activity_terms_and_conditions_0", R.layout.activity_terms_and_conditions);
      sKeys.put("layout/activity_webshop_0", R.layout.activity_webshop);
      sKeys.put("layout/change_mail_dialog_0", R.layout.change_mail_dialog);
      sKeys.put("layout/change_password_dialog_0", R.layout.change_password_dialog);
      sKeys.put("layout/delete_account_dialog_0", R.layout.delete_account_dialog);
      sKeys.put("layout/dialog_delete_device_0", R.layout.dialog_delete_device);
      sKeys.put("layout/dialog_filter_0", R.layout.dialog_filter);
      sKeys.put("layout/dialog_set_new_target_0", R.layout.dialog_set_new_target);
      sKeys.put("layout/export_layout_0", R.layout.export_layout);
      sKeys.put("layout/forgot_password_dialog_0", R.layout.forgot_password_dialog);
      sKeys.put("layout/fragment_account_settings_0", R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_description_tour_0", R.layout.fragment_description_tour);
      sKeys.put("layout/fragment_devices_0", R.layout.fragment_devices);
      sKeys.put("layout/fragment_first_connection_0", R.layout.fragment_first_connection);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_measurement_0", R.layout.fragment_main_measurement);
      sKeys.put("layout/fragment_measure_0", R.layout.fragment_measure);
      sKeys.put("layout/fragment_measuring_result_0", R.layout.fragment_measuring_result);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_my_profile_0", R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_registration_layout_0", R.layout.fragment_registration_layout);
      sKeys.put("layout/fragment_results_0", R.layout.fragment_results);
      sKeys.put("layout/fragment_target_reached_0", R.layout.fragment_target_reached);
      sKeys.put("layout/fragment_trends_0", R.layout.fragment_trends);
      sKeys.put("layout/fragment_trends_result_0", R.layout.fragment_trends_result);
      sKeys.put("layout/layout_measurement_details_0", R.layout.layout_measurement_details);
      // The view-pager key differs from the entry above only by its suffix. Both must stay
      // distinct, or one put would overwrite the other and getLayoutId would return the wrong id
      // for that tag.
      sKeys.put("layout/layout_measurement_details_view_pager_0", R.layout.layout_measurement_details_view_pager);
      sKeys.put("layout/profile_synchronisation_layout_0", R.layout.profile_synchronisation_layout);
      sKeys.put("layout/profile_targets_layout_0", R.layout.profile_targets_layout);
      sKeys.put("layout/profile_units_layout_0", R.layout.profile_units_layout);
      sKeys.put("layout/registration_step_1_0", R.layout.registration_step_1);
      sKeys.put("layout/registration_step_2_0", R.layout.registration_step_2);
      // Together with the next entry, this covers the two layouts handled by
      // internalGetViewDataBinding1. They need their reverse entries here just like those in the
      // first block.
      sKeys.put("layout/registration_terms_0", R.layout.registration_terms);
      // This is the final entry. Keeping the map's order the same as the constants makes it easy
      // to check by eye that every local number from 1 to 52 has its tag.
      sKeys.put("layout/switch_profile_layout_0", R.layout.switch_profile_layout);
    }
  }
}
