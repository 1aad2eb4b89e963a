/*
 * Binds the item_ecredit_payment_infos layout, a LinearLayout root with a checkbox, three nested
 * LinearLayouts, a spinner and a text view, to final fields. inflate passes the new root to bind.
 * bind checks the six children in a fixed order, then either builds the binding or throws with the
 * first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FCheckBox_2;
import ro.calmero.android.views.FontTextView;

public final class ItemEcreditPaymentInfosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FCheckBox_2 checkboxConfirmation;

  @NonNull
  public final LinearLayout layoutInstallmentsValues;

  @NonNull
  public final LinearLayout llInstallmentsAgreeTerms;

  @NonNull
  public final LinearLayout llInstallmentsDynamicFields;

  @NonNull
  public final Spinner spinnerInstallmentsCount;

  @NonNull
  public final FontTextView tvInstallmentsPfaTerms;

  /**
   * Private; only bind calls it, after confirming that all six views exist.
   */
  private ItemEcreditPaymentInfosBinding(@NonNull LinearLayout rootView,
      @NonNull FCheckBox_2 checkboxConfirmation,
      @NonNull LinearLayout layoutInstallmentsValues,
      @NonNull LinearLayout llInstallmentsAgreeTerms,
      @NonNull LinearLayout llInstallmentsDynamicFields,
      @NonNull Spinner spinnerInstallmentsCount,
      @NonNull FontTextView tvInstallmentsPfaTerms) {
    this.rootView = rootView;
    this.checkboxConfirmation = checkboxConfirmation;
    this.layoutInstallmentsValues = layoutInstallmentsValues;
    this.llInstallmentsAgreeTerms = llInstallmentsAgreeTerms;
    this.llInstallmentsDynamicFields = llInstallmentsDynamicFields;
    this.spinnerInstallmentsCount = spinnerInstallmentsCount;
    this.tvInstallmentsPfaTerms = tvInstallmentsPfaTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcreditPaymentInfosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcreditPaymentInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when asked, the root is added below, and bind receives the root
    // itself either way.
    View root = inflater.inflate(R.layout.item_ecredit_payment_infos, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcreditPaymentInfosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A missing child breaks out of this block with id still set, skipping the return; for
    // example, a missing spinner leaves id at R.id.spinner_installments_count.
    missingId: {
      // Layout ids are snake_case, so R.id.checkbox_confirmation becomes field
      // checkboxConfirmation; error messages report the XML name.
      id = R.id.checkbox_confirmation;
      FCheckBox_2 checkboxConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConfirmation == null) {
        break missingId;
      }

      id = R.id.layout_installments_values;
      LinearLayout layoutInstallmentsValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstallmentsValues == null) {
        break missingId;
      }

      id = R.id.ll_installments_agree_terms;
      LinearLayout llInstallmentsAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentsAgreeTerms == null) {
        break missingId;
      }

      id = R.id.ll_installments_dynamic_fields;
      LinearLayout llInstallmentsDynamicFields = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentsDynamicFields == null) {
        break missingId;
      }

      id = R.id.spinner_installments_count;
      Spinner spinnerInstallmentsCount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInstallmentsCount == null) {
        break missingId;
      }

      id = R.id.tv_installments_pfa_terms;
      FontTextView tvInstallmentsPfaTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentsPfaTerms == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new ItemEcreditPaymentInfosBinding((LinearLayout) rootView, checkboxConfirmation,
          layoutInstallmentsValues, llInstallmentsAgreeTerms, llInstallmentsDynamicFields,
          spinnerInstallmentsCount, tvInstallmentsPfaTerms);
    }
    // getResourceName turns the numeric id into package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
