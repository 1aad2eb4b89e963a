/*
 * Binds include_product_bf_badges_discount_gift, whose views are inflated straight into a parent
 * the caller supplies, so the binding's root is that parent. inflate attaches at once and binds
 * the parent. bind finds the gift image and discount text under the given view or throws naming
 * the missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductBfBadgesDiscountGiftBinding implements ViewBinding {
  /**
   * Typed as View with no cast, because it is whatever view the caller passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBadgeGift;

  @NonNull
  public final FontTextView tvBadgeDiscount;

  private IncludeProductBfBadgesDiscountGiftBinding(@NonNull View rootView,
      @NonNull ImageView ivBadgeGift, @NonNull FontTextView tvBadgeDiscount) {
    this.rootView = rootView;
    this.ivBadgeGift = ivBadgeGift;
    this.tvBadgeDiscount = tvBadgeDiscount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductBfBadgesDiscountGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here,
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so no addView step follows. Its
    // return value is ignored, and the lookups run on parent.
    inflater.inflate(R.layout.include_product_bf_badges_discount_gift, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeProductBfBadgesDiscountGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      return new IncludeProductBfBadgesDiscountGiftBinding(rootView, ivBadgeGift, tvBadgeDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
