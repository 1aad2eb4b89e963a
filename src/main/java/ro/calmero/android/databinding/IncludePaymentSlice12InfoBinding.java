/*
 * Binds include_payment_slice_12_info, a LinearLayoutCompat root holding a ViewPaymentKycInfo, an
 * installments container and two text views. inflate builds the tree and delegates to bind. bind
 * finds the four children in order and either returns a binding that holds them or throws a
 * NullPointerException naming the first id it did not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentKycInfo;

public final class IncludePaymentSlice12InfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPaymentKycInfo kycInfo;

  @NonNull
  public final LinearLayoutCompat llInstallments;

  @NonNull
  public final AppCompatTextView tvSummaryDescription;

  @NonNull
  public final AppCompatTextView tvTimetable;

  private IncludePaymentSlice12InfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPaymentKycInfo kycInfo, @NonNull LinearLayoutCompat llInstallments,
      @NonNull AppCompatTextView tvSummaryDescription, @NonNull AppCompatTextView tvTimetable) {
    this.rootView = rootView;
    this.kycInfo = kycInfo;
    this.llInstallments = llInstallments;
    this.tvSummaryDescription = tvSummaryDescription;
    this.tvTimetable = tvTimetable;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentSlice12InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentSlice12InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params, and attaching is the separate step
    // below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_payment_slice_12_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentSlice12InfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if kycInfo and llInstallments exist but tvSummaryDescription does not, id equals
    // R.id.tvSummaryDescription at the break, the message names it, and tvTimetable is never
    // searched.
    missingId: {
      id = R.id.kycInfo;
      // The generic result is cast to ViewPaymentKycInfo on assignment. A view with this id that
      // is of another class throws ClassCastException here instead of reaching the missing-id
      // path.
      ViewPaymentKycInfo kycInfo = ViewBindings.findChildViewById(rootView, id);
      if (kycInfo == null) {
        break missingId;
      }

      id = R.id.llInstallments;
      LinearLayoutCompat llInstallments = ViewBindings.findChildViewById(rootView, id);
      if (llInstallments == null) {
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

      // Throws ClassCastException if the root is not a LinearLayoutCompat. This is checked only
      // after all four children were found.
      return new IncludePaymentSlice12InfoBinding((LinearLayoutCompat) rootView, kycInfo,
          llInstallments, tvSummaryDescription, tvTimetable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
