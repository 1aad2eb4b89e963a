/*
 * Binds the product-listing options item, exposing the RelativeLayout root, the LinearLayout
 * llItemListingOptionsParent and a plain View, vItemListingFade. Both inflate overloads feed a
 * freshly inflated tree to bind, which looks up the two children by ID and fails on the first one
 * missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemOptionsProductListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llItemListingOptionsParent;

  @NonNull
  public final View vItemListingFade;

  private ItemOptionsProductListingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llItemListingOptionsParent, @NonNull View vItemListingFade) {
    this.rootView = rootView;
    this.llItemListingOptionsParent = llItemListingOptionsParent;
    this.vItemListingFade = vItemListingFade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionsProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred: inflating with false keeps the parent's layout parameters without
    // adding the view, and addView runs only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_options_product_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionsProductListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.llItemListingOptionsParent;
      LinearLayout llItemListingOptionsParent = ViewBindings.findChildViewById(rootView, id);
      if (llItemListingOptionsParent == null) {
        break missingId;
      }

      id = R.id.vItemListingFade;
      // Typed as a plain View, so any view class under this ID satisfies the lookup.
      View vItemListingFade = ViewBindings.findChildViewById(rootView, id);
      if (vItemListingFade == null) {
        break missingId;
      }

      // Built only after both lookups return non-null; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ItemOptionsProductListingBinding((RelativeLayout) rootView,
          llItemListingOptionsParent, vItemListingFade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
