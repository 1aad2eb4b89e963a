/*
 * Wraps item_product_details_characteristics_snippet, whose root is a ViewProductCharacteristics.
 * The binding holds no child fields and only returns that root. inflate builds the tree detached
 * and attaches it only on request, then bind null-checks and casts.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCharacteristics;

public final class ItemProductDetailsCharacteristicsSnippetBinding implements ViewBinding {
  @NonNull
  private final ViewProductCharacteristics rootView;

  private ItemProductDetailsCharacteristicsSnippetBinding(
      @NonNull ViewProductCharacteristics rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ViewProductCharacteristics getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsCharacteristicsSnippetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsCharacteristicsSnippetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument informs the inflated root's layout params without adding it. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_characteristics_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsCharacteristicsSnippetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not a ViewProductCharacteristics.
    return new ItemProductDetailsCharacteristicsSnippetBinding((ViewProductCharacteristics) rootView);
  }
}
