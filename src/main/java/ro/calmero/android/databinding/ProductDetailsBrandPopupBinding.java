/*
 * Wraps the product_details_brand_popup layout, whose root is a single AppCompatTextView. inflate
 * and bind both return a binding in which the root and tvDetails are that same text view, with no
 * child lookups.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ProductDetailsBrandPopupBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvDetails;

  private ProductDetailsBrandPopupBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvDetails) {
    this.rootView = rootView;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsBrandPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsBrandPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only on request; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.product_details_brand_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsBrandPopupBinding bind(@NonNull View rootView) {
    // Because no lookup by ID runs, this explicit check is the only guard against a null argument,
    // and it reports the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvDetails is the root view itself, so a root of any other type fails this cast, and the
    // field and getRoot() always refer to the same object.
    AppCompatTextView tvDetails = (AppCompatTextView) rootView;

    return new ProductDetailsBrandPopupBinding((AppCompatTextView) rootView, tvDetails);
  }
}
