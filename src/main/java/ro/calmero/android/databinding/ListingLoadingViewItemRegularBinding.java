/*
 * Wraps a loading placeholder layout consisting of a single LinearLayout. That view is exposed
 * both by getRoot and as llLoadingView. bind does no id lookups, so the only checks are for a null
 * root and for the root's type.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ListingLoadingViewItemRegularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, assigned by bind from the cast root view rather than found by id.
   */
  @NonNull
  public final LinearLayout llLoadingView;

  private ListingLoadingViewItemRegularBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoadingView) {
    this.rootView = rootView;
    this.llLoadingView = llLoadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingLoadingViewItemRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingLoadingViewItemRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the LinearLayout, not the parent, as
    // the view passed to bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.listing_loading_view_item_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingLoadingViewItemRegularBinding bind(@NonNull View rootView) {
    // A null would otherwise survive the cast and produce a binding whose root is null, so it is
    // rejected before any field is set.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    LinearLayout llLoadingView = (LinearLayout) rootView;

    return new ListingLoadingViewItemRegularBinding((LinearLayout) rootView, llLoadingView);
  }
}
