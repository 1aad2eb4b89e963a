/*
 * Binds the layout whose root is a showroom card view, exposing that root twice, through getRoot
 * and as availableShowroomsCardView, together with its content child. inflate creates the view
 * tree and hands it to bind. bind casts the root before looking up the single child by id and
 * throws if that child is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.checkout.delivery.AvailableInShowroomCardView;

public final class ItemCheckoutDeliveryAvailableInShowroomBinding implements ViewBinding {
  @NonNull
  private final AvailableInShowroomCardView rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the passed view.
   */
  @NonNull
  public final AvailableInShowroomCardView availableShowroomsCardView;

  @NonNull
  public final LinearLayout content;

  private ItemCheckoutDeliveryAvailableInShowroomBinding(
      @NonNull AvailableInShowroomCardView rootView,
      @NonNull AvailableInShowroomCardView availableShowroomsCardView,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.availableShowroomsCardView = availableShowroomsCardView;
    this.content = content;
  }

  @Override
  @NonNull
  public AvailableInShowroomCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutDeliveryAvailableInShowroomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDeliveryAvailableInShowroomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_delivery_available_in_showroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDeliveryAvailableInShowroomBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    AvailableInShowroomCardView availableShowroomsCardView =
        (AvailableInShowroomCardView) rootView;

    // The cast above runs first, so a root of the wrong type fails with ClassCastException before
    // the content lookup is ever tried.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new ItemCheckoutDeliveryAvailableInShowroomBinding(
          (AvailableInShowroomCardView) rootView, availableShowroomsCardView, content);
    }
    // Reached only when content is not found in the card or its descendants; the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
