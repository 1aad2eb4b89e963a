/*
 * Binds the views of the item_ecredit_installment_description layout to typed final fields: a
 * CardView root holding a button, a constraint group, an image and ten text views. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order. It then either builds
 * the binding through the private constructor or throws, naming the first id it could not find.
 * Callers reach the children through the public fields and the root through getRoot, and each
 * instance holds only the views of the one tree it was built from.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class ItemEcreditInstallmentDescriptionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is typed CardView
   * because bind casts the root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontButton btnInstallmentAddToCart;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so those views can be shown or hidden together through this one handle.
   */
  @NonNull
  public final Group groupInstallmentExtendedData;

  @NonNull
  public final AppCompatImageView ivCardLogo;

  @NonNull
  public final FontTextView tvEcreditInstallmentBank;

  @NonNull
  public final FontTextView tvEcreditInstallmentBankLabel;

  @NonNull
  public final FontTextView tvEcreditInstallmentCount;

  @NonNull
  public final FontTextView tvEcreditInstallmentCountLabel;

  @NonNull
  public final FontTextView tvEcreditInstallmentCreditType;

  @NonNull
  public final FontTextView tvEcreditInstallmentCreditTypeLabel;

  @NonNull
  public final FontTextView tvEcreditInstallmentMonthlyInstallment;

  @NonNull
  public final FontTextView tvEcreditInstallmentMonthlyLabel;

  @NonNull
  public final FontTextView tvEcreditInstallmentTotalLabel;

  @NonNull
  public final FontTextView tvEcreditInstallmentTotalValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ItemEcreditInstallmentDescriptionBinding(@NonNull CardView rootView,
      @NonNull FontButton btnInstallmentAddToCart, @NonNull Group groupInstallmentExtendedData,
      @NonNull AppCompatImageView ivCardLogo, @NonNull FontTextView tvEcreditInstallmentBank,
      @NonNull FontTextView tvEcreditInstallmentBankLabel,
      @NonNull FontTextView tvEcreditInstallmentCount,
      @NonNull FontTextView tvEcreditInstallmentCountLabel,
      @NonNull FontTextView tvEcreditInstallmentCreditType,
      @NonNull FontTextView tvEcreditInstallmentCreditTypeLabel,
      @NonNull FontTextView tvEcreditInstallmentMonthlyInstallment,
      @NonNull FontTextView tvEcreditInstallmentMonthlyLabel,
      @NonNull FontTextView tvEcreditInstallmentTotalLabel,
      @NonNull FontTextView tvEcreditInstallmentTotalValue) {
    this.rootView = rootView;
    this.btnInstallmentAddToCart = btnInstallmentAddToCart;
    this.groupInstallmentExtendedData = groupInstallmentExtendedData;
    this.ivCardLogo = ivCardLogo;
    this.tvEcreditInstallmentBank = tvEcreditInstallmentBank;
    this.tvEcreditInstallmentBankLabel = tvEcreditInstallmentBankLabel;
    this.tvEcreditInstallmentCount = tvEcreditInstallmentCount;
    this.tvEcreditInstallmentCountLabel = tvEcreditInstallmentCountLabel;
    this.tvEcreditInstallmentCreditType = tvEcreditInstallmentCreditType;
    this.tvEcreditInstallmentCreditTypeLabel = tvEcreditInstallmentCreditTypeLabel;
    this.tvEcreditInstallmentMonthlyInstallment = tvEcreditInstallmentMonthlyInstallment;
    this.tvEcreditInstallmentMonthlyLabel = tvEcreditInstallmentMonthlyLabel;
    this.tvEcreditInstallmentTotalLabel = tvEcreditInstallmentTotalLabel;
    this.tvEcreditInstallmentTotalValue = tvEcreditInstallmentTotalValue;
  }

  /**
   * Returns the same CardView that was passed to bind, the view a caller adds to a list or
   * container.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcreditInstallmentDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcreditInstallmentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; passing parent still
    // lets the inflater build layout params for the root that suit the parent's type.
    View root = inflater.inflate(R.layout.item_ecredit_installment_description, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach; its lookups are the same either way because they search
    // only below root.
    return bind(root);
  }

  @NonNull
  public static ItemEcreditInstallmentDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks out past the return with id still set to the view that
    // was missing, and execution falls through to the error path. For example, if ivCardLogo is
    // absent, the first two lookups succeed, id holds R.id.ivCardLogo at the break, and the
    // message names that id.
    missingId: {
      id = R.id.btnInstallmentAddToCart;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no child carries the id.
      FontButton btnInstallmentAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallmentAddToCart == null) {
        break missingId;
      }

      id = R.id.groupInstallmentExtendedData;
      Group groupInstallmentExtendedData = ViewBindings.findChildViewById(rootView, id);
      if (groupInstallmentExtendedData == null) {
        break missingId;
      }

      id = R.id.ivCardLogo;
      AppCompatImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.tvEcreditInstallmentBank;
      FontTextView tvEcreditInstallmentBank = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditInstallmentBank == null) {
        break missingId;
      }

      id = R.id.tvEcreditInstallmentBankLabel;
      FontTextView tvEcreditInstallmentBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditInstallmentBankLabel == null) {
        break missingId;
      }

      id = R.id.tvEcreditInstallmentCount;
      FontTextView tvEcreditInstallmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditInstallmentCount == null) {
        break missingId;
      }

      id = R.id.tvEcreditInstallmentCountLabel;
      FontTextView tvEcreditInstallmentCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditInstallmentCountLabel == null) {
        break missingId;
      }

      id = R.id.tvEcreditInstallmentCreditType;
      FontTextView tvEcreditInstallmentCreditType = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditInstallmentCreditType == null) {
        break missingId;
      }

      id = R.id.tvEcreditInstallmentCreditTypeLabel;
      FontTextView tvEcreditInstallmentCreditTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditInstallmentCreditTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvEcreditInstallmentMonthlyInstallment;
      FontTextView tvEcreditInstallmentMonthlyInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditInstallmentMonthlyInstallment == null) {
        break missingId;
      }

      id = R.id.tvEcreditInstallmentMonthlyLabel;
      FontTextView tvEcreditInstallmentMonthlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditInstallmentMonthlyLabel == null) {
        break missingId;
      }

      id = R.id.tvEcreditInstallmentTotalLabel;
      FontTextView tvEcreditInstallmentTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditInstallmentTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvEcreditInstallmentTotalValue;
      FontTextView tvEcreditInstallmentTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditInstallmentTotalValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; a root of another type throws
      // ClassCastException here, after every lookup has passed.
      return new ItemEcreditInstallmentDescriptionBinding((CardView) rootView,
          btnInstallmentAddToCart, groupInstallmentExtendedData, ivCardLogo,
          tvEcreditInstallmentBank, tvEcreditInstallmentBankLabel, tvEcreditInstallmentCount,
          tvEcreditInstallmentCountLabel, tvEcreditInstallmentCreditType,
          tvEcreditInstallmentCreditTypeLabel, tvEcreditInstallmentMonthlyInstallment,
          tvEcreditInstallmentMonthlyLabel, tvEcreditInstallmentTotalLabel,
          tvEcreditInstallmentTotalValue);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so any binding that is returned has all fields non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
