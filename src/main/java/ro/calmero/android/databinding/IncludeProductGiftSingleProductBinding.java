/*
 * Binds the views of a layout that is inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding's root rather than a new child view. inflate adds the layout's
 * views to the parent and then hands the parent to bind. bind looks up eight required child views
 * by id in a fixed order and passes them to the private constructor. If any one of them is not
 * found, the lookup stops there and raises a NullPointerException naming the missing id, so a
 * binding is only built once every field is set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewConsentAdult;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductGiftSingleProductBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when built through inflate this is the parent the layout was
   * inflated into, which is why it is typed as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final ViewConsentAdult ivAdultOnlyMask;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final AppCompatImageView ivInfoRecycleWarranty;

  @NonNull
  public final RelativeLayout rlPriceRecycleWarranty;

  @NonNull
  public final FontTextView tvGiftName;

  @NonNull
  public final FontTextView tvGiftPrice;

  @NonNull
  public final FontTextView tvPriceRecyclerWarranty;

  private IncludeProductGiftSingleProductBinding(@NonNull View rootView,
      @NonNull CardView cvIcon, @NonNull ViewConsentAdult ivAdultOnlyMask,
      @NonNull ImageView ivGiftIcon, @NonNull AppCompatImageView ivInfoRecycleWarranty,
      @NonNull RelativeLayout rlPriceRecycleWarranty, @NonNull FontTextView tvGiftName,
      @NonNull FontTextView tvGiftPrice, @NonNull FontTextView tvPriceRecyclerWarranty) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.ivAdultOnlyMask = ivAdultOnlyMask;
    this.ivGiftIcon = ivGiftIcon;
    this.ivInfoRecycleWarranty = ivInfoRecycleWarranty;
    this.rlPriceRecycleWarranty = rlPriceRecycleWarranty;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvPriceRecyclerWarranty = tvPriceRecyclerWarranty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductGiftSingleProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent is required despite the @Nullable mark: the layout's views are added straight
    // into it and it then serves as the root, so without it there is nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it, so the return value
    // is ignored and parent is what gets bound.
    inflater.inflate(R.layout.include_product_gift_single_product, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeProductGiftSingleProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if it is missing
    int id;
    // The order of the lookups decides which id is reported when several views are absent; for
    // example, with both tvGiftName and tvGiftPrice missing, the break happens at tvGiftName and
    // the message names that one.
    missingId: {
      id = R.id.cvIcon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.ivAdultOnlyMask;
      ViewConsentAdult ivAdultOnlyMask = ViewBindings.findChildViewById(rootView, id);
      if (ivAdultOnlyMask == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ivInfoRecycleWarranty;
      AppCompatImageView ivInfoRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoRecycleWarranty == null) {
        break missingId;
      }

      id = R.id.rlPriceRecycleWarranty;
      RelativeLayout rlPriceRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceRecycleWarranty == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      FontTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftPrice;
      FontTextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceRecyclerWarranty;
      FontTextView tvPriceRecyclerWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRecyclerWarranty == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new IncludeProductGiftSingleProductBinding(rootView, cvIcon, ivAdultOnlyMask,
          ivGiftIcon, ivInfoRecycleWarranty, rlPriceRecycleWarranty, tvGiftName, tvGiftPrice,
          tvPriceRecyclerWarranty);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
