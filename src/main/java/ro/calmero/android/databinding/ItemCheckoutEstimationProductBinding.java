/*
 * Binds item_checkout_estimation_product, a FrameLayout root layering a product image, an
 * adult-consent view and a multiplier text. bind resolves the three children by id in declaration
 * order and stops at the first one missing, throwing a NullPointerException with its resource
 * name. Both inflate overloads end in bind, so the same checks apply to freshly inflated views and
 * to views bound later.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewConsentAdult;
import ro.calmero.android.views.FontTextView;

public final class ItemCheckoutEstimationProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's ViewConsentAdult even though the name reads like an image view; bind looks
   * it up with that type.
   */
  @NonNull
  public final ViewConsentAdult ivAdultConsent;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final FontTextView tvMultiplier;

  private ItemCheckoutEstimationProductBinding(@NonNull FrameLayout rootView,
      @NonNull ViewConsentAdult ivAdultConsent, @NonNull AppCompatImageView ivProduct,
      @NonNull FontTextView tvMultiplier) {
    this.rootView = rootView;
    this.ivAdultConsent = ivAdultConsent;
    this.ivProduct = ivProduct;
    this.tvMultiplier = tvMultiplier;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutEstimationProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutEstimationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params while
    // staying detached until the optional addView below.
    View root = inflater.inflate(R.layout.item_checkout_estimation_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutEstimationProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this block, skipping the constructor and falling through to
    // the throw below.
    missingId: {
      id = R.id.ivAdultConsent;
      ViewConsentAdult ivAdultConsent = ViewBindings.findChildViewById(rootView, id);
      if (ivAdultConsent == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvMultiplier;
      FontTextView tvMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplier == null) {
        break missingId;
      }

      return new ItemCheckoutEstimationProductBinding((FrameLayout) rootView, ivAdultConsent,
          ivProduct, tvMultiplier);
    }
    // Example: with ivAdultConsent and ivProduct found but tvMultiplier missing, id equals
    // R.id.tvMultiplier here and the exception names tvMultiplier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
