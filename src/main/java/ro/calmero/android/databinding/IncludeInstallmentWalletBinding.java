/*
 * Gives a wallet installment row typed references to a chevron image, three text views and a
 * payment promo view, all beneath a ConstraintLayout root. Callers either call inflate, which
 * creates the tree and optionally attaches it, or call bind on a tree inflated elsewhere. Both
 * paths end in bind, which resolves the five children in a fixed order. Either every field is set
 * or construction fails with an exception, so code holding an instance can use any field without
 * null checks.
 */
package ro.calmero.android.databinding;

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
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentPromo;

public final class IncludeInstallmentWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWalletInstallmentChevron;

  @NonNull
  public final AppCompatTextView tvWalletInstallmentLabel;

  @NonNull
  public final AppCompatTextView tvWalletInstallmentText;

  @NonNull
  public final AppCompatTextView tvWalletInstallmentTitle;

  @NonNull
  public final ViewPaymentPromo viewWalletInstallmentPromo;

  /**
   * The constructor is private, so an instance can only come from bind, after each of the five
   * views has been found non-null.
   */
  private IncludeInstallmentWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWalletInstallmentChevron,
      @NonNull AppCompatTextView tvWalletInstallmentLabel,
      @NonNull AppCompatTextView tvWalletInstallmentText,
      @NonNull AppCompatTextView tvWalletInstallmentTitle,
      @NonNull ViewPaymentPromo viewWalletInstallmentPromo) {
    this.rootView = rootView;
    this.ivWalletInstallmentChevron = ivWalletInstallmentChevron;
    this.tvWalletInstallmentLabel = tvWalletInstallmentLabel;
    this.tvWalletInstallmentText = tvWalletInstallmentText;
    this.tvWalletInstallmentTitle = tvWalletInstallmentTitle;
    this.viewWalletInstallmentPromo = viewWalletInstallmentPromo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInstallmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeInstallmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attachToParent decides whether
    // the view is then added to it.
    View root = inflater.inflate(R.layout.include_installment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeInstallmentWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order chevron, label, text, title, promo. If several views are missing,
    // only the first in that order is reported, because the block is left at the first null.
    missingId: {
      id = R.id.ivWalletInstallmentChevron;
      AppCompatImageView ivWalletInstallmentChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletInstallmentChevron == null) {
        break missingId;
      }

      id = R.id.tvWalletInstallmentLabel;
      AppCompatTextView tvWalletInstallmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletInstallmentLabel == null) {
        break missingId;
      }

      id = R.id.tvWalletInstallmentText;
      AppCompatTextView tvWalletInstallmentText = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletInstallmentText == null) {
        break missingId;
      }

      id = R.id.tvWalletInstallmentTitle;
      AppCompatTextView tvWalletInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.viewWalletInstallmentPromo;
      // findChildViewById returns this view typed as ViewPaymentPromo, so a view of another class
      // under this ID fails with ClassCastException rather than the missing-ID exception.
      ViewPaymentPromo viewWalletInstallmentPromo = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletInstallmentPromo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed, so a root of
      // the wrong type throws ClassCastException instead of the missing-ID exception.
      return new IncludeInstallmentWalletBinding((ConstraintLayout) rootView,
          ivWalletInstallmentChevron, tvWalletInstallmentLabel, tvWalletInstallmentText,
          tvWalletInstallmentTitle, viewWalletInstallmentPromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
