/*
 * Binds the item_product_details_gallery_image layout, a FrameLayout root holding two ImageView
 * children, to typed references. The inflate overloads load the layout and pass the root to bind,
 * which looks up both ids in order and throws with the first missing one's name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemProductDetailsGalleryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both image fields are non-null once bind returns; bind throws if either id is absent.
   */
  @NonNull
  public final ImageView ivMainImage;

  @NonNull
  public final ImageView ivPlayVideo;

  private ItemProductDetailsGalleryImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMainImage, @NonNull ImageView ivPlayVideo) {
    this.rootView = rootView;
    this.ivMainImage = ivMainImage;
    this.ivPlayVideo = ivPlayVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root, which bind needs; attaching, when
    // requested, is done separately.
    View root = inflater.inflate(R.layout.item_product_details_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsGalleryImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A null from either lookup breaks out past the return. With both ids missing, id still holds
    // ivMainImage's constant, so only that one is named.
    missingId: {
      id = hu.emag.android.R.id.ivMainImage;
      ImageView ivMainImage = rootView.findViewById(hu.emag.android.R.id.ivMainImage);
      if (ivMainImage == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivPlayVideo;
      ImageView ivPlayVideo = rootView.findViewById(hu.emag.android.R.id.ivPlayVideo);
      if (ivPlayVideo == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new ItemProductDetailsGalleryImageBinding((FrameLayout) rootView, ivMainImage,
          ivPlayVideo);
    }
    // getResourceName turns the recorded id into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
