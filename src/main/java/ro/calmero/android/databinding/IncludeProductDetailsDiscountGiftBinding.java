/*
 * Binds include_product_details_discount_gift, a LinearLayout root holding an image view and a
 * text view. The inflate overloads create the tree detached, optionally add it to a parent, and
 * pass the root to bind. bind resolves both children by ID before constructing the binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductDetailsDiscountGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadgeGift;

  @NonNull
  public final FontTextView tvBadgeDiscount;

  private IncludeProductDetailsDiscountGiftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBadgeGift, @NonNull FontTextView tvBadgeDiscount) {
    this.rootView = rootView;
    this.ivBadgeGift = ivBadgeGift;
    this.tvBadgeDiscount = tvBadgeDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductDetailsDiscountGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductDetailsDiscountGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_product_details_discount_gift, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductDetailsDiscountGiftBinding bind(@NonNull View rootView) {
    int id;
    // ivBadgeGift is looked up first, so when both views are missing the error names ivBadgeGift.
    missingId: {
      id = R.id.ivBadgeGift;
      ImageView ivBadgeGift = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeGift == null) {
        break missingId;
      }

      id = R.id.tvBadgeDiscount;
      FontTextView tvBadgeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDiscount == null) {
        break missingId;
      }

      // The cast assumes the bound view is this layout's LinearLayout root.
      return new IncludeProductDetailsDiscountGiftBinding((LinearLayout) rootView, ivBadgeGift,
          tvBadgeDiscount);
    }
    // The numeric ID is mapped to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
