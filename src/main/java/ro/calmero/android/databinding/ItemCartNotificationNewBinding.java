/*
 * Binds item_cart_notification_new, a MaterialCardView holding a notification text view and a
 * separate background view. inflate creates the layout without attaching it, adds it to the parent
 * when asked, then calls bind. bind resolves the two children in order and throws, naming the
 * first one that is missing. Both references are final and are assigned only in the private
 * constructor.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemCartNotificationNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView tvNotification;

  /**
   * Typed as a plain View, so only View-level APIs such as background or visibility are available
   * on it without a cast.
   */
  @NonNull
  public final View viewBackground;

  private ItemCartNotificationNewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView tvNotification, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.tvNotification = tvNotification;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartNotificationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartNotificationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_notification_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartNotificationNewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If tvNotification is missing, viewBackground is never looked up, so only the first absent
    // view is ever reported.
    missingId: {
      id = R.id.tvNotification;
      AppCompatTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root; a different root type throws ClassCastException
      // here instead of the missing-view error.
      return new ItemCartNotificationNewBinding((MaterialCardView) rootView, tvNotification,
          viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
