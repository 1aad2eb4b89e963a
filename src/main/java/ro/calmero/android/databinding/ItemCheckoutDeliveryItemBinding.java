/*
 * Binds the item_checkout_delivery_item layout, a ConstraintLayout root, to a barrier, a
 * pickup-point schedule view, two icons, three text views and the root itself. inflate builds the
 * tree and passes its root to bind. bind looks up the children in order, takes the root for the
 * parent field, and either builds the binding or throws naming the first absent id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.checkout.delivery.CheckoutViewPickupPointSchedule;

public final class ItemCheckoutDeliveryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckoutViewPickupPointSchedule customPickupPointSchedule;

  @NonNull
  public final AppCompatImageView ivEditAddress;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * This field is the root layout itself, as bind fills it from the cast root, so parent and
   * getRoot() are the same object. It shares its name with the inflate argument but has no other
   * link to it.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemCheckoutDeliveryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier,
      @NonNull CheckoutViewPickupPointSchedule customPickupPointSchedule,
      @NonNull AppCompatImageView ivEditAddress, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout parent, @NonNull AppCompatTextView tvDetails,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.customPickupPointSchedule = customPickupPointSchedule;
    this.ivEditAddress = ivEditAddress;
    this.ivIcon = ivIcon;
    this.parent = parent;
    this.tvDetails = tvDetails;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutDeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate argument parent only provides layout parameters; attach is false so the returned
    // view is this layout's root. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_checkout_delivery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDeliveryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven searches run in field order, from barrier to tvName, each storing its id first. A
    // Barrier counts as a child view here and must exist like the others.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.customPickupPointSchedule;
      // CheckoutViewPickupPointSchedule is a project view; the lookup only requires a child with
      // this id that can be returned as that type.
      CheckoutViewPickupPointSchedule customPickupPointSchedule = ViewBindings.findChildViewById(rootView, id);
      if (customPickupPointSchedule == null) {
        break missingId;
      }

      id = R.id.ivEditAddress;
      AppCompatImageView ivEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAddress == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Named parent2 to avoid clashing with the parent field name; the root is used directly
      // without a search, so this step cannot trigger the break.
      ConstraintLayout parent2 = (ConstraintLayout) rootView;

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, since the root is
      // cast for both rootView and parent.
      return new ItemCheckoutDeliveryItemBinding((ConstraintLayout) rootView, barrier,
          customPickupPointSchedule, ivEditAddress, ivIcon, parent2, tvDetails, tvHeader, tvName);
    }
    // Example: if ivEditAddress is absent, barrier and customPickupPointSchedule have already been
    // found, and the message gives ivEditAddress's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
