/*
 * Binds the description-snippet item, whose whole layout is one ViewProductDescription root; both
 * inflate overloads and bind end in the same single-field holder, which returns that root through
 * getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductDescription;

public final class ItemProductDetailsDescriptionSnippetBinding implements ViewBinding {
  @NonNull
  private final ViewProductDescription rootView;

  private ItemProductDetailsDescriptionSnippetBinding(@NonNull ViewProductDescription rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductDescription getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsDescriptionSnippetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the root's XML layout params
    // are lost until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsDescriptionSnippetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_details_description_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsDescriptionSnippetBinding bind(@NonNull View rootView) {
    // The explicit check matters because, with no children to look up, nothing else would stop a
    // null view before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProductDetailsDescriptionSnippetBinding((ViewProductDescription) rootView);
  }
}
