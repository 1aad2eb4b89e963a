/*
 * Binds the full-screen gallery page: a FrameLayout root with a GestureImageView for the main
 * image and a play-video ImageView. inflate leads to bind, which requires both children and builds
 * the binding only when both are found. As a result, ivMainImage and ivPlayVideo are never null on
 * an instance.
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
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.views.GestureImageView;

import ro.calmero.android.R;

public final class ItemProductDetailsGalleryImageFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GestureImageView ivMainImage;

  @NonNull
  public final ImageView ivPlayVideo;

  private ItemProductDetailsGalleryImageFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull GestureImageView ivMainImage, @NonNull ImageView ivPlayVideo) {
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
  public static ItemProductDetailsGalleryImageFullScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsGalleryImageFullScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params and attaching happens below, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_gallery_image_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsGalleryImageFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivMainImage is checked first, so if both views are missing, id stays R.id.ivMainImage and
    // only that one is reported.
    missingId: {
      id = R.id.ivMainImage;
      GestureImageView ivMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImage == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new ItemProductDetailsGalleryImageFullScreenBinding((FrameLayout) rootView,
          ivMainImage, ivPlayVideo);
    }
    // Turns the stored id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
