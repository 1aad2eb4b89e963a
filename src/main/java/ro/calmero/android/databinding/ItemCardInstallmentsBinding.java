/*
 * Binds the card installments item, a CardView with seventeen children: a barrier, an add-to-cart
 * button, four logo and selector images, a RecyclerView of installment values, a bank spinner,
 * eight text views and a divider. Both inflate overloads inflate the layout detached and pass its
 * root to bind. bind looks the children up by id in a fixed order and calls the private
 * constructor only when every lookup succeeds. The first missing view ends the search and is
 * reported by resource name in a NullPointerException, so later views are never checked.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class ItemCardInstallmentsBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as CardView, matching the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final FontButton btnInstallmentAddToCart;

  @NonNull
  public final AppCompatImageView ivCardLogo;

  @NonNull
  public final AppCompatImageView ivMastercardLogo;

  @NonNull
  public final AppCompatImageView ivSpinnerSelector;

  @NonNull
  public final AppCompatImageView ivVisaElectronLogo;

  /**
   * Only the RecyclerView itself is bound; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvInstallmentsValues;

  /**
   * Likewise, the spinner is bound with no adapter or listener attached here.
   */
  @NonNull
  public final AppCompatSpinner spinnerBank;

  @NonNull
  public final FontTextView tvBankLabel;

  @NonNull
  public final FontTextView tvBankName;

  @NonNull
  public final FontTextView tvCardInstallmentLabel;

  @NonNull
  public final FontTextView tvCreditCardLabel;

  @NonNull
  public final FontTextView tvCreditType;

  @NonNull
  public final FontTextView tvCreditTypeName;

  @NonNull
  public final FontTextView tvEcreditOnlineInstallment;

  @NonNull
  public final FontTextView tvNumberOfInstallmentsLabel;

  /**
   * Typed as plain View, so the divider lookup accepts any view class in the layout.
   */
  @NonNull
  public final View viewInstallmentDivider;

  /**
   * Arguments follow the same order as the lookups in bind. Several share a type, so swapping two
   * of the same type would still compile but wire the wrong views.
   */
  private ItemCardInstallmentsBinding(@NonNull CardView rootView, @NonNull Barrier barrier2,
      @NonNull FontButton btnInstallmentAddToCart, @NonNull AppCompatImageView ivCardLogo,
      @NonNull AppCompatImageView ivMastercardLogo, @NonNull AppCompatImageView ivSpinnerSelector,
      @NonNull AppCompatImageView ivVisaElectronLogo, @NonNull RecyclerView rvInstallmentsValues,
      @NonNull AppCompatSpinner spinnerBank, @NonNull FontTextView tvBankLabel,
      @NonNull FontTextView tvBankName, @NonNull FontTextView tvCardInstallmentLabel,
      @NonNull FontTextView tvCreditCardLabel, @NonNull FontTextView tvCreditType,
      @NonNull FontTextView tvCreditTypeName, @NonNull FontTextView tvEcreditOnlineInstallment,
      @NonNull FontTextView tvNumberOfInstallmentsLabel, @NonNull View viewInstallmentDivider) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.btnInstallmentAddToCart = btnInstallmentAddToCart;
    this.ivCardLogo = ivCardLogo;
    this.ivMastercardLogo = ivMastercardLogo;
    this.ivSpinnerSelector = ivSpinnerSelector;
    this.ivVisaElectronLogo = ivVisaElectronLogo;
    this.rvInstallmentsValues = rvInstallmentsValues;
    this.spinnerBank = spinnerBank;
    this.tvBankLabel = tvBankLabel;
    this.tvBankName = tvBankName;
    this.tvCardInstallmentLabel = tvCardInstallmentLabel;
    this.tvCreditCardLabel = tvCreditCardLabel;
    this.tvCreditType = tvCreditType;
    this.tvCreditTypeName = tvCreditTypeName;
    this.tvEcreditOnlineInstallment = tvEcreditOnlineInstallment;
    this.tvNumberOfInstallmentsLabel = tvNumberOfInstallmentsLabel;
    this.viewInstallmentDivider = viewInstallmentDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the card arrives detached, and its layout attributes get no
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the addView below does the
    // attaching. The return value is always this item's card, and a true flag with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.item_card_installments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardInstallmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup first stores its id, then breaks out on null, so after a break id names the view
    // that failed and no later lookup runs.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.btnInstallmentAddToCart;
      FontButton btnInstallmentAddToCart = rootView.findViewById(id);
      if (btnInstallmentAddToCart == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivCardLogo;
      AppCompatImageView ivCardLogo = rootView.findViewById(id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivMastercardLogo;
      AppCompatImageView ivMastercardLogo = rootView.findViewById(id);
      if (ivMastercardLogo == null) {
        break missingId;
      }

      // The order decides which id is reported when several are missing: with both
      // ivSpinnerSelector and tvBankLabel absent, only ivSpinnerSelector is named.
      id = R.id.ivSpinnerSelector;
      AppCompatImageView ivSpinnerSelector = rootView.findViewById(id);
      if (ivSpinnerSelector == null) {
        break missingId;
      }

      id = R.id.ivVisaElectronLogo;
      AppCompatImageView ivVisaElectronLogo = rootView.findViewById(id);
      if (ivVisaElectronLogo == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.rvInstallmentsValues;
      RecyclerView rvInstallmentsValues = rootView.findViewById(id);
      if (rvInstallmentsValues == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.spinnerBank;
      AppCompatSpinner spinnerBank = rootView.findViewById(id);
      if (spinnerBank == null) {
        break missingId;
      }

      id = R.id.tvBankLabel;
      FontTextView tvBankLabel = rootView.findViewById(id);
      if (tvBankLabel == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvBankName;
      FontTextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCardInstallmentLabel;
      FontTextView tvCardInstallmentLabel = rootView.findViewById(id);
      if (tvCardInstallmentLabel == null) {
        break missingId;
      }

      id = R.id.tvCreditCardLabel;
      FontTextView tvCreditCardLabel = rootView.findViewById(id);
      if (tvCreditCardLabel == null) {
        break missingId;
      }

      id = R.id.tvCreditType;
      FontTextView tvCreditType = rootView.findViewById(id);
      if (tvCreditType == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvCreditTypeName;
      FontTextView tvCreditTypeName = rootView.findViewById(id);
      if (tvCreditTypeName == null) {
        break missingId;
      }

      id = R.id.tvEcreditOnlineInstallment;
      FontTextView tvEcreditOnlineInstallment = rootView.findViewById(id);
      if (tvEcreditOnlineInstallment == null) {
        break missingId;
      }

      id = R.id.tvNumberOfInstallmentsLabel;
      FontTextView tvNumberOfInstallmentsLabel = rootView.findViewById(id);
      if (tvNumberOfInstallmentsLabel == null) {
        break missingId;
      }

      id = R.id.viewInstallmentDivider;
      View viewInstallmentDivider = rootView.findViewById(id);
      if (viewInstallmentDivider == null) {
        break missingId;
      }

      // The cast rejects any root that is not a CardView with ClassCastException, after all
      // seventeen lookups have already passed.
      return new ItemCardInstallmentsBinding((CardView) rootView, barrier2, btnInstallmentAddToCart,
          ivCardLogo, ivMastercardLogo, ivSpinnerSelector, ivVisaElectronLogo, rvInstallmentsValues,
          spinnerBank, tvBankLabel, tvBankName, tvCardInstallmentLabel, tvCreditCardLabel,
          tvCreditType, tvCreditTypeName, tvEcreditOnlineInstallment, tvNumberOfInstallmentsLabel,
          viewInstallmentDivider);
    }
    // For example, a layout lacking only viewInstallmentDivider passes sixteen lookups. id then
    // holds the divider's id, and getResourceName yields its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
