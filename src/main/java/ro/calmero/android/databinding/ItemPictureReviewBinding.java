/*
 * Binds the item_picture_review layout: a CardView root holding three ImageView descendants found
 * by id. Either inflate overload ends in bind, which requires all three to be present and to be
 * ImageViews before it constructs the binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressWarnings("all")
public final class ItemPictureReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ibDeletePhoto;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivReviewPicture;

  private ItemPictureReviewBinding(@NonNull CardView rootView, @NonNull ImageView ibDeletePhoto,
      @NonNull ImageView ivError, @NonNull ImageView ivReviewPicture) {
    this.rootView = rootView;
    this.ibDeletePhoto = ibDeletePhoto;
    this.ivError = ivError;
    this.ivReviewPicture = ivReviewPicture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the CardView root is returned and bound; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_picture_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run ibDeletePhoto, ivError, ivReviewPicture; the first one that returns null
      // decides which id the error names.
      id = R.id.ibDeletePhoto;
      ImageView ibDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ibDeletePhoto == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivReviewPicture;
      ImageView ivReviewPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewPicture == null) {
        break missingId;
      }

      // The CardView cast happens last, so a wrong root type surfaces only after every child has
      // been found.
      return new ItemPictureReviewBinding((CardView) rootView, ibDeletePhoto, ivError,
          ivReviewPicture);
    }
    // Example: with ivError absent, id holds R.id.ivError here and the message reads with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
