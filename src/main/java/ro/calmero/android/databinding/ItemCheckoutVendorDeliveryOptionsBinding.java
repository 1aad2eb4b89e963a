/*
 * Holds typed references to the views of a vendor delivery options card whose root is a CardView.
 * The two inflate methods create the layout and pass it to bind, which can also be called on a
 * view inflated elsewhere. bind resolves fifteen children one after another and turns the llPromo
 * view into an IncludePromoBinding. It returns a binding only when all fifteen are present;
 * otherwise the first missing id is reported by name in a NullPointerException. Ids are taken from
 * two different R classes, so the layout must carry each view under the exact id constant used for
 * it here.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularBoldTextView;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.checkout.delivery.options.products.CheckoutViewDeliveryAvailableInShowroom;
import ro.calmero.android.views.checkout.delivery.options.products.CheckoutViewDeliveryOptionsProducts;

public final class ItemCheckoutVendorDeliveryOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckoutViewDeliveryAvailableInShowroom availableInShowroomCard;

  /**
   * Barrier and Group are ConstraintLayout helpers, but bind requires them to be found like any
   * other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final Barrier barrierPrice;

  @NonNull
  public final FRegularBoldTextView btnDeliveryOptions;

  @NonNull
  public final AppCompatCheckBox cbDeliveryWeekDelivery;

  @NonNull
  public final CheckoutViewDeliveryOptionsProducts customProductImages;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so toggling
   * this one affects all views it lists in the layout.
   */
  @NonNull
  public final Group groupWeekendDelivery;

  @NonNull
  public final AppCompatImageView ivDiscountLogo;

  /**
   * Stores the binding built by IncludePromoBinding.bind from the view found under the llPromo id,
   * not the view itself.
   */
  @NonNull
  public final IncludePromoBinding llPromo;

  @NonNull
  public final FontTextView tvDeliveryEstimate;

  @NonNull
  public final AppCompatTextView tvDeliveryInitialPrice;

  @NonNull
  public final FontTextView tvDeliveryPrice;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Private; only bind calls it, after each argument has been found.
   */
  private ItemCheckoutVendorDeliveryOptionsBinding(@NonNull CardView rootView,
      @NonNull CheckoutViewDeliveryAvailableInShowroom availableInShowroomCard,
      @NonNull Barrier barrierHeader, @NonNull Barrier barrierPrice,
      @NonNull FRegularBoldTextView btnDeliveryOptions,
      @NonNull AppCompatCheckBox cbDeliveryWeekDelivery,
      @NonNull CheckoutViewDeliveryOptionsProducts customProductImages, @NonNull View divider,
      @NonNull View divider2, @NonNull Group groupWeekendDelivery,
      @NonNull AppCompatImageView ivDiscountLogo, @NonNull IncludePromoBinding llPromo,
      @NonNull FontTextView tvDeliveryEstimate,
      @NonNull AppCompatTextView tvDeliveryInitialPrice,
      @NonNull FontTextView tvDeliveryPrice, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.availableInShowroomCard = availableInShowroomCard;
    this.barrierHeader = barrierHeader;
    this.barrierPrice = barrierPrice;
    this.btnDeliveryOptions = btnDeliveryOptions;
    this.cbDeliveryWeekDelivery = cbDeliveryWeekDelivery;
    this.customProductImages = customProductImages;
    this.divider = divider;
    this.divider2 = divider2;
    this.groupWeekendDelivery = groupWeekendDelivery;
    this.ivDiscountLogo = ivDiscountLogo;
    this.llPromo = llPromo;
    this.tvDeliveryEstimate = tvDeliveryEstimate;
    this.tvDeliveryInitialPrice = tvDeliveryInitialPrice;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutVendorDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutVendorDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters and never attaches. Attaching
    // happens in the next step when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_checkout_vendor_delivery_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutVendorDeliveryOptionsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and each failure jumps past the return to the throw with id
    // still holding the failing constant. For example, if tvDeliveryPrice and tvTitle are both
    // absent, only tvDeliveryPrice is named.
    missingId: {
      // Some ids come from hu.emag.android.R and others from ro.calmero.android.R; each lookup uses
      // the class written beside it, so moving an id between the two changes which constant the
      // view is found by.
      id = hu.emag.android.R.id.availableInShowroomCard;
      CheckoutViewDeliveryAvailableInShowroom availableInShowroomCard = rootView.findViewById(id);
      if (availableInShowroomCard == null) {
        break missingId;
      }

      id = R.id.barrierHeader;
      Barrier barrierHeader = rootView.findViewById(id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.barrierPrice;
      Barrier barrierPrice = rootView.findViewById(id);
      if (barrierPrice == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.btnDeliveryOptions;
      FRegularBoldTextView btnDeliveryOptions = rootView.findViewById(id);
      if (btnDeliveryOptions == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.cbDeliveryWeekDelivery;
      AppCompatCheckBox cbDeliveryWeekDelivery = rootView.findViewById(id);
      if (cbDeliveryWeekDelivery == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.customProductImages;
      CheckoutViewDeliveryOptionsProducts customProductImages = rootView.findViewById(id);
      if (customProductImages == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.groupWeekendDelivery;
      Group groupWeekendDelivery = rootView.findViewById(id);
      if (groupWeekendDelivery == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivDiscountLogo;
      AppCompatImageView ivDiscountLogo = rootView.findViewById(id);
      if (ivDiscountLogo == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.llPromo;
      View llPromo = rootView.findViewById(id);
      if (llPromo == null) {
        break missingId;
      }
      // Runs before the last four lookups, so IncludePromoBinding.bind is called on llPromo even
      // if a later view is missing and this method then throws.
      IncludePromoBinding binding_llPromo = IncludePromoBinding.bind(llPromo);

      id = hu.emag.android.R.id.tvDeliveryEstimate;
      FontTextView tvDeliveryEstimate = rootView.findViewById(id);
      if (tvDeliveryEstimate == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvDeliveryInitialPrice;
      AppCompatTextView tvDeliveryInitialPrice = rootView.findViewById(id);
      if (tvDeliveryInitialPrice == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvDeliveryPrice;
      FontTextView tvDeliveryPrice = rootView.findViewById(id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvTitle;
      FontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all lookups succeed, so a root of another
      // type fails with ClassCastException instead of the missing-view error.
      return new ItemCheckoutVendorDeliveryOptionsBinding((CardView) rootView,
          availableInShowroomCard, barrierHeader, barrierPrice, btnDeliveryOptions,
          cbDeliveryWeekDelivery, customProductImages, divider, divider2, groupWeekendDelivery,
          ivDiscountLogo, binding_llPromo, tvDeliveryEstimate, tvDeliveryInitialPrice,
          tvDeliveryPrice, tvTitle);
    }
    // getResourceName turns the stored int back into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
