/*
 * Binds the fragment_atc_rec_listing_parent layout: a CoordinatorLayout root with an empty-state
 * container, tab layout, view pager and two included layouts. bind finds five views by id in field
 * order. The two includes are found as plain Views and wrapped in their own bindings,
 * IncludeProgressLoadingBinding and ToolbarBottomNavBinding. The first missing id ends the lookup
 * with a NullPointerException naming it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ro.calmero.android.R;

public final class FragmentAtcRecListingParentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat layEmptyScreen;

  /**
   * Holds the included loading layout's binding rather than its view.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loading;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ToolbarBottomNavBinding for the included toolbar, not a Toolbar widget, so the toolbar's
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarBottomNavBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentAtcRecListingParentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat layEmptyScreen, @NonNull IncludeProgressLoadingBinding loading,
      @NonNull TabLayout tabLayout, @NonNull ToolbarBottomNavBinding toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layEmptyScreen = layEmptyScreen;
    this.loading = loading;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtcRecListingParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtcRecListingParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching by hand afterwards requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_atc_rec_listing_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtcRecListingParentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layEmptyScreen;
      LinearLayoutCompat layEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyScreen == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never sees null. It also runs before
      // tabLayout, toolbar and viewPager are checked.
      IncludeProgressLoadingBinding binding_loading = IncludeProgressLoadingBinding.bind(loading);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as loading: the include's root is checked for null here and only then
      // wrapped.
      ToolbarBottomNavBinding binding_toolbar = ToolbarBottomNavBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five lookups succeeded; the CoordinatorLayout cast throws ClassCastException if the
      // root is some other type.
      return new FragmentAtcRecListingParentBinding((CoordinatorLayout) rootView, layEmptyScreen,
          binding_loading, tabLayout, binding_toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
