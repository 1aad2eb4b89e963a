/*
 * Binds the delivery estimate interval header, a CardView root with a product images view, a
 * divider and a content text. inflate builds the tree and optionally attaches it, and bind
 * resolves the three children by id before casting the root to CardView. A child that cannot be
 * found ends binding with a NullPointerException naming its resource id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.checkout.delivery.options.products.CheckoutViewDeliveryOptionsProducts;

public final class IncludeDeliveryEstimateIntervalHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckoutViewDeliveryOptionsProducts customProductImages;

  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView tvDeliveryEstimationContent;

  private IncludeDeliveryEstimateIntervalHeaderBinding(@NonNull CardView rootView,
      @NonNull CheckoutViewDeliveryOptionsProducts customProductImages, @NonNull View divider,
      @NonNull FontTextView tvDeliveryEstimationContent) {
    this.rootView = rootView;
    this.customProductImages = customProductImages;
    this.divider = divider;
    this.tvDeliveryEstimationContent = tvDeliveryEstimationContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDeliveryEstimateIntervalHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDeliveryEstimateIntervalHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the layout params suit parent, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.include_delivery_estimate_interval_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDeliveryEstimateIntervalHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so the error path always knows which view was
    // not found.
    missingId: {
      id = hu.emag.android.R.id.customProductImages;
      CheckoutViewDeliveryOptionsProducts customProductImages = rootView.findViewById(id);
      if (customProductImages == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_delivery_estimation_content;
      FontTextView tvDeliveryEstimationContent = rootView.findViewById(id);
      if (tvDeliveryEstimationContent == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new IncludeDeliveryEstimateIntervalHeaderBinding((CardView) rootView,
          customProductImages, divider, tvDeliveryEstimationContent);
    }
    // For example, if only the divider is absent, the message names the resource ending in
    // id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
