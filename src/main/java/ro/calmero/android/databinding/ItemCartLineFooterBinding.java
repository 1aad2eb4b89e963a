/*
 * Binds the price footer of a cart line: a LinearLayout holding the new price, the old price and
 * the quantity as FontTextViews. It can be inflated on its own, and ItemCartLineSingleBinding also
 * binds it onto an existing subtree by passing its footer_view here. That footer view must
 * therefore be a LinearLayout containing these three ids.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemCartLineFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvItemCartLineNewPrice;

  @NonNull
  public final FontTextView tvItemCartLineOldPrice;

  @NonNull
  public final FontTextView tvItemCartLineQuantity;

  private ItemCartLineFooterBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvItemCartLineNewPrice, @NonNull FontTextView tvItemCartLineOldPrice,
      @NonNull FontTextView tvItemCartLineQuantity) {
    this.rootView = rootView;
    this.tvItemCartLineNewPrice = tvItemCartLineNewPrice;
    this.tvItemCartLineOldPrice = tvItemCartLineOldPrice;
    this.tvItemCartLineQuantity = tvItemCartLineQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartLineFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartLineFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than the footer, so the
    // footer is inflated detached and added by hand; bind then gets the footer's own LinearLayout.
    View root = inflater.inflate(R.layout.item_cart_line_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartLineFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the whole subtree under the root, so these price views may sit at
      // any depth inside the footer, not only as direct children.
      id = R.id.tv_item_cart_line_new_price;
      FontTextView tvItemCartLineNewPrice = rootView.findViewById(id);
      if (tvItemCartLineNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_cart_line_old_price;
      FontTextView tvItemCartLineOldPrice = rootView.findViewById(id);
      if (tvItemCartLineOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_cart_line_quantity;
      FontTextView tvItemCartLineQuantity = rootView.findViewById(id);
      if (tvItemCartLineQuantity == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the three lookups, so a footer root of another type
      // passes them and then throws ClassCastException here.
      return new ItemCartLineFooterBinding((LinearLayout) rootView, tvItemCartLineNewPrice,
          tvItemCartLineOldPrice, tvItemCartLineQuantity);
    }
    // When ItemCartLineSingleBinding calls this, the exception escapes that class's bind
    // unchanged, so the message names the footer's inner view rather than footer_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
