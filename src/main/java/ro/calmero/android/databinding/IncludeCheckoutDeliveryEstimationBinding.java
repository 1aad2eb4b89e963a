/*
 * Binds the delivery estimation indicator, a card with an image plus a content text, inflated
 * directly into a parent the caller supplies. inflate adds the layout's views to that parent and
 * then binds against the parent, so getRoot() returns the parent rather than a view from the
 * layout. bind checks the three children in order and throws on the first one absent, naming its
 * id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class IncludeCheckoutDeliveryEstimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvDeliveryEstimationIndicator;

  @NonNull
  public final ImageView ivDeliveryEstimationIndicator;

  @NonNull
  public final FontTextView tvDeliveryEstimationContent;

  private IncludeCheckoutDeliveryEstimationBinding(@NonNull View rootView,
      @NonNull CardView cvDeliveryEstimationIndicator,
      @NonNull ImageView ivDeliveryEstimationIndicator,
      @NonNull FontTextView tvDeliveryEstimationContent) {
    this.rootView = rootView;
    this.cvDeliveryEstimationIndicator = cvDeliveryEstimationIndicator;
    this.ivDeliveryEstimationIndicator = ivDeliveryEstimationIndicator;
    this.tvDeliveryEstimationContent = tvDeliveryEstimationContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckoutDeliveryEstimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout has no root of its own to return; a null parent is rejected
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the children join parent's
    // hierarchy at once.
    inflater.inflate(R.layout.include_checkout_delivery_estimation, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeCheckoutDeliveryEstimationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is card, image, text; the first null skips straight to the error path, leaving
    // later ids unchecked.
    missingId: {
      id = R.id.cv_delivery_estimation_indicator;
      CardView cvDeliveryEstimationIndicator = rootView.findViewById(id);
      if (cvDeliveryEstimationIndicator == null) {
        break missingId;
      }

      id = R.id.iv_delivery_estimation_indicator;
      ImageView ivDeliveryEstimationIndicator = rootView.findViewById(id);
      if (ivDeliveryEstimationIndicator == null) {
        break missingId;
      }

      id = R.id.tv_delivery_estimation_content;
      FontTextView tvDeliveryEstimationContent = rootView.findViewById(id);
      if (tvDeliveryEstimationContent == null) {
        break missingId;
      }

      return new IncludeCheckoutDeliveryEstimationBinding(rootView, cvDeliveryEstimationIndicator,
          ivDeliveryEstimationIndicator, tvDeliveryEstimationContent);
    }
    // id holds whichever lookup failed, for example the text's id when the card and image were
    // both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
