/*
 * Binds the item_review_picture layout, a CardView holding one image, and exposes the card through
 * getRoot and the image through ivReviewPicture. The inflate overloads inflate the layout detached
 * and then call bind. bind looks up that single child and throws a NullPointerException with its
 * resource name when it is absent.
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

public final class ItemReviewPictureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set only by the private constructor after bind has found it, so it is never null on a built
   * instance.
   */
  @NonNull
  public final AppCompatImageView ivReviewPicture;

  private ItemReviewPictureBinding(@NonNull CardView rootView,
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
  public static ItemReviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_picture, parent, false);
    // After detached inflation, attaching is done by hand, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivReviewPicture;
      AppCompatImageView ivReviewPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewPicture == null) {
        break missingId;
      }

      // Reached only when the image was found; the CardView cast still throws a ClassCastException
      // for a root of another type.
      return new ItemReviewPictureBinding((CardView) rootView, ivReviewPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
