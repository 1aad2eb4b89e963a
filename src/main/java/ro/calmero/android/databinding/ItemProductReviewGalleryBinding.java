/*
 * Binds the single-view review gallery item layout, whose root is an ImageView, so bind needs no
 * child lookups and only checks and casts the root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

/**
 * ro.calmero.android.databinding.ItemProductReviewGalleryBinding
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ItemProductReviewGalleryBinding implements ViewBinding {
  /**
   * rootView: android.widget.ImageView
   */
  private final ImageView rootView;

  private ItemProductReviewGalleryBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ImageView itself; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_product_review_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReviewGalleryBinding bind(@NonNull View rootView) {
    // The null check is explicit because no lookup runs that would fail first; a root that is not
    // an ImageView instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProductReviewGalleryBinding((ImageView) rootView);
  }
}
