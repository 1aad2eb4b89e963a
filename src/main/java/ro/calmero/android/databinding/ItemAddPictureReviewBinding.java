/*
 * Binds the single image view of a card under a CardView root. inflate creates the card and calls
 * bind, which finds the image by id and wraps the root and the image in one instance.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemAddPictureReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivReviewPicture;

  private ItemAddPictureReviewBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivReviewPicture) {
    this.rootView = rootView;
    this.ivReviewPicture = ivReviewPicture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPictureReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPictureReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done separately, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_picture_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPictureReviewBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure always reports ivReviewPicture, with a message ending
    // in id/ivReviewPicture.
    missingId: {
      id = R.id.ivReviewPicture;
      AppCompatImageView ivReviewPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewPicture == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root that is not a CardView fails with
      // ClassCastException.
      return new ItemAddPictureReviewBinding((CardView) rootView, ivReviewPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
