/*
 * Binds the include_checkout_payment_installments layout: a LinearLayoutCompat root with a terms
 * checkbox and its text, a terms container, a dynamic-fields container, a radio group of
 * installment options and an auto-complete field. inflate builds the tree and hands it to bind.
 * bind looks up six children in a fixed order and stops at the first one that is absent, reporting
 * its resource name in a NullPointerException. The root is exposed twice, through getRoot() and as
 * llParent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import ro.calmero.android.R;

public final class IncludeCheckoutPaymentInstallmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbInstallmentsTermsAndConditions;

  @NonNull
  public final LinearLayoutCompat llDynamicFields;

  /**
   * Found by no id lookup: it is the root cast to LinearLayoutCompat, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final LinearLayout llTermsContainer;

  @NonNull
  public final RadioGroup rgInstallmentOptions;

  @NonNull
  public final MaterialAutoCompleteTextView tvInstallments;

  @NonNull
  public final AppCompatTextView tvInstallmentsTermsAndConditions;

  private IncludeCheckoutPaymentInstallmentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbInstallmentsTermsAndConditions,
      @NonNull LinearLayoutCompat llDynamicFields, @NonNull LinearLayoutCompat llParent,
      @NonNull LinearLayout llTermsContainer, @NonNull RadioGroup rgInstallmentOptions,
      @NonNull MaterialAutoCompleteTextView tvInstallments,
      @NonNull AppCompatTextView tvInstallmentsTermsAndConditions) {
    this.rootView = rootView;
    this.cbInstallmentsTermsAndConditions = cbInstallmentsTermsAndConditions;
    this.llDynamicFields = llDynamicFields;
    this.llParent = llParent;
    this.llTermsContainer = llTermsContainer;
    this.rgInstallmentOptions = rgInstallmentOptions;
    this.tvInstallments = tvInstallments;
    this.tvInstallmentsTermsAndConditions = tvInstallmentsTermsAndConditions;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckoutPaymentInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckoutPaymentInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false delays
    // attaching until addView below, and only when asked. With attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.include_checkout_payment_installments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckoutPaymentInstallmentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in field order. For example, if the checkbox is found but llDynamicFields is not,
    // id still holds R.id.llDynamicFields when the block is left. The message names that view, and
    // the four later views are never searched.
    missingId: {
      id = R.id.cbInstallmentsTermsAndConditions;
      AppCompatCheckBox cbInstallmentsTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbInstallmentsTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.llDynamicFields;
      LinearLayoutCompat llDynamicFields = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicFields == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a LinearLayoutCompat therefore
      // throws ClassCastException only after the checkbox and the dynamic-fields container were
      // found.
      LinearLayoutCompat llParent = (LinearLayoutCompat) rootView;

      id = R.id.llTermsContainer;
      LinearLayout llTermsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTermsContainer == null) {
        break missingId;
      }

      id = R.id.rgInstallmentOptions;
      RadioGroup rgInstallmentOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgInstallmentOptions == null) {
        break missingId;
      }

      id = R.id.tvInstallments;
      MaterialAutoCompleteTextView tvInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallments == null) {
        break missingId;
      }

      id = R.id.tvInstallmentsTermsAndConditions;
      AppCompatTextView tvInstallmentsTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentsTermsAndConditions == null) {
        break missingId;
      }

      return new IncludeCheckoutPaymentInstallmentsBinding((LinearLayoutCompat) rootView,
          cbInstallmentsTermsAndConditions, llDynamicFields, llParent, llTermsContainer,
          rgInstallmentOptions, tvInstallments, tvInstallmentsTermsAndConditions);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception tells
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
