/*
 * Binds buyed_product_item, a FrameLayout root holding one ImageView found by ID. inflate builds
 * the view tree and hands it to bind, which checks that the child exists before calling the
 * private constructor, so imgBuyedProduct is never null in a built binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class BuyedProductItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBuyedProduct;

  private BuyedProductItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBuyedProduct) {
    this.rootView = rootView;
    this.imgBuyedProduct = imgBuyedProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyedProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater derive layout params from it; addView
    // runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.buyed_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyedProductItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported.
    int id;
    // id is set before the single lookup, so on a break it names img_buyed_product for the message
    // below.
    missingId: {
      id = R.id.img_buyed_product;
      ImageView imgBuyedProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgBuyedProduct == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new BuyedProductItemBinding((FrameLayout) rootView, imgBuyedProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
