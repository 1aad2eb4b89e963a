/*
 * Wraps the promo layout's views so callers reach them through typed fields instead of lookups.
 * Both inflate overloads create the layout and pass its root to bind, which finds each required
 * child by id and fails at once if one is absent. The root LinearLayout is also exposed as the
 * promo field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludePromoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout promo;

  public final TextView tvDeliveryPromoEstimatePrice;

  public final TextView tvPromo;

  private IncludePromoBinding(LinearLayout rootView, LinearLayout promo,
      TextView tvDeliveryPromoEstimatePrice, TextView tvPromo) {
    this.rootView = rootView;
    this.promo = promo;
    this.tvDeliveryPromoEstimatePrice = tvDeliveryPromoEstimatePrice;
    this.tvPromo = tvPromo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludePromoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and then added by hand, so the view passed to bind is always
   * the layout root; with attachToParent true, parent must be non-null.
   */
  public static IncludePromoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludePromoBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout promo = (LinearLayout) rootView;

    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tvDeliveryPromoEstimatePrice;
      TextView tvDeliveryPromoEstimatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPromoEstimatePrice == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      return new IncludePromoBinding((LinearLayout) rootView, promo, tvDeliveryPromoEstimatePrice,
          tvPromo);
    }
    // Turns the failing id into its resource name, such as the name of tvPromo, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
