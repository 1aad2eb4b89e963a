/*
 * Binds the item_checkout_delivery_choose_showroom layout, a LinearLayout root, to its single
 * showroom text view. inflate builds it, and bind finds that one child or throws with its resource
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
import ro.calmero.android.views.FRegularBoldTextView;

public final class ItemCheckoutDeliveryChooseShowroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRegularBoldTextView tvShowroom;

  private ItemCheckoutDeliveryChooseShowroomBinding(@NonNull LinearLayout rootView,
      @NonNull FRegularBoldTextView tvShowroom) {
    this.rootView = rootView;
    this.tvShowroom = tvShowroom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutDeliveryChooseShowroomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the layout alone sets the root's
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDeliveryChooseShowroomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_delivery_choose_showroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDeliveryChooseShowroomBinding bind(@NonNull View rootView) {
    // There is one required child, so a plain null check replaces the labelled block used for
    // several lookups.
    int id = R.id.tvShowroom;
    FRegularBoldTextView tvShowroom = ViewBindings.findChildViewById(rootView, id);
    if (tvShowroom == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; otherwise this cast throws ClassCastException even after
    // tvShowroom is found.
    return new ItemCheckoutDeliveryChooseShowroomBinding((LinearLayout) rootView, tvShowroom);
  }
}
