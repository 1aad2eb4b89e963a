/*
 * Binds include_product_sticky_wallet, a ConstraintLayout root with one image and two texts, to
 * typed fields. inflate produces the tree and passes it to bind. bind verifies all three children
 * by id before building the immutable holder, and a missing child stops binding with a
 * NullPointerException naming it.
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

public final class IncludeProductStickyWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivANext;

  @NonNull
  public final AppCompatTextView tvStickyWalletInstallments;

  @NonNull
  public final AppCompatTextView tvStickyWalletInstallmentsProvider;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private IncludeProductStickyWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivANext,
      @NonNull AppCompatTextView tvStickyWalletInstallments,
      @NonNull AppCompatTextView tvStickyWalletInstallmentsProvider) {
    this.rootView = rootView;
    this.ivANext = ivANext;
    this.tvStickyWalletInstallments = tvStickyWalletInstallments;
    this.tvStickyWalletInstallmentsProvider = tvStickyWalletInstallmentsProvider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductStickyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductStickyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root rather than the parent. The
    // parent only provides layout parameters.
    View root = inflater.inflate(R.layout.include_product_sticky_wallet, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductStickyWalletBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // id is written before every lookup, so a break leaves it naming the missing child, in the
    // order ivANext, tvStickyWalletInstallments, tvStickyWalletInstallmentsProvider.
    missingId: {
      id = R.id.ivANext;
      AppCompatImageView ivANext = ViewBindings.findChildViewById(rootView, id);
      if (ivANext == null) {
        break missingId;
      }

      id = R.id.tvStickyWalletInstallments;
      AppCompatTextView tvStickyWalletInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyWalletInstallments == null) {
        break missingId;
      }

      id = R.id.tvStickyWalletInstallmentsProvider;
      AppCompatTextView tvStickyWalletInstallmentsProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyWalletInstallmentsProvider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new IncludeProductStickyWalletBinding((ConstraintLayout) rootView, ivANext,
          tvStickyWalletInstallments, tvStickyWalletInstallmentsProvider);
    }
    // Example: with ivANext found but tvStickyWalletInstallments absent, id is
    // R.id.tvStickyWalletInstallments, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
