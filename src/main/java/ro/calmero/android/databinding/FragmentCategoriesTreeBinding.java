/*
 * Gives typed access to the views of the fragment_categories_tree layout, whose root is a
 * CoordinatorLayout. inflate produces the root and bind fills the fields. bind checks six children
 * in declaration order and stops at the first absent ID with a NullPointerException naming it. The
 * loading include becomes a nested IncludeProgressLoadingBinding, so callers reach its inner views
 * through that object.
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

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.ViewCommonSearchBar;

/**
 * Fields are final and set once by the private constructor, which only bind calls after every
 * lookup has succeeded.
 */
public final class FragmentCategoriesTreeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout groupSearchHeader;

  /**
   * Holds the nested binding built from the included view, not the included View itself.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View viewHomeHeaderWhite;

  @NonNull
  public final ViewCommonSearchBar viewHomeSearch;

  private FragmentCategoriesTreeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout groupSearchHeader,
      @NonNull IncludeProgressLoadingBinding loadingView, @NonNull RecyclerView rvContent,
      @NonNull View viewHomeHeaderWhite, @NonNull ViewCommonSearchBar viewHomeSearch) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.groupSearchHeader = groupSearchHeader;
    this.loadingView = loadingView;
    this.rvContent = rvContent;
    this.viewHomeHeaderWhite = viewHomeHeaderWhite;
    this.viewHomeSearch = viewHomeSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build fitting layout params. The view joins the parent
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_categories_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesTreeBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes just before its lookup, so breaking out leaves id at the ID that
    // failed. With appBarLayout present but groupSearchHeader absent, for example, the message
    // names groupSearchHeader.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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
      // Runs only after the null check above, so the nested bind always gets an existing view.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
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

      // The root cast happens only after all six children are found, so a missing child is
      // reported before a wrong root type would be.
      return new FragmentCategoriesTreeBinding((CoordinatorLayout) rootView, appBarLayout,
          groupSearchHeader, binding_loadingView, rvContent, viewHomeHeaderWhite, viewHomeSearch);
    }
    // Turns the integer ID into its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
