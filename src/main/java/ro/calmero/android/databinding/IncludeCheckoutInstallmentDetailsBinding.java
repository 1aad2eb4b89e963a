/*
 * Gives typed access to the child views of the include_checkout_installment_details layout, whose
 * root is a LinearLayoutCompat. Each inflate overload inflates the layout, optionally attaches it
 * to a parent, then calls bind. bind resolves eight children by id, in alphabetical order of their
 * names. Only when all eight are present does bind cast the root and call the private constructor.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentNewCardInfo;

/**
 * Every public field is final and set once, so a binding always points at the views it was built
 * from. Inflate again to get a fresh set of views.
 */
public final class IncludeCheckoutInstallmentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbInstallmentsTermsAndConditions;

  @NonNull
  public final LinearLayoutCompat llDynamicFields;

  @NonNull
  public final LinearLayout llTermsContainer;

  @NonNull
  public final ViewPaymentNewCardInfo tvInstallmentInfo;

  @NonNull
  public final AppCompatTextView tvInstallmentName;

  @NonNull
  public final AppCompatTextView tvInstallmentTotal;

  @NonNull
  public final AppCompatTextView tvInstallmentValue;

  @NonNull
  public final AppCompatTextView tvInstallmentsTermsAndConditions;

  private IncludeCheckoutInstallmentDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbInstallmentsTermsAndConditions,
      @NonNull LinearLayoutCompat llDynamicFields, @NonNull LinearLayout llTermsContainer,
      @NonNull ViewPaymentNewCardInfo tvInstallmentInfo,
      @NonNull AppCompatTextView tvInstallmentName, @NonNull AppCompatTextView tvInstallmentTotal,
      @NonNull AppCompatTextView tvInstallmentValue,
      @NonNull AppCompatTextView tvInstallmentsTermsAndConditions) {
    this.rootView = rootView;
    this.cbInstallmentsTermsAndConditions = cbInstallmentsTermsAndConditions;
    this.llDynamicFields = llDynamicFields;
    this.llTermsContainer = llTermsContainer;
    this.tvInstallmentInfo = tvInstallmentInfo;
    this.tvInstallmentName = tvInstallmentName;
    this.tvInstallmentTotal = tvInstallmentTotal;
    this.tvInstallmentValue = tvInstallmentValue;
    this.tvInstallmentsTermsAndConditions = tvInstallmentsTermsAndConditions;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckoutInstallmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached, and its layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckoutInstallmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the inflated root is what reaches bind. Any
    // attaching happens once, just after this.
    View root = inflater.inflate(R.layout.include_checkout_installment_details, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckoutInstallmentDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow alphabetical order of the id names, and only the first absent one is
      // reported. For example, if llDynamicFields and tvInstallmentName are both missing, the
      // lookups stop at llDynamicFields, which is the second lookup. The message names only
      // llDynamicFields, and tvInstallmentName is never checked.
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

      id = R.id.llTermsContainer;
      LinearLayout llTermsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTermsContainer == null) {
        break missingId;
      }

      id = R.id.tvInstallmentInfo;
      // Same lookup as the others, but the result is assigned to a project view class instead of a
      // platform or AppCompat widget.
      ViewPaymentNewCardInfo tvInstallmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentInfo == null) {
        break missingId;
      }

      id = R.id.tvInstallmentName;
      AppCompatTextView tvInstallmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentName == null) {
        break missingId;
      }

      id = R.id.tvInstallmentTotal;
      AppCompatTextView tvInstallmentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTotal == null) {
        break missingId;
      }

      id = R.id.tvInstallmentValue;
      AppCompatTextView tvInstallmentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentValue == null) {
        break missingId;
      }

      id = R.id.tvInstallmentsTermsAndConditions;
      AppCompatTextView tvInstallmentsTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentsTermsAndConditions == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed. A wrong root type with every
      // child present throws ClassCastException. A missing child is still reported first, as a
      // NullPointerException.
      return new IncludeCheckoutInstallmentDetailsBinding((LinearLayoutCompat) rootView,
          cbInstallmentsTermsAndConditions, llDynamicFields, llTermsContainer, tvInstallmentInfo,
          tvInstallmentName, tvInstallmentTotal, tvInstallmentValue,
          tvInstallmentsTermsAndConditions);
    }
    // getResourceName resolves the last id assigned before the break, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
