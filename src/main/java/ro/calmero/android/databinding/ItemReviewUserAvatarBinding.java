/*
 * Holds direct references to the two views of the item_review_user_avatar layout: an avatar image
 * and an initials text view inside a FrameLayout root. Both inflate methods build the tree and end
 * in bind, which finds both children by id and throws, naming the first one absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.CircleImageView;
import ro.calmero.android.views.FontTextView;

public final class ItemReviewUserAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final FontTextView tvAvatarInitials;

  private ItemReviewUserAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull FontTextView tvAvatarInitials) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAvatarInitials = tvAvatarInitials;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_review_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewUserAvatarBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be reported below.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAvatarInitials;
      FontTextView tvAvatarInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarInitials == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. If ivAvatar is found but
      // tvAvatarInitials is not, this line is never reached and the message names
      // tvAvatarInitials.
      return new ItemReviewUserAvatarBinding((FrameLayout) rootView, ivAvatar, tvAvatarInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
