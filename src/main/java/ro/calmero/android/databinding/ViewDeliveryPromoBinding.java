/*
 * Holds typed references to an image and two text views from a promo layout that is inflated
 * straight into a container the caller supplies. inflate adds the layout's views to that container
 * and hands the container to bind. bind looks up each required child by id and either builds the
 * holder or throws, naming the first absent view. The container itself becomes the root that
 * getRoot returns.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressWarnings("all")
public final class ViewDeliveryPromoBinding implements ViewBinding {
  /**
   * This is the container given to inflate, or any view given to bind, rather than a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivPromoBadge;

  @NonNull
  public final AppCompatTextView tvDeliveryPromoEstimatePrice;

  @NonNull
  public final AppCompatTextView tvGeniusDiscountSuffix;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; that is what keeps
   * all three view fields non-null.
   */
  private ViewDeliveryPromoBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivPromoBadge,
      @NonNull AppCompatTextView tvDeliveryPromoEstimatePrice,
      @NonNull AppCompatTextView tvGeniusDiscountSuffix) {
    this.rootView = rootView;
    this.ivPromoBadge = ivPromoBadge;
    this.tvDeliveryPromoEstimatePrice = tvDeliveryPromoEstimatePrice;
    this.tvGeniusDiscountSuffix = tvGeniusDiscountSuffix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryPromoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The container is both the inflation target and the root searched by bind, so a null one
    // fails here with the bare message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the following bind
    // searches parent's children rather than a separately returned view.
    inflater.inflate(R.layout.view_delivery_promo, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeliveryPromoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id of the lookup
    // that failed. For example, if the badge is found but the estimate price view is not, the
    // message names tvDeliveryPromoEstimatePrice.
    missingId: {
      id = R.id.ivPromoBadge;
      AppCompatImageView ivPromoBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoBadge == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPromoEstimatePrice;
      AppCompatTextView tvDeliveryPromoEstimatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPromoEstimatePrice == null) {
        break missingId;
      }

      id = R.id.tvGeniusDiscountSuffix;
      AppCompatTextView tvGeniusDiscountSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvGeniusDiscountSuffix == null) {
        break missingId;
      }

      return new ViewDeliveryPromoBinding(rootView, ivPromoBadge, tvDeliveryPromoEstimatePrice,
          tvGeniusDiscountSuffix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
