/*
 * Binds a layout whose root is itself an InAppNotificationView and which has no child views to
 * look up, so the binding only holds and returns that root. Both inflate overloads end in bind,
 * which checks for a null root and then casts it.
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

public final class ItemListingInappNotificationBinding implements ViewBinding {
  @NonNull
  private final InAppNotificationView rootView;

  private ItemListingInappNotificationBinding(@NonNull InAppNotificationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InAppNotificationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingInappNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListingInappNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_listing_inapp_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListingInappNotificationBinding bind(@NonNull View rootView) {
    // There is no id lookup here, so a null root is the only failure reported with a
    // NullPointerException; a root of another type fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemListingInappNotificationBinding((InAppNotificationView) rootView);
  }
}
