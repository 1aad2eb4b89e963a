/*
 * Binds the benefit icon and benefit text of the product genius benefit layout, whose root must be
 * a ConstraintLayout. Both inflate overloads end in bind, which finds the two views by id and
 * throws a NullPointerException naming the first one absent.
 */
package ro.calmero.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressLint("NonConstantResourceId")
public final class ViewProductGeniusBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBenefit;

  @NonNull
  public final AppCompatTextView tvBenefit;

  private ViewProductGeniusBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBenefit, @NonNull AppCompatTextView tvBenefit) {
    this.rootView = rootView;
    this.ivBenefit = ivBenefit;
    this.tvBenefit = tvBenefit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductGeniusBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attachToParent false, so the root is returned detached and its
    // root-element layout_ attributes are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductGeniusBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's type supply the root's LayoutParams
    // before the optional addView below.
    View root = inflater.inflate(R.layout.view_product_genius_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductGeniusBenefitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // ivBenefit is checked before tvBenefit, so when both are missing the error names ivBenefit.
    missingId: {
      id = R.id.ivBenefit;
      AppCompatImageView ivBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      AppCompatTextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
      // element is of another type.
      return new ViewProductGeniusBenefitBinding((ConstraintLayout) rootView, ivBenefit,
          tvBenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
