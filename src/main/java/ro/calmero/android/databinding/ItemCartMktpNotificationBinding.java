/*
 * Wraps the item_cart_mktp_notification layout, whose root is a FrameLayout and which has no child
 * views to look up. bind does no id search: it checks the root for null and exposes the same
 * object both as the root and as cardItemCartMktpNotification.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemCartMktpNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardItemCartMktpNotification;

  private ItemCartMktpNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardItemCartMktpNotification) {
    this.rootView = rootView;
    this.cardItemCartMktpNotification = cardItemCartMktpNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartMktpNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartMktpNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_mktp_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartMktpNotificationBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the id lookups, because the only exposed view is the root
    // itself; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so changes made through either field affect the one view; a root
    // that is not a FrameLayout fails this cast.
    FrameLayout cardItemCartMktpNotification = (FrameLayout) rootView;

    return new ItemCartMktpNotificationBinding((FrameLayout) rootView, cardItemCartMktpNotification
        );
  }
}
