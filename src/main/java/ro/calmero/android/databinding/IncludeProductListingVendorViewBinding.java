/*
 * Binds the label and rating text views of a vendor layout that is inflated into the caller's
 * parent, which is kept as the root. bind looks up tvLabel and then tvRating, and throws a
 * NullPointerException naming the first id that is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductListingVendorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvRating;

  private IncludeProductListingVendorViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is required: the vendor views are added into it, and the returned binding's root is
   * that same parent.
   */
  @NonNull
  public static IncludeProductListingVendorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_product_listing_vendor_view, parent);
    return IncludeProductListingVendorViewBinding.bind(parent);
  }

  @NonNull
  public static IncludeProductListingVendorViewBinding bind(@NonNull View rootView) {
    int id;
    // tvLabel is checked before tvRating, so a layout missing both reports tvLabel.
    missingId: {
      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      return new IncludeProductListingVendorViewBinding(rootView, tvLabel, tvRating);
    }
    // For example, if the label is found but the rating is absent, id is R.id.tvRating and the
    // exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
