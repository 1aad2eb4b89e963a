/*
 * Binds a loyalty row in the cart: a FrameLayout with the program name, its price and a remove
 * button. inflate builds item_cart_loyalty_details and passes the new root to bind. bind finds the
 * three views in order and builds the binding, or throws a NullPointerException naming the first
 * id it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemCartLoyaltyDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibLoyaltyRemove;

  @NonNull
  public final FontTextView tvLoyaltyDetailsName;

  @NonNull
  public final FontTextView tvLoyaltyPrice;

  private ItemCartLoyaltyDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibLoyaltyRemove, @NonNull FontTextView tvLoyaltyDetailsName,
      @NonNull FontTextView tvLoyaltyPrice) {
    this.rootView = rootView;
    this.ibLoyaltyRemove = ibLoyaltyRemove;
    this.tvLoyaltyDetailsName = tvLoyaltyDetailsName;
    this.tvLoyaltyPrice = tvLoyaltyPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartLoyaltyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the layout_
    // attributes on the row's root are ignored until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartLoyaltyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_loyalty_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartLoyaltyDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // All three ids here come from a second generated resource class, not the R that supplies
      // the layout, so that class must define ids matching the ones declared in
      // item_cart_loyalty_details.
      id = hu.emag.android.R.id.ib_loyalty_remove;
      ImageButton ibLoyaltyRemove = rootView.findViewById(id);
      if (ibLoyaltyRemove == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_loyalty_details_name;
      FontTextView tvLoyaltyDetailsName = rootView.findViewById(id);
      if (tvLoyaltyDetailsName == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_loyalty_price;
      FontTextView tvLoyaltyPrice = rootView.findViewById(id);
      if (tvLoyaltyPrice == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the three lookups succeed, so a wrong root type
      // surfaces as ClassCastException here.
      return new ItemCartLoyaltyDetailsBinding((FrameLayout) rootView, ibLoyaltyRemove,
          tvLoyaltyDetailsName, tvLoyaltyPrice);
    }
    // Example: if only tv_loyalty_price is absent, the first two lookups succeed, id still holds
    // the price id, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
