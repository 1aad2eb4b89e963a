/*
 * Holds the item_card_installment layout: a ConstraintLayout root with tvNumberOfInstallments and
 * tvPricePerMonth. Create it with inflate when a new row is needed, or with bind on a tree that
 * already exists; either way the two text views are found once and kept in final fields. A missing
 * view makes bind throw a NullPointerException with its resource name, and a root that is not a
 * ConstraintLayout makes the cast fail.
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

public final class ItemCardInstallmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNumberOfInstallments;

  @NonNull
  public final AppCompatTextView tvPricePerMonth;

  private ItemCardInstallmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNumberOfInstallments,
      @NonNull AppCompatTextView tvPricePerMonth) {
    this.rootView = rootView;
    this.tvNumberOfInstallments = tvNumberOfInstallments;
    this.tvPricePerMonth = tvPricePerMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardInstallmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if both text views are missing, the error names tvNumberOfInstallments.
      id = R.id.tvNumberOfInstallments;
      AppCompatTextView tvNumberOfInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfInstallments == null) {
        break missingId;
      }

      id = R.id.tvPricePerMonth;
      AppCompatTextView tvPricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerMonth == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null views.
      return new ItemCardInstallmentBinding((ConstraintLayout) rootView, tvNumberOfInstallments,
          tvPricePerMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
