/*
 * Binds the item_genius_exclusive_atc_incentive layout, whose root is a
 * ViewGeniusExclusiveAtcIncentive and which exposes no child views, so the binding holds only that
 * root. bind checks for null and casts, and getRoot returns that same object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.genius.presentation.ViewGeniusExclusiveAtcIncentive;

public final class ItemGeniusExclusiveAtcIncentiveBinding implements ViewBinding {
  @NonNull
  private final ViewGeniusExclusiveAtcIncentive rootView;

  private ItemGeniusExclusiveAtcIncentiveBinding(@NonNull ViewGeniusExclusiveAtcIncentive rootView
      ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewGeniusExclusiveAtcIncentive getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeniusExclusiveAtcIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeniusExclusiveAtcIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, which bind
    // casts; attaching to parent is done separately, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_genius_exclusive_atc_incentive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeniusExclusiveAtcIncentiveBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new ItemGeniusExclusiveAtcIncentiveBinding((ViewGeniusExclusiveAtcIncentive) rootView);
  }
}
