/*
 * Gives typed access to a card-rooted item layout that holds an ImageButton and a TextView. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent if asked, and
 * pass the root to bind. bind can also be called directly on a root inflated elsewhere. It looks
 * up the two children in order and returns a binding only when both exist, so the public fields of
 * a returned binding are never null.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemHomePushNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ibNotificationDismiss;

  @NonNull
  public final TextView tvPushNotificationInfo;

  private ItemHomePushNotificationBinding(@NonNull CardView rootView,
      @NonNull ImageButton ibNotificationDismiss, @NonNull TextView tvPushNotificationInfo) {
    this.rootView = rootView;
    this.ibNotificationDismiss = ibNotificationDismiss;
    this.tvPushNotificationInfo = tvPushNotificationInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the addView below is the only place the root gets attached;
    // a non-null parent still supplies the layout params. Calling with attachToParent true and a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePushNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids here come from the hu.emag.android R class while the layout comes from ro.calmero.android
      // R; both must resolve to the same ids for the lookups to succeed.
      id = hu.emag.android.R.id.ibNotificationDismiss;
      ImageButton ibNotificationDismiss = rootView.findViewById(id);
      if (ibNotificationDismiss == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvPushNotificationInfo;
      TextView tvPushNotificationInfo = rootView.findViewById(id);
      if (tvPushNotificationInfo == null) {
        break missingId;
      }

      return new ItemHomePushNotificationBinding((CardView) rootView, ibNotificationDismiss,
          tvPushNotificationInfo);
    }
    // This is reached only through a break. For example, if the button is found but the text view
    // is not, id holds the text view's id and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
