/*
 * Binds a layout whose only view is the budget wallet widget itself, so the root and the single
 * public field are the same object. inflate builds the layout and passes it to bind. bind does no
 * id lookup, only a null check and a cast.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewBudgetWallet;

public final class ItemWalletBugetBinding implements ViewBinding {
  @NonNull
  private final ViewBudgetWallet rootView;

  @NonNull
  public final ViewBudgetWallet viewBudgetWallet;

  private ItemWalletBugetBinding(@NonNull ViewBudgetWallet rootView,
      @NonNull ViewBudgetWallet viewBudgetWallet) {
    this.rootView = rootView;
    this.viewBudgetWallet = viewBudgetWallet;
  }

  @Override
  @NonNull
  public ViewBudgetWallet getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBugetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBugetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_buget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBugetBinding bind(@NonNull View rootView) {
    // With no child lookup to fail on, this check is the only guard before the casts. A root of
    // another class throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewBudgetWallet viewBudgetWallet = (ViewBudgetWallet) rootView;

    return new ItemWalletBugetBinding((ViewBudgetWallet) rootView, viewBudgetWallet);
  }
}
