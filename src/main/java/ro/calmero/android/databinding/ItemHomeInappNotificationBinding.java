/*
 * Wraps a layout whose only content is its root, an InAppNotificationView, and exposes nothing
 * besides that root. inflate creates the view, and bind checks it for null and casts it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.inappnotification.presentation.view.InAppNotificationView;

public final class ItemHomeInappNotificationBinding implements ViewBinding {
  @NonNull
  private final InAppNotificationView rootView;

  private ItemHomeInappNotificationBinding(@NonNull InAppNotificationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InAppNotificationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeInappNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeInappNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_inapp_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeInappNotificationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is another view type.
    return new ItemHomeInappNotificationBinding((InAppNotificationView) rootView);
  }
}
