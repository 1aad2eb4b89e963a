/*
 * Gives typed access to the views of the item_product_details_wallet layout. inflate builds the
 * view tree from that layout and passes it to bind. bind looks up seven required child views by id
 * and hands them, with the root cast to FrameLayout, to the private constructor. Callers then
 * reach the views through the public final fields and the tree through getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewBudgetWallet;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewInstallmentWallet;

public final class ItemProductDetailsWalletBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, and every other field points into its
   * subtree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivWallet;

  @NonNull
  public final AppCompatImageView tvBudgetValue;

  @NonNull
  public final ViewBudgetWallet viewBudgetWallet;

  @NonNull
  public final ViewInstallmentWallet viewRecWalletInstallment;

  @NonNull
  public final ViewInstallmentWallet viewWalletInstallment;

  private ItemProductDetailsWalletBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardContainer, @NonNull View divider, @NonNull AppCompatImageView ivWallet,
      @NonNull AppCompatImageView tvBudgetValue, @NonNull ViewBudgetWallet viewBudgetWallet,
      @NonNull ViewInstallmentWallet viewRecWalletInstallment,
      @NonNull ViewInstallmentWallet viewWalletInstallment) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.divider = divider;
    this.ivWallet = ivWallet;
    this.tvBudgetValue = tvBudgetValue;
    this.viewBudgetWallet = viewBudgetWallet;
    this.viewRecWalletInstallment = viewRecWalletInstallment;
    this.viewWalletInstallment = viewWalletInstallment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the root element's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. false stops the
    // inflater from attaching, so the returned view is always the layout root itself, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_product_details_wallet, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in this fixed order and stop at the first absent view. For example, if both
    // divider and ivWallet are missing, the loop breaks after the divider check and the message
    // names divider only.
    missingId: {
      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tvBudgetValue;
      AppCompatImageView tvBudgetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetValue == null) {
        break missingId;
      }

      id = R.id.viewBudgetWallet;
      ViewBudgetWallet viewBudgetWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewBudgetWallet == null) {
        break missingId;
      }

      id = R.id.viewRecWalletInstallment;
      ViewInstallmentWallet viewRecWalletInstallment = ViewBindings.findChildViewById(rootView, id);
      if (viewRecWalletInstallment == null) {
        break missingId;
      }

      id = R.id.viewWalletInstallment;
      ViewInstallmentWallet viewWalletInstallment = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletInstallment == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; otherwise a
      // ClassCastException is thrown even though every child was found.
      return new ItemProductDetailsWalletBinding((FrameLayout) rootView, cardContainer, divider,
          ivWallet, tvBudgetValue, viewBudgetWallet, viewRecWalletInstallment,
          viewWalletInstallment);
    }
    // This is reached only through break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
