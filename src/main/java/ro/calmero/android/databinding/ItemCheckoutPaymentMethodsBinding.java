/*
 * Holds typed references to the views of the item_checkout_payment_methods layout, whose root is a
 * LinearLayout. Both inflate overloads funnel into bind, which looks up each required child by id
 * and either builds the holder or throws, naming the first id it could not find. Callers then
 * reach the header text view and the payment-methods container through the public final fields,
 * and the whole row through getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FMediumTextView;

public final class ItemCheckoutPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPaymentMethodsParent;

  @NonNull
  public final FMediumTextView tvCheckoutPaymentMethodsHeader;

  private ItemCheckoutPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPaymentMethodsParent,
      @NonNull FMediumTextView tvCheckoutPaymentMethodsHeader) {
    this.rootView = rootView;
    this.layoutPaymentMethodsParent = layoutPaymentMethodsParent;
    this.tvCheckoutPaymentMethodsHeader = tvCheckoutPaymentMethodsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use parent's layout params;
    // attaching is done separately below, so attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_checkout_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutPaymentMethodsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.layout_paymentMethods_parent;
      LinearLayout layoutPaymentMethodsParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethodsParent == null) {
        break missingId;
      }

      id = R.id.tv_checkout_payment_methods_header;
      FMediumTextView tvCheckoutPaymentMethodsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPaymentMethodsHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemCheckoutPaymentMethodsBinding((LinearLayout) rootView,
          layoutPaymentMethodsParent, tvCheckoutPaymentMethodsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
