/*
 * Exposes the views of a push notification status card: a constraint Barrier, a close icon, a
 * title text and a SwitchCompat. inflate builds the layout from its resource and passes the root
 * to bind, which resolves the four views in declaration order and wraps them with the root, which
 * must be a CardView. The binding holds no state beyond these references.
 */
package ro.calmero.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressLint("NonConstantResourceId")
public final class ViewPushNotificationStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is not drawn; it is still required here, so
   * removing its id from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView closeNotificationStatus;

  @NonNull
  public final AppCompatTextView notificationStatusTitle;

  @NonNull
  public final SwitchCompat switchNotificationStatus;

  private ViewPushNotificationStatusBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView closeNotificationStatus,
      @NonNull AppCompatTextView notificationStatusTitle,
      @NonNull SwitchCompat switchNotificationStatus) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.closeNotificationStatus = closeNotificationStatus;
    this.notificationStatusTitle = notificationStatusTitle;
    this.switchNotificationStatus = switchNotificationStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushNotificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushNotificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_push_notification_status, parent, false);
    // Requires a non-null parent when true; the view is added after inflation so that root stays
    // the card itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushNotificationStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups run barrier, close icon, title, switch; the first one not found stops the sequence
    // and is the one reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.closeNotificationStatus;
      AppCompatImageView closeNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (closeNotificationStatus == null) {
        break missingId;
      }

      id = R.id.notificationStatusTitle;
      AppCompatTextView notificationStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationStatusTitle == null) {
        break missingId;
      }

      id = R.id.switchNotificationStatus;
      SwitchCompat switchNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationStatus == null) {
        break missingId;
      }

      return new ViewPushNotificationStatusBinding((CardView) rootView, barrier,
          closeNotificationStatus, notificationStatusTitle, switchNotificationStatus);
    }
    // Converts the int id to its resource name, e.g. an absent switch gives a message ending in
    // id/switchNotificationStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
