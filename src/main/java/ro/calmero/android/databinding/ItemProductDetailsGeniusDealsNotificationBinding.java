/*
 * Binds the notification item layout, a FrameLayout root around one ViewProductNotification, and
 * exposes that child as a final field. Each inflate builds the view tree and passes it to bind.
 * bind looks up the single id and returns a binding only if the child exists, else it throws a
 * NullPointerException naming that id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._notification.ViewProductNotification;

public final class ItemProductDetailsGeniusDealsNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewProductNotification viewGeniusDealsNotification;

  private ItemProductDetailsGeniusDealsNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ViewProductNotification viewGeniusDealsNotification) {
    this.rootView = rootView;
    this.viewGeniusDealsNotification = viewGeniusDealsNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsGeniusDealsNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsGeniusDealsNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false gives the root the parent's layout params without attaching it; addView
    // below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_genius_deals_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsGeniusDealsNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewGeniusDealsNotification;
      ViewProductNotification viewGeniusDealsNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewGeniusDealsNotification == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
      return new ItemProductDetailsGeniusDealsNotificationBinding((FrameLayout) rootView,
          viewGeniusDealsNotification);
    }
    // This is reached only through the break above; the label and this local can both be called
    // missingId because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
