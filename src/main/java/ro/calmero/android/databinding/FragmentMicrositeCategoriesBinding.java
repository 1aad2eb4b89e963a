/*
 * Wraps the view tree of the fragment_microsite_categories layout in typed fields, so callers can
 * reach its views without repeated lookups. Either inflate overload creates the tree and hands its
 * root to bind. bind fetches each required view by id, wraps the three included layouts in their
 * own bindings and builds one immutable instance. A missing view aborts with an exception naming
 * its id. The root must be a FrameLayout, and flContent is that same root object rather than a
 * child.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.ViewMicrositeCategoriesSectionTabs;

import ro.calmero.android.R;

public final class FragmentMicrositeCategoriesBinding implements ViewBinding {
  /**
   * Same object as flContent; getRoot returns it typed as FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewMicrositeCategoriesSectionTabs customSectionTabs;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Wraps the included loading layout; its inner views are reached through this nested binding.
   */
  @NonNull
  public final ListingLoadingViewItemRegularBinding llLoadingView;

  @NonNull
  public final RecyclerView rvMicrositeCategories;

  @NonNull
  public final View scrimView;

  @NonNull
  public final ItemMicrositeCategoriesTitleBinding stickyTitleView;

  @NonNull
  public final IncludeMicrositeToolbarBinding toolbar;

  private FragmentMicrositeCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewMicrositeCategoriesSectionTabs customSectionTabs,
      @NonNull FrameLayout flContent, @NonNull ListingLoadingViewItemRegularBinding llLoadingView,
      @NonNull RecyclerView rvMicrositeCategories, @NonNull View scrimView,
      @NonNull ItemMicrositeCategoriesTitleBinding stickyTitleView,
      @NonNull IncludeMicrositeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.customSectionTabs = customSectionTabs;
    this.flContent = flContent;
    this.llLoadingView = llLoadingView;
    this.rvMicrositeCategories = rvMicrositeCategories;
    this.scrimView = scrimView;
    this.stickyTitleView = stickyTitleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicrositeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicrositeCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's own root, not the parent, which
    // bind needs; attaching is done by hand afterwards, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_microsite_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicrositeCategoriesBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so when a lookup fails and the block is left, it names the
    // first missing view in this order.
    int id;
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.customSectionTabs;
      ViewMicrositeCategoriesSectionTabs customSectionTabs = ViewBindings.findChildViewById(rootView, id);
      if (customSectionTabs == null) {
        break missingId;
      }

      // No lookup here because the root itself plays this role; a root that is not a FrameLayout
      // fails with ClassCastException rather than the missing-view error.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.llLoadingView;
      View llLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingView == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views and may throw its own missing-view
      // error.
      ListingLoadingViewItemRegularBinding binding_llLoadingView = ListingLoadingViewItemRegularBinding.bind(llLoadingView);

      id = R.id.rvMicrositeCategories;
      RecyclerView rvMicrositeCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvMicrositeCategories == null) {
        break missingId;
      }

      id = R.id.scrimView;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.stickyTitleView;
      View stickyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stickyTitleView == null) {
        break missingId;
      }
      ItemMicrositeCategoriesTitleBinding binding_stickyTitleView = ItemMicrositeCategoriesTitleBinding.bind(stickyTitleView);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeMicrositeToolbarBinding binding_toolbar = IncludeMicrositeToolbarBinding.bind(toolbar);

      return new FragmentMicrositeCategoriesBinding((FrameLayout) rootView, coordinatorLayout,
          customSectionTabs, flContent, binding_llLoadingView, rvMicrositeCategories, scrimView,
          binding_stickyTitleView, binding_toolbar);
    }
    // Example: if every view up to scrimView is found but stickyTitleView is absent, id is
    // R.id.stickyTitleView and the message ends with its full resource name in
    // package:id/stickyTitleView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
