/*
 * Binds the item_ecredit_installment_rate_list layout, a ConstraintLayout root with a RecyclerView
 * and a FontTextView label. inflate inflates without attaching, optionally adds the root to the
 * parent, then calls bind. bind looks up the RecyclerView first and the label second, and throws
 * with the name of the first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemEcreditInstallmentRateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RecyclerView; if the view with this id is another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RecyclerView spinnerEcreditInstallment;

  @NonNull
  public final FontTextView tvEcreditInstallmentLabel;

  private ItemEcreditInstallmentRateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView spinnerEcreditInstallment,
      @NonNull FontTextView tvEcreditInstallmentLabel) {
    this.rootView = rootView;
    this.spinnerEcreditInstallment = spinnerEcreditInstallment;
    this.tvEcreditInstallmentLabel = tvEcreditInstallmentLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcreditInstallmentRateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcreditInstallmentRateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent requires a non-null parent; during inflation the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_ecredit_installment_rate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcreditInstallmentRateListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // When both views are absent, only R.id.spinnerEcreditInstallment is reported, because the
    // search stops at the first gap.
    missingId: {
      id = R.id.spinnerEcreditInstallment;
      RecyclerView spinnerEcreditInstallment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEcreditInstallment == null) {
        break missingId;
      }

      id = R.id.tvEcreditInstallmentLabel;
      FontTextView tvEcreditInstallmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEcreditInstallmentLabel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemEcreditInstallmentRateListBinding((ConstraintLayout) rootView,
          spinnerEcreditInstallment, tvEcreditInstallmentLabel);
    }
    // Resolves the numeric id left by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
