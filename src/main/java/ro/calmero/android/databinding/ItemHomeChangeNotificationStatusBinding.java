/*
 * Binds item_home_change_notification_status, a FrameLayout that wraps one
 * PushNotificationStatusView. inflate produces the tree and passes its root to bind. bind looks up
 * the status view by id and returns the binding, or throws with that id when the view is absent.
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
import ro.calmero.android.cleancode.notificationsettings.presentation.view.PushNotificationStatusView;

public final class ItemHomeChangeNotificationStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PushNotificationStatusView viewPushNotificationStatus;

  private ItemHomeChangeNotificationStatusBinding(@NonNull FrameLayout rootView,
      @NonNull PushNotificationStatusView viewPushNotificationStatus) {
    this.rootView = rootView;
    this.viewPushNotificationStatus = viewPushNotificationStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChangeNotificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChangeNotificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, and attaching happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_change_notification_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChangeNotificationStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.viewPushNotificationStatus;
      // The search covers only the root's descendants, so the status view must sit below the
      // FrameLayout rather than be the root itself.
      PushNotificationStatusView viewPushNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewPushNotificationStatus == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other type throws ClassCastException here.
      return new ItemHomeChangeNotificationStatusBinding((FrameLayout) rootView,
          viewPushNotificationStatus);
    }
    // With the status view missing, the message reads "Missing required view with ID:
    // <package>:id/viewPushNotificationStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
