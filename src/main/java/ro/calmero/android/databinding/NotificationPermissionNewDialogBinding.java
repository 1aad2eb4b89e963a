/*
 * Binds the notification_permission_new_dialog layout into typed final fields: two buttons, a
 * close icon, a background image, a container for notification rows, two text views and the root.
 * The root ConstraintLayout is exposed both through getRoot() and as parentLayout. inflate creates
 * the views and delegates to bind. bind finds each child by ID in order and throws a
 * NullPointerException naming the first missing one.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class NotificationPermissionNewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnActivateNotifications;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView imgPhoneBackground;

  @NonNull
  public final LinearLayout notificationsContainer;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NotificationPermissionNewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnActivateNotifications, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView imgPhoneBackground,
      @NonNull LinearLayout notificationsContainer, @NonNull ConstraintLayout parentLayout,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnActivateNotifications = btnActivateNotifications;
    this.btnCancel = btnCancel;
    this.closeButton = closeButton;
    this.imgPhoneBackground = imgPhoneBackground;
    this.notificationsContainer = notificationsContainer;
    this.parentLayout = parentLayout;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPermissionNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPermissionNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view joins parent only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.notification_permission_new_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPermissionNewDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, so when the cancel button and the title are both absent, the
    // message names btnCancel.
    missingId: {
      id = R.id.btnActivateNotifications;
      AppCompatButton btnActivateNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateNotifications == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgPhoneBackground;
      AppCompatImageView imgPhoneBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneBackground == null) {
        break missingId;
      }

      // The container is found by ID and must be a LinearLayout; its children are not bound here.
      id = R.id.notificationsContainer;
      LinearLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      // parentLayout is the root itself, so it cannot be missing, and it is the same object that
      // getRoot() returns.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // The text views are checked after the container, so a missing tvInfo is reported only when
      // every earlier lookup has succeeded.
      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is non-null when this line runs; a root of any type other than
      // ConstraintLayout fails the cast.
      return new NotificationPermissionNewDialogBinding((ConstraintLayout) rootView,
          btnActivateNotifications, btnCancel, closeButton, imgPhoneBackground,
          notificationsContainer, parentLayout, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
