/*
 * Wraps the promoted-label layout, whose root is itself the single text view, so no child lookup
 * is needed. Both inflate overloads inflate R.layout.include_fashion_product_listing_ad_label and
 * pass the result to bind, which casts it once.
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

@SuppressWarnings("unused")
public final class IncludeFashionProductListingAdLabelBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;
  @NonNull
  public final AppCompatTextView tvPromotedLabel;

  private IncludeFashionProductListingAdLabelBinding(@NonNull final AppCompatTextView rootView,
      @NonNull final AppCompatTextView tvPromotedLabel) {
    this.rootView = rootView;
    this.tvPromotedLabel = tvPromotedLabel;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFashionProductListingAdLabelBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFashionProductListingAdLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the view is added to it by hand
    // after being inflated unattached.
    var view = inflater.inflate(R.layout.include_fashion_product_listing_ad_label, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IncludeFashionProductListingAdLabelBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvPromotedLabel are the same AppCompatTextView object. A root of any other type
    // fails the cast with a ClassCastException.
    var view = (AppCompatTextView) rootView;
    return new IncludeFashionProductListingAdLabelBinding((AppCompatTextView) rootView, view);
  }
}
