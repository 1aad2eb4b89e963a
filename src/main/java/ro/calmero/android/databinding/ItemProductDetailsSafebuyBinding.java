/*
 * Wraps the item_product_details_safebuy layout, which has a ConstraintLayout root and no child
 * views addressed by id, so bind only validates the root and casts it. inflate builds the tree
 * first and then hands it to bind.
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

public final class ItemProductDetailsSafebuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemProductDetailsSafebuyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsSafebuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsSafebuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_details_safebuy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsSafebuyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new ItemProductDetailsSafebuyBinding((ConstraintLayout) rootView);
  }
}
