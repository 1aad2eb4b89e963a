/*
 * Binds item_cart_notifications_with_space, whose LinearLayout root contains a single
 * FontTextView. The inflate overloads produce a detached view, add it to the parent when
 * requested, and pass it to bind. bind finds the text view by id or throws with that id's resource
 * name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemCartNotificationsWithSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field uses camel case, but bind finds it under the snake-case id
   * tv_item_cart_notifications, so searching for the field name alone will not turn up its layout
   * id.
   */
  @NonNull
  public final FontTextView tvItemCartNotifications;

  private ItemCartNotificationsWithSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvItemCartNotifications) {
    this.rootView = rootView;
    this.tvItemCartNotifications = tvItemCartNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartNotificationsWithSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartNotificationsWithSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_notifications_with_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartNotificationsWithSpaceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the only lookup, so the error path can name only this id, which getResourceName
      // resolves below.
      id = R.id.tv_item_cart_notifications;
      FontTextView tvItemCartNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCartNotifications == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails with ClassCastException.
      return new ItemCartNotificationsWithSpaceBinding((LinearLayout) rootView,
          tvItemCartNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
