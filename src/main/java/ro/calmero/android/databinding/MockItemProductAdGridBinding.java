/*
 * Wraps the mock_item_product_ad_grid layout, exposing only its ConstraintLayout root through
 * getRoot, with no child views bound. inflate creates the tree, and bind only checks for null and
 * casts, so it can never fail over a missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

/**
 * View binding for mock_item_product_ad_grid.xml.
 */
public final class MockItemProductAdGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MockItemProductAdGridBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemProductAdGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemProductAdGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. attachToParent true then adds it by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.mock_item_product_ad_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemProductAdGridBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what turns a null root into an exception
    // instead of a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a ConstraintLayout.
    return new MockItemProductAdGridBinding((ConstraintLayout) rootView);
  }
}
