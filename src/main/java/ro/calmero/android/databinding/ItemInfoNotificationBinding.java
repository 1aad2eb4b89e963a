/*
 * Wraps the item_info_notification layout, whose root is itself an InfoNotificationView, so
 * getRoot and viewNotificationInfo return the same object. Both inflate overloads build the view
 * and pass it to bind, and bind can also take a view inflated elsewhere.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationView;

public final class ItemInfoNotificationBinding implements ViewBinding {
  @NonNull
  private final InfoNotificationView rootView;

  @NonNull
  public final InfoNotificationView viewNotificationInfo;

  private ItemInfoNotificationBinding(@NonNull InfoNotificationView rootView,
      @NonNull InfoNotificationView viewNotificationInfo) {
    this.rootView = rootView;
    this.viewNotificationInfo = viewNotificationInfo;
  }

  @Override
  @NonNull
  public InfoNotificationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the call returns the inflated root, not the parent. The parent
    // only supplies layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.item_info_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoNotificationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    InfoNotificationView viewNotificationInfo = (InfoNotificationView) rootView;

    return new ItemInfoNotificationBinding((InfoNotificationView) rootView, viewNotificationInfo);
  }
}
