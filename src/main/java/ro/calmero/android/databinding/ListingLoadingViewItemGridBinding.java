/*
 * Wraps the listing_loading_view_item_grid layout, whose only bound view is its androidx
 * GridLayout root. bind does no id lookups: after a null check it casts the root and stores that
 * one view as both rootView and llLoadingView, which therefore always refer to the same object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

/**
 * View binding for listing_loading_view_item_grid.xml.
 */
public final class ListingLoadingViewItemGridBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final GridLayout llLoadingView;

  private ListingLoadingViewItemGridBinding(@NonNull GridLayout rootView,
      @NonNull GridLayout llLoadingView) {
    this.rootView = rootView;
    this.llLoadingView = llLoadingView;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingLoadingViewItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingLoadingViewItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not the parent, is returned. When attachToParent
    // is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.listing_loading_view_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingLoadingViewItemGridBinding bind(@NonNull View rootView) {
    // The annotation alone does not reject null, and casting null succeeds, so this check is what
    // stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here; on success this field is the root
    // itself.
    GridLayout llLoadingView = (GridLayout) rootView;

    return new ListingLoadingViewItemGridBinding((GridLayout) rootView, llLoadingView);
  }
}
