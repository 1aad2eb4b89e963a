/*
 * Binds the internal-error screen's ConstraintLayout tree to typed fields: three Barrier helpers,
 * a notification card with its icon, label and button, an image, a play button, a retry button and
 * a title. inflate loads R.layout.fragment_internal_error and delegates to bind, which finds
 * eleven children by id in a fixed order and stops at the first one absent, throwing with that
 * id's resource name. clParent is not looked up; it is the root itself, so the binding holds the
 * root under two fields.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class FragmentInternalErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierImageVideo;

  @NonNull
  public final Barrier barrierImageVideoTitle;

  @NonNull
  public final Barrier barrierNotificationContent;

  @NonNull
  public final AppCompatTextView btnNotification;

  @NonNull
  public final ImageView btnPlayVideo;

  @NonNull
  public final FontTextView btnRetry;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot, because bind assigns it from the
   * root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppCompatImageView ivNotificationIcon;

  @NonNull
  public final AppCompatTextView tvNotificationLabel;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so every argument is non-null and the
   * first and eighth arguments are the same view.
   */
  private FragmentInternalErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierImageVideo, @NonNull Barrier barrierImageVideoTitle,
      @NonNull Barrier barrierNotificationContent, @NonNull AppCompatTextView btnNotification,
      @NonNull ImageView btnPlayVideo, @NonNull FontTextView btnRetry,
      @NonNull ConstraintLayout clParent, @NonNull CardView cvNotification,
      @NonNull ImageView ivImage, @NonNull AppCompatImageView ivNotificationIcon,
      @NonNull AppCompatTextView tvNotificationLabel, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.barrierImageVideo = barrierImageVideo;
    this.barrierImageVideoTitle = barrierImageVideoTitle;
    this.barrierNotificationContent = barrierNotificationContent;
    this.btnNotification = btnNotification;
    this.btnPlayVideo = btnPlayVideo;
    this.btnRetry = btnRetry;
    this.clParent = clParent;
    this.cvNotification = cvNotification;
    this.ivImage = ivImage;
    this.ivNotificationIcon = ivNotificationIcon;
    this.tvNotificationLabel = tvNotificationLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternalErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so parent contributes
    // only layout params here; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_internal_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the lookups sets which id is reported when several are absent: with both
    // barrier_image_video and tvTitle absent, the first lookup breaks and the message names
    // barrier_image_video.
    missingId: {
      id = R.id.barrier_image_video;
      // The generic result is cast to Barrier on assignment, so a view with this id but another
      // class throws ClassCastException instead of reaching the missing-id path.
      Barrier barrierImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (barrierImageVideo == null) {
        break missingId;
      }

      id = R.id.barrier_image_video_title;
      Barrier barrierImageVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierImageVideoTitle == null) {
        break missingId;
      }

      id = R.id.barrierNotificationContent;
      Barrier barrierNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierNotificationContent == null) {
        break missingId;
      }

      id = R.id.btnNotification;
      AppCompatTextView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btnPlayVideo;
      ImageView btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      FontTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // No lookup and no id change here: the root is the parent container, and the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.cvNotification;
      CardView cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivNotificationIcon;
      AppCompatImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.tvNotificationLabel;
      AppCompatTextView tvNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentInternalErrorBinding((ConstraintLayout) rootView, barrierImageVideo,
          barrierImageVideoTitle, barrierNotificationContent, btnNotification, btnPlayVideo,
          btnRetry, clParent, cvNotification, ivImage, ivNotificationIcon, tvNotificationLabel,
          tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; the
    // exception thrown is a NullPointerException, not a resource or state error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
