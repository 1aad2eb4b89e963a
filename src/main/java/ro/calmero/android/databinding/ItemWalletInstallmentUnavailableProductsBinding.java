/*
 * Binds a card that holds a RecyclerView and a disclaimer text view. inflate builds the card and
 * hands it to bind, and bind can also wrap a view inflated elsewhere. Both children are required,
 * so bind either returns a complete binding or throws a NullPointerException naming the absent id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemWalletInstallmentUnavailableProductsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvUnavailableProducts;

  @NonNull
  public final AppCompatTextView tvDisclaimerMessage;

  private ItemWalletInstallmentUnavailableProductsBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvUnavailableProducts,
      @NonNull AppCompatTextView tvDisclaimerMessage) {
    this.rootView = rootView;
    this.rvUnavailableProducts = rvUnavailableProducts;
    this.tvDisclaimerMessage = tvDisclaimerMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletInstallmentUnavailableProductsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletInstallmentUnavailableProductsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the card as the returned view while the parent still
    // shapes its layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_installment_unavailable_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletInstallmentUnavailableProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked first, so if both children are missing the error names
      // rvUnavailableProducts, not the disclaimer.
      id = R.id.rvUnavailableProducts;
      RecyclerView rvUnavailableProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvUnavailableProducts == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerMessage;
      AppCompatTextView tvDisclaimerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerMessage == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new ItemWalletInstallmentUnavailableProductsBinding((CardView) rootView,
          rvUnavailableProducts, tvDisclaimerMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
