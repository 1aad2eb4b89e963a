/*
 * Binds item_cart_marketplace_notification: a MaterialCardView root holding one required text view
 * for the message. inflate builds the view detached, adds it to the parent only when
 * attachToParent is true, and always finishes in bind. bind either finds the text view or throws
 * with its resource name.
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

public final class ItemCartMarketplaceNotificationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView tvNotificationMessage;

  private ItemCartMarketplaceNotificationBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView tvNotificationMessage) {
    this.rootView = rootView;
    this.tvNotificationMessage = tvNotificationMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartMarketplaceNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartMarketplaceNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params from it; the
    // explicit addView does the attaching.
    View root = inflater.inflate(R.layout.item_cart_marketplace_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartMarketplaceNotificationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Only one lookup guards this block, so the thrown message can only ever name
    // tvNotificationMessage.
    missingId: {
      id = R.id.tvNotificationMessage;
      AppCompatTextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      // Casting the root requires a MaterialCardView; any other root type fails with
      // ClassCastException before the binding is built.
      return new ItemCartMarketplaceNotificationBinding((MaterialCardView) rootView,
          tvNotificationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
