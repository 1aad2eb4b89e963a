/*
 * Binds the modal installment summary layout: two LinearLayoutCompat containers, four text views,
 * a divider and a ViewPaymentPromo, all under a LinearLayoutCompat root. inflate builds the tree
 * and hands it to bind. bind resolves eight children in a fixed order and builds the binding, or
 * throws naming the first missing id. Unlike the simpler installment info binding, it also
 * requires the summary container, the notification text and the promo view, so a layout lacking
 * any of these fails at bind time.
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
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentPromo;

public final class IncludePaymentSliceInfoModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llInstallments;

  @NonNull
  public final LinearLayoutCompat llSummary;

  @NonNull
  public final AppCompatTextView tvBudgetDescription;

  @NonNull
  public final AppCompatTextView tvSummaryDescription;

  @NonNull
  public final AppCompatTextView tvSummaryNotification;

  @NonNull
  public final AppCompatTextView tvTimetable;

  /**
   * A plain View, so the lookup accepts any view type with this id.
   */
  @NonNull
  public final View viewDivider;

  /**
   * A custom view type from the checkout payment components package, found like the others by its
   * id among the root's descendants.
   */
  @NonNull
  public final ViewPaymentPromo viewPromo;

  private IncludePaymentSliceInfoModalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llInstallments, @NonNull LinearLayoutCompat llSummary,
      @NonNull AppCompatTextView tvBudgetDescription,
      @NonNull AppCompatTextView tvSummaryDescription,
      @NonNull AppCompatTextView tvSummaryNotification, @NonNull AppCompatTextView tvTimetable,
      @NonNull View viewDivider, @NonNull ViewPaymentPromo viewPromo) {
    this.rootView = rootView;
    this.llInstallments = llInstallments;
    this.llSummary = llSummary;
    this.tvBudgetDescription = tvBudgetDescription;
    this.tvSummaryDescription = tvSummaryDescription;
    this.tvSummaryNotification = tvSummaryNotification;
    this.tvTimetable = tvTimetable;
    this.viewDivider = viewDivider;
    this.viewPromo = viewPromo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentSliceInfoModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentSliceInfoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the parent only provides layout params. When attachToParent
    // is true, addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_payment_slice_info_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentSliceInfoModalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups run in the order llInstallments, llSummary, tvBudgetDescription,
    // tvSummaryDescription, tvSummaryNotification, tvTimetable, viewDivider, viewPromo. The first
    // null leaves this block with id still naming it, so if tvSummaryNotification and viewPromo
    // were both missing, only tvSummaryNotification is reported.
    missingId: {
      id = R.id.llInstallments;
      LinearLayoutCompat llInstallments = ViewBindings.findChildViewById(rootView, id);
      if (llInstallments == null) {
        break missingId;
      }

      id = R.id.llSummary;
      LinearLayoutCompat llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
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

      id = R.id.tvSummaryNotification;
      AppCompatTextView tvSummaryNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryNotification == null) {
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

      id = R.id.viewPromo;
      ViewPaymentPromo viewPromo = ViewBindings.findChildViewById(rootView, id);
      if (viewPromo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, even after every child
      // was found.
      return new IncludePaymentSliceInfoModalBinding((LinearLayoutCompat) rootView, llInstallments,
          llSummary, tvBudgetDescription, tvSummaryDescription, tvSummaryNotification, tvTimetable,
          viewDivider, viewPromo);
    }
    // Reached only through a break, and maps the stored id to its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
