/*
 * Wraps the listing_loading_view_item_big layout, whose only bound view is its LinearLayout root.
 * bind needs no id lookups: it casts the root and stores it both as rootView and as llLoadingView,
 * so the two fields refer to the same view.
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

/**
 * View binding for listing_loading_view_item_big.xml.
 */
public final class ListingLoadingViewItemBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoadingView;

  private ListingLoadingViewItemBigBinding(@NonNull LinearLayout rootView,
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
  public static ListingLoadingViewItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingLoadingViewItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the layout root. With attachToParent true, parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.listing_loading_view_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingLoadingViewItemBigBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is only an annotation; without it a null root would pass the
    // casts below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout; otherwise this field aliases
    // rootView.
    LinearLayout llLoadingView = (LinearLayout) rootView;

    return new ListingLoadingViewItemBigBinding((LinearLayout) rootView, llLoadingView);
  }
}
