/*
 * Binds the inbox order delivery card: the MaterialCardView root, which is also exposed as
 * cardView, an inner ConstraintLayout and a RecyclerView for delivery entries. inflate builds the
 * tree from R.layout.item_customer_inbox_order_delivery and passes it to bind. bind requires both
 * children and throws naming the first one missing, so a returned binding always has all fields
 * set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class ItemCustomerInboxOrderDeliveryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout clDelivery;

  /**
   * Only the view reference is held; no adapter or layout manager is set on it by this binding.
   */
  @NonNull
  public final RecyclerView rvDelivery;

  private ItemCustomerInboxOrderDeliveryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout clDelivery,
      @NonNull RecyclerView rvDelivery) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clDelivery = clDelivery;
    this.rvDelivery = rvDelivery;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerInboxOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerInboxOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_customer_inbox_order_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerInboxOrderDeliveryBinding bind(@NonNull View rootView) {
    // The root is reused as cardView, so cardView and rootView point to the same card; a root of
    // another type fails this cast with ClassCastException.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    missingId: {
      // clDelivery is searched before rvDelivery; if it is missing, the break leaves id as
      // R.id.clDelivery and rvDelivery is never searched.
      id = R.id.clDelivery;
      ConstraintLayout clDelivery = ViewBindings.findChildViewById(rootView, id);
      if (clDelivery == null) {
        break missingId;
      }

      id = R.id.rvDelivery;
      RecyclerView rvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rvDelivery == null) {
        break missingId;
      }

      return new ItemCustomerInboxOrderDeliveryBinding((MaterialCardView) rootView, cardView,
          clDelivery, rvDelivery);
    }
    // Reports the missing child by resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
