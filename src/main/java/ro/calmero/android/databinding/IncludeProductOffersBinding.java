/*
 * Binds a layout rooted at a ConstraintLayout with one required ViewVendorProducts child. The
 * inflate overloads create the view tree and pass it to bind, which finds the child by id and
 * throws NullPointerException naming that id when it is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorProducts;

public final class IncludeProductOffersBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewVendorProducts customVendorProducts;

  private IncludeProductOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewVendorProducts customVendorProducts) {
    this.rootView = rootView;
    this.customVendorProducts = customVendorProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added through addView only on request, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.include_product_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customVendorProducts;
      // The lookup searches the root's children by id; with a single required child, id can only
      // be R.id.customVendorProducts when the block is left by break.
      ViewVendorProducts customVendorProducts = ViewBindings.findChildViewById(rootView, id);
      if (customVendorProducts == null) {
        break missingId;
      }

      // The cast means bind accepts only a ConstraintLayout root; a root of any other type throws
      // ClassCastException.
      return new IncludeProductOffersBinding((ConstraintLayout) rootView, customVendorProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
