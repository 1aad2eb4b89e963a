/*
 * Binds item_extra_services_view to typed fields for a divider and two ServiceAccessoryView
 * children. Its MaterialCardView root also serves as cvExtraWarranty. inflate builds the tree and
 * defers to bind, which resolves the children in a fixed order. bind either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.custom.ServiceAccessoryView;

public final class ItemExtraServicesViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvExtraWarranty;

  @NonNull
  public final View divider;

  @NonNull
  public final ServiceAccessoryView eProtectView;

  @NonNull
  public final ServiceAccessoryView extraWarrantyView;

  private ItemExtraServicesViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvExtraWarranty, @NonNull View divider,
      @NonNull ServiceAccessoryView eProtectView, @NonNull ServiceAccessoryView extraWarrantyView) {
    this.rootView = rootView;
    this.cvExtraWarranty = cvExtraWarranty;
    this.divider = divider;
    this.eProtectView = eProtectView;
    this.extraWarrantyView = extraWarrantyView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraServicesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraServicesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens afterwards, so the result's
    // root is the inflated card.
    View root = inflater.inflate(R.layout.item_extra_services_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraServicesViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept in 'id' for the error below.
    int id;
    missingId: {
      // cvExtraWarranty is not looked up because the card is the root itself, and the child lookup
      // searches below the root. It is therefore taken by cast before any id is set. A root that
      // is not a MaterialCardView throws ClassCastException here, ahead of any missing-child
      // check.
      MaterialCardView cvExtraWarranty = (MaterialCardView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eProtectView;
      ServiceAccessoryView eProtectView = ViewBindings.findChildViewById(rootView, id);
      if (eProtectView == null) {
        break missingId;
      }

      id = R.id.extraWarrantyView;
      ServiceAccessoryView extraWarrantyView = ViewBindings.findChildViewById(rootView, id);
      if (extraWarrantyView == null) {
        break missingId;
      }

      return new ItemExtraServicesViewBinding((MaterialCardView) rootView, cvExtraWarranty, divider,
          eProtectView, extraWarrantyView);
    }
    // Example: if divider is found but eProtectView is not, id still holds R.id.eProtectView and
    // the message ends in id/eProtectView. extraWarrantyView is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
