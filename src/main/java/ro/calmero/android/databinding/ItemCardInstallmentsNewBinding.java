/*
 * Binds the item_card_installments_new layout, whose root is a CardView, to typed references for
 * twenty views. These include a bank spinner, a RecyclerView, several logos and labels, a
 * ConstraintLayout Barrier and Group, and plain divider and hit-area views. Both inflate overloads
 * inflate the layout and hand the root to bind, which resolves all twenty ids in a fixed order.
 * bind then either builds the binding through the private constructor or throws on the first
 * missing id. The resulting object only holds references and sets no text, adapter or listener.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class ItemCardInstallmentsNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout helper that places itself at the outer edge of the views it references.
   * bind requires it like every visible view, so removing its id from the layout makes binding
   * fail.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final AppCompatTextView btnExpand;

  @NonNull
  public final FontButton btnInstallmentAddToCart;

  /**
   * A ConstraintLayout Group applies visibility and elevation set on it to every view it
   * references, so changing this one reference affects several views at once.
   */
  @NonNull
  public final Group groupExpandableContent;

  @NonNull
  public final AppCompatImageView ivCardLogo;

  @NonNull
  public final AppCompatImageView ivMastercardLogo;

  @NonNull
  public final AppCompatImageView ivSpinnerSelector;

  @NonNull
  public final AppCompatImageView ivVisaElectronLogo;

  /**
   * bind leaves it without an adapter or layout manager, so the caller must supply both before it
   * shows any rows.
   */
  @NonNull
  public final RecyclerView rvInstallmentsValues;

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

  @NonNull
  public final View viewExpandHitArea;

  @NonNull
  public final View viewInstallmentDivider;

  /**
   * Private, so the only way to get an instance is bind, which has already found every argument
   * under its own id.
   */
  private ItemCardInstallmentsNewBinding(@NonNull CardView rootView, @NonNull Barrier barrier2,
      @NonNull AppCompatTextView btnExpand, @NonNull FontButton btnInstallmentAddToCart,
      @NonNull Group groupExpandableContent, @NonNull AppCompatImageView ivCardLogo,
      @NonNull AppCompatImageView ivMastercardLogo, @NonNull AppCompatImageView ivSpinnerSelector,
      @NonNull AppCompatImageView ivVisaElectronLogo,
      @NonNull RecyclerView rvInstallmentsValues, @NonNull AppCompatSpinner spinnerBank,
      @NonNull FontTextView tvBankLabel, @NonNull FontTextView tvBankName,
      @NonNull FontTextView tvCardInstallmentLabel, @NonNull FontTextView tvCreditCardLabel,
      @NonNull FontTextView tvCreditType, @NonNull FontTextView tvCreditTypeName,
      @NonNull FontTextView tvEcreditOnlineInstallment,
      @NonNull FontTextView tvNumberOfInstallmentsLabel, @NonNull View viewExpandHitArea,
      @NonNull View viewInstallmentDivider) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.btnExpand = btnExpand;
    this.btnInstallmentAddToCart = btnInstallmentAddToCart;
    this.groupExpandableContent = groupExpandableContent;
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
    this.viewExpandHitArea = viewExpandHitArea;
    this.viewInstallmentDivider = viewInstallmentDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardInstallmentsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardInstallmentsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the CardView itself, not
    // parent. parent still lends its layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_card_installments_new, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardInstallmentsNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so id always holds the failing
      // one. For example, if barrier2 is found but btnExpand is missing, id is R.id.btnExpand at
      // the break and no later view is looked up. Only one missing view is reported, even when
      // several are absent.
      id = R.id.barrier2;
      // The generic lookup casts to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException here rather than breaking out.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      AppCompatTextView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnInstallmentAddToCart;
      FontButton btnInstallmentAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallmentAddToCart == null) {
        break missingId;
      }

      id = R.id.groupExpandableContent;
      Group groupExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (groupExpandableContent == null) {
        break missingId;
      }

      id = R.id.ivCardLogo;
      AppCompatImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.ivMastercardLogo;
      AppCompatImageView ivMastercardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMastercardLogo == null) {
        break missingId;
      }

      id = R.id.ivSpinnerSelector;
      AppCompatImageView ivSpinnerSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinnerSelector == null) {
        break missingId;
      }

      id = R.id.ivVisaElectronLogo;
      AppCompatImageView ivVisaElectronLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVisaElectronLogo == null) {
        break missingId;
      }

      id = R.id.rvInstallmentsValues;
      RecyclerView rvInstallmentsValues = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallmentsValues == null) {
        break missingId;
      }

      id = R.id.spinnerBank;
      AppCompatSpinner spinnerBank = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBank == null) {
        break missingId;
      }

      id = R.id.tvBankLabel;
      FontTextView tvBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBankLabel == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      FontTextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvCardInstallmentLabel;
      FontTextView tvCardInstallmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCardInstallmentLabel == null) {
        break missingId;
      }

      id = R.id.tvCreditCardLabel;
      FontTextView tvCreditCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardLabel == null) {
        break missingId;
      }

      id = R.id.tvCreditType;
      FontTextView tvCreditType = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditType == null) {
        break missingId;
      }

      id = R.id.tvCreditTypeName;
      FontTextView tvCreditTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTypeName == null) {
        break missingId;
      }

      id = R.id.tvEcreditOnlineInstallment;
      FontTextView tvEcreditOnlineInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditOnlineInstallment == null) {
        break missingId;
      }

      id = R.id.tvNumberOfInstallmentsLabel;
      FontTextView tvNumberOfInstallmentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfInstallmentsLabel == null) {
        break missingId;
      }

      id = R.id.viewExpandHitArea;
      View viewExpandHitArea = ViewBindings.findChildViewById(rootView, id);
      if (viewExpandHitArea == null) {
        break missingId;
      }

      id = R.id.viewInstallmentDivider;
      View viewInstallmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewInstallmentDivider == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout root to be a
      // CardView.
      return new ItemCardInstallmentsNewBinding((CardView) rootView, barrier2, btnExpand,
          btnInstallmentAddToCart, groupExpandableContent, ivCardLogo, ivMastercardLogo,
          ivSpinnerSelector, ivVisaElectronLogo, rvInstallmentsValues, spinnerBank, tvBankLabel,
          tvBankName, tvCardInstallmentLabel, tvCreditCardLabel, tvCreditType, tvCreditTypeName,
          tvEcreditOnlineInstallment, tvNumberOfInstallmentsLabel, viewExpandHitArea,
          viewInstallmentDivider);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a raw number. It throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is thrown rather than returned, any caller of inflate or bind gets an
    // exception, never a null binding, when a required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
