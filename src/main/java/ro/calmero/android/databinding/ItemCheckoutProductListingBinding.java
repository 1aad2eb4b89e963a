/*
 * Wraps the item_checkout_product_listing layout, whose root is itself a RecyclerView, so the root
 * field and the single rvProductImages field point at the same object. The inflate overloads
 * create the view and hand it to bind, which only checks for null and casts.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemCheckoutProductListingBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvProductImages;

  private ItemCheckoutProductListingBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvProductImages) {
    this.rootView = rootView;
    this.rvProductImages = rvProductImages;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_checkout_product_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutProductListingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the list itself; a root that is not a
    // RecyclerView fails here with ClassCastException.
    RecyclerView rvProductImages = (RecyclerView) rootView;

    return new ItemCheckoutProductListingBinding((RecyclerView) rootView, rvProductImages);
  }
}
