/*
 * Gives typed access to the activity_checkout_delivery_details layout: a LinearLayout root with an
 * AppBarLayout, a TabLayout, a Toolbar and a ViewPager. bind takes activityDeliveryDetails from
 * the root itself. It then checks four ids in a fixed order and throws NullPointerException naming
 * the first one that finds no view. The binding is built only after all lookups succeed.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ro.calmero.android.R;

/**
 * A view binding for the layout resource R.layout.activity_checkout_delivery_details.
*/
public final class ActivityCheckoutDeliveryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView. It is taken from a cast of the root, never from an id
   * lookup, so it cannot cause the missing-id error.
   */
  @NonNull
  public final LinearLayout activityDeliveryDetails;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is the androidx.viewpager ViewPager. It must match this class exactly or be a subclass,
   * or the cast in bind fails.
   */
  @NonNull
  public final ViewPager vpDeliveryDetails;

  private ActivityCheckoutDeliveryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDeliveryDetails, @NonNull AppBarLayout appBarLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager vpDeliveryDetails) {
    this.rootView = rootView;
    this.activityDeliveryDetails = activityDeliveryDetails;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vpDeliveryDetails = vpDeliveryDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root. attachToParent then calls addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_checkout_delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutDeliveryDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Casting the root first means a wrong root type throws ClassCastException before any lookup
      // runs.
      LinearLayout activityDeliveryDetails = (LinearLayout) rootView;

      id = R.id.app_bar_layout;
      // The lookups run in field order: app bar, tabs, toolbar, pager. If the tabs and pager are
      // both missing, only tab_layout is named.
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Only the toolbar id comes from hu.emag.android.R; the other ids come from
      // ro.calmero.android.R.
      id = hu.emag.android.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_delivery_details;
      ViewPager vpDeliveryDetails = (ViewPager) rootView.findViewById(id);
      if (vpDeliveryDetails == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as activityDeliveryDetails.
      return new ActivityCheckoutDeliveryDetailsBinding((LinearLayout) rootView,
          activityDeliveryDetails, appBarLayout, tabLayout, toolbar, vpDeliveryDetails);
    }
    // The message ends with a name of the form package:id/entry for the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
