/*
 * Holds the views of the gallery image item: a FrameLayout root, a main ImageView and an
 * AppCompatImageView for the play-video icon, as final fields so callers skip repeated lookups.
 * Both inflate overloads end in bind, which looks up each child id in turn. It builds the instance
 * only when every view exists, and otherwise throws naming the first id it could not find.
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

public final class ItemProductDetailsGalleryImageNewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMainImage;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  private ItemProductDetailsGalleryImageNewLayoutBinding(@NonNull FrameLayout rootView,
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
  public static ItemProductDetailsGalleryImageNewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsGalleryImageNewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies layout params without adding the view;
    // attaching happens below only on request, and passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_product_details_gallery_image_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsGalleryImageNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still set to the id that was not
    // found; for example, a missing play icon leaves id equal to R.id.ivPlayVideo for the message.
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

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemProductDetailsGalleryImageNewLayoutBinding((FrameLayout) rootView, ivMainImage,
          ivPlayVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
