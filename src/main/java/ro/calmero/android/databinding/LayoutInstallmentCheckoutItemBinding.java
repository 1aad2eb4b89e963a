/*
 * Binds an installment option card made of a radio button, a header layout, a logo image, a logos
 * container, title, subtitle and promo texts, and a details view. inflate builds the card and
 * passes it to bind, which also accepts views inflated elsewhere. bind looks up all eight children
 * by id in declaration order and returns only when every one is found. Otherwise it reports the
 * first missing id through a NullPointerException. Callers then reach each child through public
 * final fields that never change after construction.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit.ViewCheckoutInstallmentDetails;

public final class LayoutInstallmentCheckoutItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatRadioButton cbInstallment;

  @NonNull
  public final ConstraintLayout clInstallmentHeader;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ConstraintLayout logosContainer;

  @NonNull
  public final AppCompatTextView tvInstallmentSubTitle;

  @NonNull
  public final AppCompatTextView tvInstallmentTitle;

  @NonNull
  public final AppCompatTextView tvPromoText;

  @NonNull
  public final ViewCheckoutInstallmentDetails viewDetails;

  /**
   * Private, so instances come only from bind, after each child has passed its null check.
   */
  private LayoutInstallmentCheckoutItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatRadioButton cbInstallment,
      @NonNull ConstraintLayout clInstallmentHeader, @NonNull AppCompatImageView ivLogo,
      @NonNull ConstraintLayout logosContainer, @NonNull AppCompatTextView tvInstallmentSubTitle,
      @NonNull AppCompatTextView tvInstallmentTitle, @NonNull AppCompatTextView tvPromoText,
      @NonNull ViewCheckoutInstallmentDetails viewDetails) {
    this.rootView = rootView;
    this.cbInstallment = cbInstallment;
    this.clInstallmentHeader = clInstallmentHeader;
    this.ivLogo = ivLogo;
    this.logosContainer = logosContainer;
    this.tvInstallmentSubTitle = tvInstallmentSubTitle;
    this.tvInstallmentTitle = tvInstallmentTitle;
    this.tvPromoText = tvPromoText;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstallmentCheckoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstallmentCheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, which keeps the card as the
    // returned view. addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_installment_checkout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstallmentCheckoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. With ivLogo and tvPromoText both absent, id is left at
    // R.id.ivLogo after the third step and the error names only ivLogo, so restoring it can
    // surface tvPromoText on the next run.
    missingId: {
      id = R.id.cbInstallment;
      AppCompatRadioButton cbInstallment = ViewBindings.findChildViewById(rootView, id);
      if (cbInstallment == null) {
        break missingId;
      }

      id = R.id.clInstallmentHeader;
      ConstraintLayout clInstallmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (clInstallmentHeader == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.logosContainer;
      ConstraintLayout logosContainer = ViewBindings.findChildViewById(rootView, id);
      if (logosContainer == null) {
        break missingId;
      }

      id = R.id.tvInstallmentSubTitle;
      AppCompatTextView tvInstallmentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentSubTitle == null) {
        break missingId;
      }

      id = R.id.tvInstallmentTitle;
      AppCompatTextView tvInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.tvPromoText;
      AppCompatTextView tvPromoText = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoText == null) {
        break missingId;
      }

      id = R.id.viewDetails;
      ViewCheckoutInstallmentDetails viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // This cast requires the root view to be a MaterialCardView; otherwise it throws
      // ClassCastException.
      return new LayoutInstallmentCheckoutItemBinding((MaterialCardView) rootView, cbInstallment,
          clInstallmentHeader, ivLogo, logosContainer, tvInstallmentSubTitle, tvInstallmentTitle,
          tvPromoText, viewDetails);
    }
    // Resolves the failing id to its "package:type/entry" resource name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
