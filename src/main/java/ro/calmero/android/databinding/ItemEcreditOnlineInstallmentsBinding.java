/*
 * Holds typed references to the views of a card that shows online installment options: two images,
 * a list, a spinner, three text views and a divider. Both inflate methods end in bind. bind looks
 * up the eight children in order, taking ids from two R classes, and builds the binding only when
 * all of them are found. A missing child stops the lookup and raises a NullPointerException naming
 * its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemEcreditOnlineInstallmentsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivLogoEcredit;

  @NonNull
  public final AppCompatImageView ivSpinnerSelector;

  /**
   * A RecyclerView shows no items until the caller sets a layout manager and an adapter on it; the
   * binding only supplies the reference.
   */
  @NonNull
  public final RecyclerView rvEcreditInstallments;

  /**
   * The spinner shows nothing until the caller sets an adapter on it.
   */
  @NonNull
  public final AppCompatSpinner spinnerEcreditInstallment;

  @NonNull
  public final FontTextView tvEcreditInstallmentLabel;

  @NonNull
  public final FontTextView tvEcreditOnlineInstallment;

  @NonNull
  public final FontTextView tvEcreditOnlineLabel;

  @NonNull
  public final View viewInstallmentDivider;

  /**
   * Private; reached only from bind once every view has been found.
   */
  private ItemEcreditOnlineInstallmentsBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivLogoEcredit, @NonNull AppCompatImageView ivSpinnerSelector,
      @NonNull RecyclerView rvEcreditInstallments,
      @NonNull AppCompatSpinner spinnerEcreditInstallment,
      @NonNull FontTextView tvEcreditInstallmentLabel,
      @NonNull FontTextView tvEcreditOnlineInstallment,
      @NonNull FontTextView tvEcreditOnlineLabel, @NonNull View viewInstallmentDivider) {
    this.rootView = rootView;
    this.ivLogoEcredit = ivLogoEcredit;
    this.ivSpinnerSelector = ivSpinnerSelector;
    this.rvEcreditInstallments = rvEcreditInstallments;
    this.spinnerEcreditInstallment = spinnerEcreditInstallment;
    this.tvEcreditInstallmentLabel = tvEcreditInstallmentLabel;
    this.tvEcreditOnlineInstallment = tvEcreditOnlineInstallment;
    this.tvEcreditOnlineLabel = tvEcreditOnlineLabel;
    this.viewInstallmentDivider = viewInstallmentDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcreditOnlineInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcreditOnlineInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ecredit_online_installments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcreditOnlineInstallmentsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null result breaks to the throw below with id still set. The lookup order decides which
    // id is named when several are absent; for example, ivLogoEcredit is reported before
    // ivSpinnerSelector.
    missingId: {
      id = R.id.ivLogoEcredit;
      AppCompatImageView ivLogoEcredit = rootView.findViewById(id);
      if (ivLogoEcredit == null) {
        break missingId;
      }

      id = R.id.ivSpinnerSelector;
      AppCompatImageView ivSpinnerSelector = rootView.findViewById(id);
      if (ivSpinnerSelector == null) {
        break missingId;
      }

      // rvEcreditInstallments and spinnerEcreditInstallment are taken from hu.emag.android.R while
      // the other ids come from ro.calmero.android.R.
      id = hu.emag.android.R.id.rvEcreditInstallments;
      RecyclerView rvEcreditInstallments = rootView.findViewById(id);
      if (rvEcreditInstallments == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.spinnerEcreditInstallment;
      AppCompatSpinner spinnerEcreditInstallment = rootView.findViewById(id);
      if (spinnerEcreditInstallment == null) {
        break missingId;
      }

      id = R.id.tvEcreditInstallmentLabel;
      FontTextView tvEcreditInstallmentLabel = rootView.findViewById(id);
      if (tvEcreditInstallmentLabel == null) {
        break missingId;
      }

      id = R.id.tvEcreditOnlineInstallment;
      FontTextView tvEcreditOnlineInstallment = rootView.findViewById(id);
      if (tvEcreditOnlineInstallment == null) {
        break missingId;
      }

      id = R.id.tvEcreditOnlineLabel;
      FontTextView tvEcreditOnlineLabel = rootView.findViewById(id);
      if (tvEcreditOnlineLabel == null) {
        break missingId;
      }

      id = R.id.viewInstallmentDivider;
      View viewInstallmentDivider = rootView.findViewById(id);
      if (viewInstallmentDivider == null) {
        break missingId;
      }

      // The CardView cast runs only after all lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemEcreditOnlineInstallmentsBinding((CardView) rootView, ivLogoEcredit,
          ivSpinnerSelector, rvEcreditInstallments, spinnerEcreditInstallment,
          tvEcreditInstallmentLabel, tvEcreditOnlineInstallment, tvEcreditOnlineLabel,
          viewInstallmentDivider);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
