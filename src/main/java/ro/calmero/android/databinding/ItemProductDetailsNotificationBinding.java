/*
 * Wraps the item_product_details_notification layout, whose root is itself an
 * InAppNotificationView with no bound children, so the binding carries that root alone. Both
 * inflate overloads load the layout and pass the root to bind, which checks for null and casts.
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

public final class ItemProductDetailsNotificationBinding implements ViewBinding {
  @NonNull
  private final InAppNotificationView rootView;

  private ItemProductDetailsNotificationBinding(@NonNull InAppNotificationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InAppNotificationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the root, not parent; parent is still used
    // for its layout params.
    View root = inflater.inflate(R.layout.item_product_details_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsNotificationBinding bind(@NonNull View rootView) {
    // A null argument fails here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be an InAppNotificationView or a subclass, or the cast throws
    // ClassCastException.
    return new ItemProductDetailsNotificationBinding((InAppNotificationView) rootView);
  }
}
