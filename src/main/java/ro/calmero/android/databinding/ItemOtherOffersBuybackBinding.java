/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, so the
 * parent itself becomes the binding root and is kept as a plain View. The only inflate overload
 * therefore demands a parent, adds the layout to it, then binds the check box and chevron image
 * found under that parent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemOtherOffersBuybackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox cbBuyBack;

  @NonNull
  public final AppCompatImageView ivBudgetChevron;

  private ItemOtherOffersBuybackBinding(@NonNull View rootView,
      @NonNull AppCompatCheckBox cbBuyBack, @NonNull AppCompatImageView ivBudgetChevron) {
    this.rootView = rootView;
    this.cbBuyBack = cbBuyBack;
    this.ivBudgetChevron = ivBudgetChevron;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherOffersBuybackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected early because the parent is the root that the binding wraps.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so this binding cannot
    // produce a detached view.
    inflater.inflate(R.layout.item_other_offers_buyback, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemOtherOffersBuybackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cbBuyBack;
      AppCompatCheckBox cbBuyBack = ViewBindings.findChildViewById(rootView, id);
      if (cbBuyBack == null) {
        break missingId;
      }

      id = R.id.ivBudgetChevron;
      AppCompatImageView ivBudgetChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivBudgetChevron == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a plain View, whatever the parent's type.
      return new ItemOtherOffersBuybackBinding(rootView, cbBuyBack, ivBudgetChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
