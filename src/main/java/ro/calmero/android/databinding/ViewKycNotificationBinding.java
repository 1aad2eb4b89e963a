/*
 * Wraps the KYC notification card layout, whose root is a CardView, and exposes it along with six
 * child image and text views. Both inflate overloads create the layout detached, optionally add it
 * to a parent, and hand the new root to bind. bind looks up each child by ID in a fixed order and
 * throws on the first one absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewKycNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an ID lookup, so it can
   * never be reported as missing.
   */
  @NonNull
  public final CardView cvKycLayout;

  @NonNull
  public final AppCompatImageView ivKycBottom;

  @NonNull
  public final AppCompatImageView ivKycClose;

  @NonNull
  public final AppCompatImageView ivTopRightCorner;

  @NonNull
  public final AppCompatTextView tvKycButton;

  @NonNull
  public final AppCompatTextView tvKycContent;

  @NonNull
  public final AppCompatTextView tvKycTitle;

  private ViewKycNotificationBinding(@NonNull CardView rootView, @NonNull CardView cvKycLayout,
      @NonNull AppCompatImageView ivKycBottom, @NonNull AppCompatImageView ivKycClose,
      @NonNull AppCompatImageView ivTopRightCorner, @NonNull AppCompatTextView tvKycButton,
      @NonNull AppCompatTextView tvKycContent, @NonNull AppCompatTextView tvKycTitle) {
    this.rootView = rootView;
    this.cvKycLayout = cvKycLayout;
    this.ivKycBottom = ivKycBottom;
    this.ivKycClose = ivKycClose;
    this.ivTopRightCorner = ivTopRightCorner;
    this.tvKycButton = tvKycButton;
    this.tvKycContent = tvKycContent;
    this.tvKycTitle = tvKycTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKycNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKycNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the created root is returned rather than the
    // parent. Attaching happens separately below, so parent must be non-null when attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_kyc_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKycNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a CardView makes this cast throw ClassCastException before any child is
      // searched.
      CardView cvKycLayout = (CardView) rootView;
      id = R.id.ivKycBottom;
      AppCompatImageView ivKycBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivKycBottom == null) {
        break missingId;
      }

      id = R.id.ivKycClose;
      AppCompatImageView ivKycClose = ViewBindings.findChildViewById(rootView, id);
      if (ivKycClose == null) {
        break missingId;
      }

      id = R.id.ivTopRightCorner;
      AppCompatImageView ivTopRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightCorner == null) {
        break missingId;
      }

      id = R.id.tvKycButton;
      AppCompatTextView tvKycButton = ViewBindings.findChildViewById(rootView, id);
      if (tvKycButton == null) {
        break missingId;
      }

      id = R.id.tvKycContent;
      AppCompatTextView tvKycContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKycContent == null) {
        break missingId;
      }

      id = R.id.tvKycTitle;
      AppCompatTextView tvKycTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKycTitle == null) {
        break missingId;
      }

      return new ViewKycNotificationBinding((CardView) rootView, cvKycLayout, ivKycBottom,
          ivKycClose, ivTopRightCorner, tvKycButton, tvKycContent, tvKycTitle);
    }
    // id still holds the ID whose lookup returned null, so the message names, for example,
    // ivKycClose when that is the first one absent in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
