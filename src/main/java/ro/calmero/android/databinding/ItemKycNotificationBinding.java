/*
 * Binds the item_kyc_notification layout, whose root is itself a ViewKycNotification, so getRoot
 * and viewKycNotification are the same object. Both inflate overloads delegate to bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.kyc.ui.ViewKycNotification;

public final class ItemKycNotificationBinding implements ViewBinding {
  @NonNull
  private final ViewKycNotification rootView;

  @NonNull
  public final ViewKycNotification viewKycNotification;

  private ItemKycNotificationBinding(@NonNull ViewKycNotification rootView,
      @NonNull ViewKycNotification viewKycNotification) {
    this.rootView = rootView;
    this.viewKycNotification = viewKycNotification;
  }

  @Override
  @NonNull
  public ViewKycNotification getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKycNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKycNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the root and not parent. When attachToParent is
    // true, addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_kyc_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKycNotificationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the root is the view, and a root of any other class throws
    // ClassCastException.
    ViewKycNotification viewKycNotification = (ViewKycNotification) rootView;

    return new ItemKycNotificationBinding((ViewKycNotification) rootView, viewKycNotification);
  }
}
