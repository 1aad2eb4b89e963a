/*
 * Holds typed references to the views of the fragment_categories_new layout so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required child by ID in a fixed order and builds an instance only when
 * all of them are present; otherwise it throws a NullPointerException that names the first missing
 * ID. The nested loading include is wrapped in its own IncludeProgressLoadingBinding, and getRoot
 * returns the same FrameLayout that bind received.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.categories_new.presentation.categories.view.CategoriesRecentlyViewedView;
import ro.calmero.android.cleancode.categories_new.presentation.categories.view.CategoriesSiblingsListingView;
import ro.calmero.android.cleancode.ui.ViewCommonSearchBar;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once an instance exists.
 */
public final class FragmentCategoriesNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CategoriesRecentlyViewedView cvCategoriesRecentlyViewed;

  @NonNull
  public final CategoriesSiblingsListingView cvSiblingsListing;

  /**
   * Refers to the same view object as the root, not to a separate child, because bind casts the
   * root itself into this field.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout groupSearchHeader;

  /**
   * Exposes the included loading layout through its own binding rather than as a raw View, so its
   * children are reached through that nested object.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final View scrimView;

  @NonNull
  public final View viewHomeHeaderWhite;

  @NonNull
  public final ViewCommonSearchBar viewHomeSearch;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCategoriesNewBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CategoriesRecentlyViewedView cvCategoriesRecentlyViewed,
      @NonNull CategoriesSiblingsListingView cvSiblingsListing, @NonNull FrameLayout flContent,
      @NonNull FrameLayout groupSearchHeader, @NonNull IncludeProgressLoadingBinding loadingView,
      @NonNull View scrimView, @NonNull View viewHomeHeaderWhite,
      @NonNull ViewCommonSearchBar viewHomeSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cvCategoriesRecentlyViewed = cvCategoriesRecentlyViewed;
    this.cvSiblingsListing = cvSiblingsListing;
    this.flContent = flContent;
    this.groupSearchHeader = groupSearchHeader;
    this.loadingView = loadingView;
    this.scrimView = scrimView;
    this.viewHomeHeaderWhite = viewHomeHeaderWhite;
    this.viewHomeSearch = viewHomeSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets a non-null parent
    // supply matching layout params while the flag alone decides attachment. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_categories_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup. A break out of this labeled block therefore
    // leaves id holding the first child that was not found, and no later lookups run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cvCategoriesRecentlyViewed;
      CategoriesRecentlyViewedView cvCategoriesRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (cvCategoriesRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.cvSiblingsListing;
      CategoriesSiblingsListingView cvSiblingsListing = ViewBindings.findChildViewById(rootView, id);
      if (cvSiblingsListing == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the root itself is flContent. A root
      // that is not a FrameLayout throws ClassCastException here, before the remaining children
      // are checked.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.groupSearchHeader;
      FrameLayout groupSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchHeader == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Reached only after loadingView proved non-null, so the nested binding always receives a
      // real view.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.scrimView;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.viewHomeHeaderWhite;
      View viewHomeHeaderWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeHeaderWhite == null) {
        break missingId;
      }

      id = R.id.viewHomeSearch;
      ViewCommonSearchBar viewHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every local is non-null here, since any null result broke out of the block above.
      return new FragmentCategoriesNewBinding((FrameLayout) rootView, appBarLayout,
          cvCategoriesRecentlyViewed, cvSiblingsListing, flContent, groupSearchHeader,
          binding_loadingView, scrimView, viewHomeHeaderWhite, viewHomeSearch, viewPager);
    }
    // getResourceName gives the package-qualified entry name. A missing scrimView, for example,
    // yields a message ending in id/scrimView instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
