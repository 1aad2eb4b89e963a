/*
 * Binds a constraint layout with two text views, installment details and a rate label. inflate
 * builds the layout and hands it to bind, which needs both views present and otherwise throws
 * naming the first missing one.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class LayoutInstallmentEcreditDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvInstallmentDetails;

  @NonNull
  public final AppCompatTextView tvInstallmentRateLabel;

  private LayoutInstallmentEcreditDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvInstallmentDetails,
      @NonNull AppCompatTextView tvInstallmentRateLabel) {
    this.rootView = rootView;
    this.tvInstallmentDetails = tvInstallmentDetails;
    this.tvInstallmentRateLabel = tvInstallmentRateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstallmentEcreditDetailsBinding inflate(
      @NonNull LayoutInflater inflater
  ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstallmentEcreditDetailsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Inflating without attaching returns the layout itself instead of the parent. Attaching
    // afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_installment_ecredit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstallmentEcreditDetailsBinding bind(@NonNull View rootView) {
    int id;
    // tvInstallmentDetails is checked before tvInstallmentRateLabel, so if both are absent the
    // error names the details view.
    missingId: {
      id = R.id.tvInstallmentDetails;
      AppCompatTextView tvInstallmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentDetails == null) {
        break missingId;
      }

      id = R.id.tvInstallmentRateLabel;
      AppCompatTextView tvInstallmentRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentRateLabel == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutInstallmentEcreditDetailsBinding((ConstraintLayout) rootView,
          tvInstallmentDetails, tvInstallmentRateLabel);
    }
    // id still holds the child that failed, and getResourceName turns it into a readable
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
