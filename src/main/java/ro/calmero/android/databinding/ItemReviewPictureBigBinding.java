/*
 * Binds the item_review_picture_big layout, a CardView root around one image view, to a typed
 * reference for that image. inflate creates the view and defers to bind. bind throws a
 * NullPointerException naming ivReviewPicture when the card does not contain it. The structure
 * matches ItemReviewPictureBinding except for the layout resource it inflates.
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

public final class ItemReviewPictureBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivReviewPicture;

  private ItemReviewPictureBigBinding(@NonNull CardView rootView,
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
  public static ItemReviewPictureBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewPictureBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only line that differs from ItemReviewPictureBinding; both layouts are expected
    // to contain the same ID, ivReviewPicture.
    View root = inflater.inflate(R.layout.item_review_picture_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewPictureBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, ivReviewPicture is the only ID the error message can name.
      id = R.id.ivReviewPicture;
      AppCompatImageView ivReviewPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewPicture == null) {
        break missingId;
      }

      // The CardView cast fails with a ClassCastException if the layout root is another type.
      return new ItemReviewPictureBigBinding((CardView) rootView, ivReviewPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
