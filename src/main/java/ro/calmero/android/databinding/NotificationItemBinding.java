/*
 * Binds a notification setting row: a switch plus title and description labels under a relative
 * root. inflate builds the tree and hands its root to bind. bind resolves the switch first, then
 * the description, then the title, and either returns the holder or throws naming the first id not
 * found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Switch for this row, looked up first in bind.
   */
  @NonNull
  public final SwitchCompat toggleNotification;

  @NonNull
  public final FontTextView tvNotificationDescription;

  @NonNull
  public final FontTextView tvNotificationTitle;

  private NotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat toggleNotification, @NonNull FontTextView tvNotificationDescription,
      @NonNull FontTextView tvNotificationTitle) {
    this.rootView = rootView;
    this.toggleNotification = toggleNotification;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned view the layout root for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Every id here comes from the other resource class, so the layout must declare views under
      // these same ids.
      id = hu.emag.android.R.id.toggleNotification;
      SwitchCompat toggleNotification = rootView.findViewById(id);
      if (toggleNotification == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvNotificationDescription;
      FontTextView tvNotificationDescription = rootView.findViewById(id);
      if (tvNotificationDescription == null) {
        break missingId;
      }

      // Checked last, so with both labels missing the message names the description.
      id = hu.emag.android.R.id.tvNotificationTitle;
      FontTextView tvNotificationTitle = rootView.findViewById(id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // All three children exist; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new NotificationItemBinding((RelativeLayout) rootView, toggleNotification,
          tvNotificationDescription, tvNotificationTitle);
    }
    // getResourceName turns the failing id into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
