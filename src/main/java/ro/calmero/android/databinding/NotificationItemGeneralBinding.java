/*
 * Binds the general notification header row, whose relative root also serves as
 * layoutMainNotification and holds a master switch and a title. inflate builds the tree and passes
 * the root to bind. bind checks the switch and then the title, and either returns a holder or
 * throws naming the first missing id.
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

public final class NotificationItemGeneralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout layoutMainNotification;

  @NonNull
  public final SwitchCompat toggleNotificationMaster;

  @NonNull
  public final FontTextView tvGeneralNotificationTitle;

  private NotificationItemGeneralBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutMainNotification,
      @NonNull SwitchCompat toggleNotificationMaster,
      @NonNull FontTextView tvGeneralNotificationTitle) {
    this.rootView = rootView;
    this.layoutMainNotification = layoutMainNotification;
    this.toggleNotificationMaster = toggleNotificationMaster;
    this.tvGeneralNotificationTitle = tvGeneralNotificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind sees the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notification_item_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is used directly; a root of another type throws ClassCastException here, before
      // any id lookup.
      RelativeLayout layoutMainNotification = (RelativeLayout) rootView;

      // Child ids come from hu.emag.android.R while the layout comes from ro.calmero.android.R; both
      // must agree on these ids.
      id = hu.emag.android.R.id.toggleNotificationMaster;
      SwitchCompat toggleNotificationMaster = rootView.findViewById(id);
      if (toggleNotificationMaster == null) {
        break missingId;
      }

      // Runs after the switch lookup, so if both are missing the message names
      // toggleNotificationMaster.
      id = hu.emag.android.R.id.tvGeneralNotificationTitle;
      FontTextView tvGeneralNotificationTitle = rootView.findViewById(id);
      if (tvGeneralNotificationTitle == null) {
        break missingId;
      }

      // Both children exist here, and the root fills two fields.
      return new NotificationItemGeneralBinding((RelativeLayout) rootView, layoutMainNotification,
          toggleNotificationMaster, tvGeneralNotificationTitle);
    }
    // id still holds the failing lookup's id; an id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
