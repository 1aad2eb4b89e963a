/*
 * Binds the item_installment_subgroup layout, a MaterialCardView root holding a RecyclerView and a
 * ViewPaymentPromo. bind takes the card itself as cardContainer and finds the two children by id.
 * It returns a binding only when both exist and otherwise throws with the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentPromo;

public final class ItemInstallmentSubgroupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final RecyclerView rvInstallmentGroup;

  @NonNull
  public final ViewPaymentPromo viewPromo;

  private ItemInstallmentSubgroupBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull RecyclerView rvInstallmentGroup,
      @NonNull ViewPaymentPromo viewPromo) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.rvInstallmentGroup = rvInstallmentGroup;
    this.viewPromo = viewPromo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentSubgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentSubgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the card rather than parent. parent still supplies layout
    // params and is used for addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_installment_subgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentSubgroupBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // cardContainer is the root itself, so it needs no id lookup and sets no id. id is first
      // assigned just below, before any break can happen.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.rvInstallmentGroup;
      RecyclerView rvInstallmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallmentGroup == null) {
        break missingId;
      }

      id = R.id.viewPromo;
      // Checked after the RecyclerView, so when both are missing the error names
      // rvInstallmentGroup.
      ViewPaymentPromo viewPromo = ViewBindings.findChildViewById(rootView, id);
      if (viewPromo == null) {
        break missingId;
      }

      return new ItemInstallmentSubgroupBinding((MaterialCardView) rootView, cardContainer,
          rvInstallmentGroup, viewPromo);
    }
    // getResourceName gives package:type/entry, so the message ends in id/viewPromo when only the
    // promo view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
