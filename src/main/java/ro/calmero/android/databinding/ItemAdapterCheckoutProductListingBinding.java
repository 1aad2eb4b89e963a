/*
 * Wraps a row layout, a RelativeLayout holding a product image and a text view, and exposes both
 * children as final fields. The inflate overloads create the row and pass it to bind, which looks
 * up the two children and throws if either is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemAdapterCheckoutProductListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  private ItemAdapterCheckoutProductListingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProductImage, @NonNull FontTextView tvMetroMultiplier) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.tvMetroMultiplier = tvMetroMultiplier;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCheckoutProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCheckoutProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only borrows the parent's layout params. addView
    // below attaches the row when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_adapter_checkout_product_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCheckoutProductListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids are snake_case, iv_product_image and tv_metro_multiplier, while the fields
      // use camelCase, so renaming an id in the layout changes the R.id constant used here.
      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tv_metro_multiplier;
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      return new ItemAdapterCheckoutProductListingBinding((RelativeLayout) rootView, ivProductImage,
          tvMetroMultiplier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
