/*
 * Binds the discount-and-gift badge layout, a gift image and a discount text view, by inflating it
 * straight into a caller-supplied parent. The parent then serves as the root, so bind is called on
 * it and getRoot returns it. bind requires both children, checking the gift image first, and
 * throws naming whichever one is missing first.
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

public final class IncludeProductBadgesDiscountGiftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBadgeGift;

  @NonNull
  public final FontTextView tvBadgeDiscount;

  private IncludeProductBadgesDiscountGiftBinding(@NonNull View rootView,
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
  public static IncludeProductBadgesDiscountGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with an explicit
    // exception before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's children into the parent, which is why the
    // parent, not an inflated root, is passed to bind.
    inflater.inflate(R.layout.include_product_badges_discount_gift, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeProductBadgesDiscountGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Both lookups search the root's descendants. A missing child exits this block with id still
    // set to it, so a layout lacking only tvBadgeDiscount would be reported under that id.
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

      // The root is stored as a plain View, so no cast is needed whatever type the parent is.
      return new IncludeProductBadgesDiscountGiftBinding(rootView, ivBadgeGift, tvBadgeDiscount);
    }
    // Only reached after a break, and maps the failing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
