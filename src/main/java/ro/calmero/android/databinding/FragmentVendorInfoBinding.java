/*
 * Binds a layout rooted at a CardView that holds a ViewVendorProducts and a RecyclerView, giving
 * callers typed references to both. Both inflate overloads end in bind, which looks each child up
 * by id and builds the binding only when all of them are found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorProducts;

public final class FragmentVendorInfoBinding implements ViewBinding {
  private final CardView rootView;

  @NonNull
  public final ViewVendorProducts customVendorProducts;

  @NonNull
  public final RecyclerView rvVendorItems;

  private FragmentVendorInfoBinding(@NonNull CardView rootView,
      @NonNull ViewVendorProducts customVendorProducts, @NonNull RecyclerView rvVendorItems) {
    this.rootView = rootView;
    this.customVendorProducts = customVendorProducts;
    this.rvVendorItems = rvVendorItems;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVendorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVendorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is then called on it; inflating
    // detached still lets parent supply layout params.
    View root = inflater.inflate(R.layout.fragment_vendor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVendorInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor with id holding the id
    // that was not found; if customVendorProducts exists but rv_vendor_items does not, id ends as
    // R.id.rv_vendor_items.
    missingId: {
      id = R.id.customVendorProducts;
      ViewVendorProducts customVendorProducts = ViewBindings.findChildViewById(rootView, id);
      if (customVendorProducts == null) {
        break missingId;
      }

      id = R.id.rv_vendor_items;
      RecyclerView rvVendorItems = ViewBindings.findChildViewById(rootView, id);
      if (rvVendorItems == null) {
        break missingId;
      }

      return new FragmentVendorInfoBinding((CardView) rootView, customVendorProducts, rvVendorItems);
    }
    // The id is turned into its resource name so the exception message names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
