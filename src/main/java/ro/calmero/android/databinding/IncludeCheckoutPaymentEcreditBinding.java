/*
 * Wraps the include_checkout_payment_ecredit layout, whose root is the RecyclerView itself,
 * exposed again as rvInstallmentGroup. bind needs no id lookups, only a null check and casts.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class IncludeCheckoutPaymentEcreditBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvInstallmentGroup;

  private IncludeCheckoutPaymentEcreditBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvInstallmentGroup) {
    this.rootView = rootView;
    this.rvInstallmentGroup = rvInstallmentGroup;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckoutPaymentEcreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckoutPaymentEcreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_checkout_payment_ecredit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckoutPaymentEcreditBinding bind(@NonNull View rootView) {
    // No lookup runs here that could fail on a null root. Without this check, a null root would
    // pass both casts, and the binding would hold null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView. A root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView rvInstallmentGroup = (RecyclerView) rootView;

    return new IncludeCheckoutPaymentEcreditBinding((RecyclerView) rootView, rvInstallmentGroup);
  }
}
