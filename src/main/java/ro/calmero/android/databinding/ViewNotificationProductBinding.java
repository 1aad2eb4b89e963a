/*
 * Binds the notification product card, a MaterialCardView root holding a shaped image plus title
 * and subtitle text views. The inflate overloads build the card unattached, add it to the parent
 * only on request, and pass the new root to bind. bind finds the image, subtitle and title by ID
 * in that order, casts the root to MaterialCardView, and throws naming the first child it could
 * not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;

public final class ViewNotificationProductBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so that getRoot hands callers the card without a cast of their own.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView notificationProductImage;

  @NonNull
  public final AppCompatTextView notificationProductSubTitle;

  @NonNull
  public final AppCompatTextView notificationProductTitle;

  private ViewNotificationProductBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView notificationProductImage,
      @NonNull AppCompatTextView notificationProductSubTitle,
      @NonNull AppCompatTextView notificationProductTitle) {
    this.rootView = rootView;
    this.notificationProductImage = notificationProductImage;
    this.notificationProductSubTitle = notificationProductSubTitle;
    this.notificationProductTitle = notificationProductTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a card with no parent, which the caller must place in a layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the card root is returned. Adding it is done by addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_notification_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notificationProductImage;
      // The result is assigned to ShapeableImageView, so a view under this ID of another type
      // throws ClassCastException rather than being treated as missing.
      ShapeableImageView notificationProductImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationProductImage == null) {
        break missingId;
      }

      id = R.id.notificationProductSubTitle;
      AppCompatTextView notificationProductSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationProductSubTitle == null) {
        break missingId;
      }

      id = R.id.notificationProductTitle;
      AppCompatTextView notificationProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationProductTitle == null) {
        break missingId;
      }

      return new ViewNotificationProductBinding((MaterialCardView) rootView,
          notificationProductImage, notificationProductSubTitle, notificationProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
