/*
 * Binds the wallet info layout, whose root is a LinearLayoutCompat, giving typed access to its
 * logo, installments container, three text views and a divider. Creation goes through inflate,
 * which passes the new tree to bind. bind checks six children in order and throws naming the first
 * absent one. The constructor only stores the references, so every field holds whatever bind
 * resolved.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludePaymentSlice12InfoWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llInstallments;

  @NonNull
  public final AppCompatTextView tvBudgetDescription;

  @NonNull
  public final AppCompatTextView tvSummaryDescription;

  @NonNull
  public final AppCompatTextView tvTimetable;

  /**
   * Typed as a plain View, so any view carrying this id satisfies the lookup without a
   * widget-specific type.
   */
  @NonNull
  public final View viewDivider;

  private IncludePaymentSlice12InfoWalletBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayoutCompat llInstallments,
      @NonNull AppCompatTextView tvBudgetDescription,
      @NonNull AppCompatTextView tvSummaryDescription, @NonNull AppCompatTextView tvTimetable,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llInstallments = llInstallments;
    this.tvBudgetDescription = tvBudgetDescription;
    this.tvSummaryDescription = tvSummaryDescription;
    this.tvTimetable = tvTimetable;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentSlice12InfoWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentSlice12InfoWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added by addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.include_payment_slice_12_info_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentSlice12InfoWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each child's id is stored before its lookup so the failure path can name it. If, for
    // example, only tvTimetable were missing, the four earlier lookups pass and the exception
    // reports tvTimetable.
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llInstallments;
      LinearLayoutCompat llInstallments = ViewBindings.findChildViewById(rootView, id);
      if (llInstallments == null) {
        break missingId;
      }

      id = R.id.tvBudgetDescription;
      AppCompatTextView tvBudgetDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetDescription == null) {
        break missingId;
      }

      id = R.id.tvSummaryDescription;
      AppCompatTextView tvSummaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDescription == null) {
        break missingId;
      }

      id = R.id.tvTimetable;
      AppCompatTextView tvTimetable = ViewBindings.findChildViewById(rootView, id);
      if (tvTimetable == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayoutCompat, or it throws
      // ClassCastException.
      return new IncludePaymentSlice12InfoWalletBinding((LinearLayoutCompat) rootView, ivLogo,
          llInstallments, tvBudgetDescription, tvSummaryDescription, tvTimetable, viewDivider);
    }
    // Reached only when a lookup breaks out, and converts the failing numeric id into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
