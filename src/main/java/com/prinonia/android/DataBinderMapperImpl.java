/*
 * Builds Android data binding objects for this package's layouts from an inflated view, its layout
 * resource id and the string tag on the view, which names both the layout and the resource folder
 * variant it came from. INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a small local number
 * that drives a switch, and the tag then picks the binding class within that layout.
 * InnerLayoutIdLookup runs the reverse direction, from tag back to resource id, and InnerBrLookup
 * turns bindable property ids into names. Unknown layouts, tags and ids give null or 0 rather than
 * an error.
 */
package com.prinonia.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.databinding.AccountDetailsSubscriptionInfoBindingImpl;
import com.prinonia.android.databinding.AccountDetailsSubscriptionRenewBindingImpl;
import com.prinonia.android.databinding.AccountDetailsUserInformationBindingImpl;
import com.prinonia.android.databinding.ActivationCodeFieldBindingImpl;
import com.prinonia.android.databinding.ActivityMainBindingImpl;
import com.prinonia.android.databinding.AppNavHeaderBindingImpl;
import com.prinonia.android.databinding.ChoiceDialogBindingImpl;
import com.prinonia.android.databinding.ChoiceDialogBindingLandImpl;
import com.prinonia.android.databinding.ChoiceDialogBindingLargeLandImpl;
import com.prinonia.android.databinding.DashboardFlagBindingImpl;
import com.prinonia.android.databinding.DashboardFlagBindingLandImpl;
import com.prinonia.android.databinding.DashboardFlagBindingLargeLandImpl;
import com.prinonia.android.databinding.DashboardLockBindingImpl;
import com.prinonia.android.databinding.DashboardSwitchBindingImpl;
import com.prinonia.android.databinding.FragmentAccountDeleteRequestBindingImpl;
import com.prinonia.android.databinding.FragmentAccountDetailsBindingImpl;
import com.prinonia.android.databinding.FragmentCreateAccountBindingImpl;
import com.prinonia.android.databinding.FragmentCreateAccountBindingLandImpl;
import com.prinonia.android.databinding.FragmentCreateAccountBindingLargeLandImpl;
import com.prinonia.android.databinding.FragmentDashboardBindingImpl;
import com.prinonia.android.databinding.FragmentDashboardBindingLandImpl;
import com.prinonia.android.databinding.FragmentDashboardBindingLargeLandImpl;
import com.prinonia.android.databinding.FragmentFeedbackBindingImpl;
import com.prinonia.android.databinding.FragmentLandingBindingImpl;
import com.prinonia.android.databinding.FragmentLoginBindingImpl;
import com.prinonia.android.databinding.FragmentLoginBindingLandImpl;
import com.prinonia.android.databinding.FragmentLoginBindingLargeLandImpl;
import com.prinonia.android.databinding.FragmentRecommendedTvBindingImpl;
import com.prinonia.android.databinding.FragmentSettingsBindingImpl;
import com.prinonia.android.databinding.FragmentVpnLocationsBindingImpl;
import com.prinonia.android.databinding.PayingUserSubscriptionInfoBindingImpl;
import com.prinonia.android.databinding.RatingDialogBindingImpl;
import com.prinonia.android.databinding.RatingDialogBindingLandImpl;
import com.prinonia.android.databinding.RatingDialogBindingLargeLandImpl;
import com.prinonia.android.databinding.RecommendedGroupViewBindingImpl;
import com.prinonia.android.databinding.ServerGridViewBindingImpl;
import com.prinonia.android.databinding.ServerListTvViewBindingImpl;
import com.prinonia.android.databinding.ServerViewBindingImpl;
import com.prinonia.android.databinding.ServersGroupViewBindingImpl;
import com.prinonia.android.databinding.SignInBindingImpl;
import com.prinonia.android.databinding.TrafficInfoBindingImpl;
import com.prinonia.android.databinding.VerificationDialogBindingImpl;
import com.prinonia.android.databinding.VerificationDialogBindingLandImpl;
import com.prinonia.android.databinding.VerificationDialogBindingLargeLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers, one per layout, starting at 1 so that 0 can mean unknown: SparseIntArray.get
   * returns 0 for a missing key, and both getDataBinder overloads rely on that in their
   * localizedLayoutId > 0 test. Each number is also a switch label, so two constants with the same
   * value would not compile. A new layout needs a constant here, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a switch case and its tags in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACCOUNTDETAILSSUBSCRIPTIONINFO = 1;

  private static final int LAYOUT_ACCOUNTDETAILSSUBSCRIPTIONRENEW = 2;

  private static final int LAYOUT_ACCOUNTDETAILSUSERINFORMATION = 3;

  private static final int LAYOUT_ACTIVATIONCODEFIELD = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_APPNAVHEADER = 6;

  private static final int LAYOUT_CHOICEDIALOG = 7;

  private static final int LAYOUT_DASHBOARDFLAG = 8;

  private static final int LAYOUT_DASHBOARDLOCK = 9;

  private static final int LAYOUT_DASHBOARDSWITCH = 10;

  private static final int LAYOUT_FRAGMENTACCOUNTDELETEREQUEST = 11;

  private static final int LAYOUT_FRAGMENTACCOUNTDETAILS = 12;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 13;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 14;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 15;

  private static final int LAYOUT_FRAGMENTLANDING = 16;

  private static final int LAYOUT_FRAGMENTLOGIN = 17;

  private static final int LAYOUT_FRAGMENTRECOMMENDEDTV = 18;

  private static final int LAYOUT_FRAGMENTSETTINGS = 19;

  private static final int LAYOUT_FRAGMENTVPNLOCATIONS = 20;

  private static final int LAYOUT_PAYINGUSERSUBSCRIPTIONINFO = 21;

  private static final int LAYOUT_RATINGDIALOG = 22;

  private static final int LAYOUT_RECOMMENDEDGROUPVIEW = 23;

  private static final int LAYOUT_SERVERGRIDVIEW = 24;

  private static final int LAYOUT_SERVERLISTTVVIEW = 25;

  private static final int LAYOUT_SERVERVIEW = 26;

  private static final int LAYOUT_SERVERSGROUPVIEW = 27;

  private static final int LAYOUT_SIGNIN = 28;

  private static final int LAYOUT_TRAFFICINFO = 29;

  private static final int LAYOUT_VERIFICATIONDIALOG = 30;

  /**
   * Maps each R.layout resource id to its local number in the range 1 to 30. The initial capacity
   * of 30 equals the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each layout is registered once, even when it has several folder variants; the variant is
    // told apart later by the view's tag, not by the resource id. Example: R.layout.fragment_login
    // maps to 17 for the plain, land and large-land versions alike.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.account_details_subscription_info, LAYOUT_ACCOUNTDETAILSSUBSCRIPTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.account_details_subscription_renew, LAYOUT_ACCOUNTDETAILSSUBSCRIPTIONRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.account_details_user_information, LAYOUT_ACCOUNTDETAILSUSERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.activation_code_field, LAYOUT_ACTIVATIONCODEFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.app_nav_header, LAYOUT_APPNAVHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.choice_dialog, LAYOUT_CHOICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.dashboard_flag, LAYOUT_DASHBOARDFLAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.dashboard_lock, LAYOUT_DASHBOARDLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.dashboard_switch, LAYOUT_DASHBOARDSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.fragment_account_delete_request, LAYOUT_FRAGMENTACCOUNTDELETEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.fragment_account_details, LAYOUT_FRAGMENTACCOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.fragment_landing, LAYOUT_FRAGMENTLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.fragment_recommended_tv, LAYOUT_FRAGMENTRECOMMENDEDTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.fragment_vpn_locations, LAYOUT_FRAGMENTVPNLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.paying_user_subscription_info, LAYOUT_PAYINGUSERSUBSCRIPTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.rating_dialog, LAYOUT_RATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.recommended_group_view, LAYOUT_RECOMMENDEDGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.server_grid_view, LAYOUT_SERVERGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.server_list_tv_view, LAYOUT_SERVERLISTTVVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.server_view, LAYOUT_SERVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.servers_group_view, LAYOUT_SERVERSGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.sign_in, LAYOUT_SIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.traffic_info, LAYOUT_TRAFFICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.prinonia.android.R.layout.verification_dialog, LAYOUT_VERIFICATIONDIALOG);
  }

  /**
   * The resource id picks the layout case, and the view's tag, which must equal one of that
   * layout's known tag strings, picks the binding class. Returns null when the id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, so an unknown layout never reaches the tag checks. Throws
   * RuntimeException when a known layout's view has no tag, and IllegalArgumentException when the
   * tag is present but matches none of that layout's strings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id this package never registered, including 0 itself, comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here. Without the null check a
      // missing tag would fail every equals test and surface as the per-layout
      // IllegalArgumentException with "Received: null" instead.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with the string literal on the left, so a tag of another type, or a
      // String for a different layout, simply matches nothing. No case falls through to the next:
      // every branch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTDETAILSSUBSCRIPTIONINFO: {
          // Tags have the form folder/layoutName_0; single-variant layouts such as this one accept
          // only the plain layout folder.
          if ("layout/account_details_subscription_info_0".equals(tag)) {
            return new AccountDetailsSubscriptionInfoBindingImpl(component, view);
          }
          // A known layout with an unrecognised tag is a hard error rather than a null result, and
          // the message carries the tag received so the mismatched view can be found.
          throw new IllegalArgumentException("The tag for account_details_subscription_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTDETAILSSUBSCRIPTIONRENEW: {
          if ("layout/account_details_subscription_renew_0".equals(tag)) {
            return new AccountDetailsSubscriptionRenewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_details_subscription_renew is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTDETAILSUSERINFORMATION: {
          if ("layout/account_details_user_information_0".equals(tag)) {
            return new AccountDetailsUserInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_details_user_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVATIONCODEFIELD: {
          if ("layout/activation_code_field_0".equals(tag)) {
            return new ActivationCodeFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activation_code_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPNAVHEADER: {
          if ("layout/app_nav_header_0".equals(tag)) {
            return new AppNavHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_nav_header is invalid. Received: " + tag);
        }
        // Layouts with folder variants accept three tags, for the layout, layout-land and
        // layout-large-land folders, each mapped to its own binding class. The tags are distinct
        // exact strings, so the order of these tests does not change the outcome. Example: a view
        // tagged layout-large-land/choice_dialog_0 fails the first two tests and gets
        // ChoiceDialogBindingLargeLandImpl.
        case  LAYOUT_CHOICEDIALOG: {
          if ("layout-land/choice_dialog_0".equals(tag)) {
            return new ChoiceDialogBindingLandImpl(component, view);
          }
          if ("layout/choice_dialog_0".equals(tag)) {
            return new ChoiceDialogBindingImpl(component, view);
          }
          if ("layout-large-land/choice_dialog_0".equals(tag)) {
            return new ChoiceDialogBindingLargeLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choice_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDFLAG: {
          if ("layout-large-land/dashboard_flag_0".equals(tag)) {
            return new DashboardFlagBindingLargeLandImpl(component, view);
          }
          if ("layout/dashboard_flag_0".equals(tag)) {
            return new DashboardFlagBindingImpl(component, view);
          }
          if ("layout-land/dashboard_flag_0".equals(tag)) {
            return new DashboardFlagBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_flag is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDLOCK: {
          if ("layout/dashboard_lock_0".equals(tag)) {
            return new DashboardLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDSWITCH: {
          if ("layout/dashboard_switch_0".equals(tag)) {
            return new DashboardSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTDELETEREQUEST: {
          if ("layout/fragment_account_delete_request_0".equals(tag)) {
            return new FragmentAccountDeleteRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_delete_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTDETAILS: {
          if ("layout/fragment_account_details_0".equals(tag)) {
            return new FragmentAccountDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEACCOUNT: {
          if ("layout/fragment_create_account_0".equals(tag)) {
            return new FragmentCreateAccountBindingImpl(component, view);
          }
          if ("layout-land/fragment_create_account_0".equals(tag)) {
            return new FragmentCreateAccountBindingLandImpl(component, view);
          }
          if ("layout-large-land/fragment_create_account_0".equals(tag)) {
            return new FragmentCreateAccountBindingLargeLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
        }
        // Same three-way choice for fragment_dashboard; here the plain layout tag is tested last,
        // which only costs two extra comparisons for the most common folder.
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout-land/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingLandImpl(component, view);
          }
          if ("layout-large-land/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingLargeLandImpl(component, view);
          }
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDING: {
          if ("layout/fragment_landing_0".equals(tag)) {
            return new FragmentLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
        }
        // Example: layout id R.layout.fragment_login with tag layout-land/fragment_login_0 gives
        // local number 17, fails the plain layout test and returns FragmentLoginBindingLandImpl.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          if ("layout-land/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingLandImpl(component, view);
          }
          if ("layout-large-land/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingLargeLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDEDTV: {
          if ("layout/fragment_recommended_tv_0".equals(tag)) {
            return new FragmentRecommendedTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommended_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVPNLOCATIONS: {
          if ("layout/fragment_vpn_locations_0".equals(tag)) {
            return new FragmentVpnLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vpn_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYINGUSERSUBSCRIPTIONINFO: {
          if ("layout/paying_user_subscription_info_0".equals(tag)) {
            return new PayingUserSubscriptionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paying_user_subscription_info is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGDIALOG: {
          if ("layout-land/rating_dialog_0".equals(tag)) {
            return new RatingDialogBindingLandImpl(component, view);
          }
          if ("layout/rating_dialog_0".equals(tag)) {
            return new RatingDialogBindingImpl(component, view);
          }
          if ("layout-large-land/rating_dialog_0".equals(tag)) {
            return new RatingDialogBindingLargeLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDEDGROUPVIEW: {
          if ("layout/recommended_group_view_0".equals(tag)) {
            return new RecommendedGroupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommended_group_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVERGRIDVIEW: {
          if ("layout/server_grid_view_0".equals(tag)) {
            return new ServerGridViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for server_grid_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVERLISTTVVIEW: {
          if ("layout/server_list_tv_view_0".equals(tag)) {
            return new ServerListTvViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for server_list_tv_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVERVIEW: {
          if ("layout/server_view_0".equals(tag)) {
            return new ServerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for server_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVERSGROUPVIEW: {
          if ("layout/servers_group_view_0".equals(tag)) {
            return new ServersGroupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for servers_group_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNIN: {
          if ("layout/sign_in_0".equals(tag)) {
            return new SignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAFFICINFO: {
          if ("layout/traffic_info_0".equals(tag)) {
            return new TrafficInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for traffic_info is invalid. Received: " + tag);
        }
        // verification_dialog also has three variants, tested plain, large-land, then land;
        // because matching is exact, large-land tags never fall into the land branch.
        case  LAYOUT_VERIFICATIONDIALOG: {
          if ("layout/verification_dialog_0".equals(tag)) {
            return new VerificationDialogBindingImpl(component, view);
          }
          if ("layout-large-land/verification_dialog_0".equals(tag)) {
            return new VerificationDialogBindingLargeLandImpl(component, view);
          }
          if ("layout-land/verification_dialog_0".equals(tag)) {
            return new VerificationDialogBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verification_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP; each of the 30
    // registered local numbers has a case that returns or throws.
    return null;
  }

  /**
   * Overload for several root views. For a layout registered here it requires the first view to
   * carry a tag and throws if it does not; in every path that does not throw it returns null, so
   * this overload produces no binding for any of the 30 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup, which also keeps views[0]
    // below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same > 0 test as the single-view overload to decide whether the
    // layout belongs here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: maps a tag string to the R.layout id it belongs
   * to, with 0 for null or unknown tags. Several tags map to one id; layout/rating_dialog_0,
   * layout-land/rating_dialog_0 and layout-large-land/rating_dialog_0 all give
   * R.layout.rating_dialog.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early makes 0 the answer for a null tag, the same as for an unknown string,
    // without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup loads that nested class and runs its static block,
    // so the map is built only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is required because unboxing a null Integer in the return would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name for ids 0 through 39; SparseArray.get returns null
   * for any other id, and that null is handed back to the caller as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with InnerLayoutIdLookup, InnerBrLookup is loaded and its table filled on first access.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list holds the base adapters mapper and the com.brimerex.android mapper, in that order.
   * Layouts and property ids this class does not know about are resolved through them. The list
   * capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are created on every call; nothing is cached in this
    // class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brimerex.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the bindable property ids. Keys run from 0 to 39 with no gaps, so the initial
   * capacity of 40 holds them all, and since they are put in ascending order each put appends to
   * SparseArray's sorted key array rather than inserting in the middle.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      // Id 0 is named _all; ids 1 to 39 follow in alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "country");
      sKeys.put(2, "dialogContent");
      sKeys.put(3, "dialogTitle");
      sKeys.put(4, "email");
      sKeys.put(5, "feedbackText");
      sKeys.put(6, "groupName");
      sKeys.put(7, "hasFocus");
      sKeys.put(8, "isAboveAndroid10");
      sKeys.put(9, "isCheckEmailVisible");
      sKeys.put(10, "isCodeValid");
      sKeys.put(11, "isConnected");
      sKeys.put(12, "isEmailVerified");
      sKeys.put(13, "isInternetConnected");
      sKeys.put(14, "isKillSwitchActive");
      sKeys.put(15, "isLandscapeMode");
      sKeys.put(16, "isMessageVisible");
      sKeys.put(17, "isNegativeButtonVisible");
      sKeys.put(18, "isPositiveButtonVisible");
      sKeys.put(19, "isSmallView");
      sKeys.put(20, "isStartOnStartup");
      sKeys.put(21, "isStatusExpired");
      sKeys.put(22, "isTrafficStatsVisible");
      sKeys.put(23, "isTvActivity");
      sKeys.put(24, "isTvFragment");
      sKeys.put(25, "isTvView");
      sKeys.put(26, "negativeButtonClickListener");
      sKeys.put(27, "negativeButtonText");
      sKeys.put(28, "positiveButtonClickListener");
      sKeys.put(29, "positiveButtonText");
      sKeys.put(30, "recommendedServer");
      sKeys.put(31, "server");
      sKeys.put(32, "showPositiveButton");
      sKeys.put(33, "showRateUs");
      sKeys.put(34, "showSpinner");
      sKeys.put(35, "styleType");
      sKeys.put(36, "topNotification");
      sKeys.put(37, "trafficStatsDto");
      sKeys.put(38, "user");
      sKeys.put(39, "userInfo");
    }
  }

  /**
   * Every tag accepted by getDataBinder with its layout resource id: 44 entries, from 23
   * single-variant layouts plus 7 layouts with three variants each. A tag accepted in a switch
   * case but missing here would still bind, yet getLayoutId would return 0 for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 44 rounds up to a 64-slot table whose resize threshold at the default
     * load factor is 48, so all 44 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      sKeys.put("layout/account_details_subscription_info_0", com.prinonia.android.R.layout.account_details_subscription_info);
      sKeys.put("layout/account_details_subscription_renew_0", com.prinonia.android.R.layout.account_details_subscription_renew);
      sKeys.put("layout/account_details_user_information_0", com.prinonia.android.R.layout.account_details_user_information);
      sKeys.put("layout/activation_code_field_0", com.prinonia.android.R.layout.activation_code_field);
      sKeys.put("layout/activity_main_0", com.prinonia.android.R.layout.activity_main);
      sKeys.put("layout/app_nav_header_0", com.prinonia.android.R.layout.app_nav_header);
      // The three choice_dialog tags share one resource id, so getLayoutId cannot tell the
      // variants apart; only getDataBinder does that.
      sKeys.put("layout-land/choice_dialog_0", com.prinonia.android.R.layout.choice_dialog);
      sKeys.put("layout/choice_dialog_0", com.prinonia.android.R.layout.choice_dialog);
      sKeys.put("layout-large-land/choice_dialog_0", com.prinonia.android.R.layout.choice_dialog);
      sKeys.put("layout-large-land/dashboard_flag_0", com.prinonia.android.R.layout.dashboard_flag);
      sKeys.put("layout/dashboard_flag_0", com.prinonia.android.R.layout.dashboard_flag);
      sKeys.put("layout-land/dashboard_flag_0", com.prinonia.android.R.layout.dashboard_flag);
      sKeys.put("layout/dashboard_lock_0", com.prinonia.android.R.layout.dashboard_lock);
      sKeys.put("layout/dashboard_switch_0", com.prinonia.android.R.layout.dashboard_switch);
      sKeys.put("layout/fragment_account_delete_request_0", com.prinonia.android.R.layout.fragment_account_delete_request);
      sKeys.put("layout/fragment_account_details_0", com.prinonia.android.R.layout.fragment_account_details);
      sKeys.put("layout/fragment_create_account_0", com.prinonia.android.R.layout.fragment_create_account);
      sKeys.put("layout-land/fragment_create_account_0", com.prinonia.android.R.layout.fragment_create_account);
      sKeys.put("layout-large-land/fragment_create_account_0", com.prinonia.android.R.layout.fragment_create_account);
      sKeys.put("layout-land/fragment_dashboard_0", com.prinonia.android.R.layout.fragment_dashboard);
      sKeys.put("layout-large-land/fragment_dashboard_0", com.prinonia.android.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_dashboard_0", com.prinonia.android.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_feedback_0", com.prinonia.android.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_landing_0", com.prinonia.android.R.layout.fragment_landing);
      sKeys.put("layout/fragment_login_0", com.prinonia.android.R.layout.fragment_login);
      sKeys.put("layout-land/fragment_login_0", com.prinonia.android.R.layout.fragment_login);
      sKeys.put("layout-large-land/fragment_login_0", com.prinonia.android.R.layout.fragment_login);
      sKeys.put("layout/fragment_recommended_tv_0", com.prinonia.android.R.layout.fragment_recommended_tv);
      sKeys.put("layout/fragment_settings_0", com.prinonia.android.R.layout.fragment_settings);
      sKeys.put("layout/fragment_vpn_locations_0", com.prinonia.android.R.layout.fragment_vpn_locations);
      sKeys.put("layout/paying_user_subscription_info_0", com.prinonia.android.R.layout.paying_user_subscription_info);
      sKeys.put("layout-land/rating_dialog_0", com.prinonia.android.R.layout.rating_dialog);
      sKeys.put("layout/rating_dialog_0", com.prinonia.android.R.layout.rating_dialog);
      sKeys.put("layout-large-land/rating_dialog_0", com.prinonia.android.R.layout.rating_dialog);
      sKeys.put("layout/recommended_group_view_0", com.prinonia.android.R.layout.recommended_group_view);
      sKeys.put("layout/server_grid_view_0", com.prinonia.android.R.layout.server_grid_view);
      sKeys.put("layout/server_list_tv_view_0", com.prinonia.android.R.layout.server_list_tv_view);
      sKeys.put("layout/server_view_0", com.prinonia.android.R.layout.server_view);
      sKeys.put("layout/servers_group_view_0", com.prinonia.android.R.layout.servers_group_view);
      sKeys.put("layout/sign_in_0", com.prinonia.android.R.layout.sign_in);
      sKeys.put("layout/traffic_info_0", com.prinonia.android.R.layout.traffic_info);
      sKeys.put("layout/verification_dialog_0", com.prinonia.android.R.layout.verification_dialog);
      sKeys.put("layout-large-land/verification_dialog_0", com.prinonia.android.R.layout.verification_dialog);
      // The last of the 44 entries; its value is the same verification_dialog id as the two tags
      // before it.
      sKeys.put("layout-land/verification_dialog_0", com.prinonia.android.R.layout.verification_dialog);
    }
  }
}
