/*
 * Gives typed access to the item_product_listing_image_gallery_regular layout, whose whole content
 * is one AppCompatImageView that is also the root. inflate builds the view and passes it to bind,
 * which rejects null, casts it and wraps it; getRoot returns that image view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemProductListingImageGalleryRegularBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ItemProductListingImageGalleryRegularBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListingImageGalleryRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListingImageGalleryRegularBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the image itself, not parent; parent, when
    // non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.item_product_listing_image_gallery_regular, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListingImageGalleryRegularBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatImageView throws ClassCastException here, so bind never
    // returns a holder around a view of another class.
    return new ItemProductListingImageGalleryRegularBinding((AppCompatImageView) rootView);
  }
}
