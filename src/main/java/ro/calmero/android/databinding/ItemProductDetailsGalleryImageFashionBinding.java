/*
 * Binds a gallery page with a FrameLayout root holding a main ImageView and a play-video image.
 * inflate hands the inflated tree to bind, which finds both children by id, ivMainImage first. If
 * one is absent, bind throws a NullPointerException naming the first missing view; otherwise the
 * binding stores both in public final fields.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemProductDetailsGalleryImageFashionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMainImage;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  private ItemProductDetailsGalleryImageFashionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMainImage, @NonNull AppCompatImageView ivPlayVideo) {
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
  public static ItemProductDetailsGalleryImageFashionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsGalleryImageFashionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and attaching is done by hand, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_gallery_image_fashion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsGalleryImageFashionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ivMainImage is present but ivPlayVideo is absent, id ends as R.id.ivPlayVideo and the
    // message names that entry.
    missingId: {
      id = R.id.ivMainImage;
      ImageView ivMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImage == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      AppCompatImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemProductDetailsGalleryImageFashionBinding((FrameLayout) rootView, ivMainImage,
          ivPlayVideo);
    }
    // Reached only after a break, using the id stored before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
