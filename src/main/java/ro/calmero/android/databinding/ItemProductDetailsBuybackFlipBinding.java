/*
 * Binds item_product_details_buyback_flip: a FrameLayout root containing a ViewProductBuyBackFlip
 * (clBuyBackView), a LinearLayoutCompat (llBuyback) and an AppCompatTextView (tvBuyBackTitle).
 * Callers inflate through either overload, both of which reach bind, then use the three public
 * fields without further lookups. bind resolves the children in the order clBuyBackView,
 * llBuyback, tvBuyBackTitle. It fails with a NullPointerException naming the first one not found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._buyback.presentation.ViewProductBuyBackFlip;

public final class ItemProductDetailsBuybackFlipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A project view class found by ID inside the layout, not the layout root itself.
   */
  @NonNull
  public final ViewProductBuyBackFlip clBuyBackView;

  @NonNull
  public final LinearLayoutCompat llBuyback;

  @NonNull
  public final AppCompatTextView tvBuyBackTitle;

  private ItemProductDetailsBuybackFlipBinding(@NonNull FrameLayout rootView,
      @NonNull ViewProductBuyBackFlip clBuyBackView, @NonNull LinearLayoutCompat llBuyback,
      @NonNull AppCompatTextView tvBuyBackTitle) {
    this.rootView = rootView;
    this.clBuyBackView = clBuyBackView;
    this.llBuyback = llBuyback;
    this.tvBuyBackTitle = tvBuyBackTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsBuybackFlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsBuybackFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_product_details_buyback_flip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsBuybackFlipBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its ID can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set, skipping the
    // constructor call.
    missingId: {
      id = R.id.clBuyBackView;
      ViewProductBuyBackFlip clBuyBackView = ViewBindings.findChildViewById(rootView, id);
      if (clBuyBackView == null) {
        break missingId;
      }

      id = R.id.llBuyback;
      LinearLayoutCompat llBuyback = ViewBindings.findChildViewById(rootView, id);
      if (llBuyback == null) {
        break missingId;
      }

      id = R.id.tvBuyBackTitle;
      AppCompatTextView tvBuyBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyBackTitle == null) {
        break missingId;
      }

      return new ItemProductDetailsBuybackFlipBinding((FrameLayout) rootView, clBuyBackView,
          llBuyback, tvBuyBackTitle);
    }
    // For example, with clBuyBackView found and llBuyback absent, id equals R.id.llBuyback, and
    // its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
