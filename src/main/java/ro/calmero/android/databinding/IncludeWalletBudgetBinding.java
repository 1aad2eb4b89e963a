/*
 * Binds the wallet budget layout, a CardView root with a text used as the budget button, a chevron
 * image, a wallet image and the budget value text. bind searches the four children by id under the
 * root, while cardSummaryContainer is not searched but taken as the root itself. Both inflate
 * overloads finish in bind, and a missing child stops it with a NullPointerException naming the
 * first absent id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeWalletBudgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView budgetBtn;

  /**
   * Same object as rootView and getRoot(); changes made through one are seen through the other.
   */
  @NonNull
  public final CardView cardSummaryContainer;

  @NonNull
  public final AppCompatImageView ivBudgetChevron;

  @NonNull
  public final AppCompatImageView ivWallet;

  @NonNull
  public final AppCompatTextView tvBudgetValue;

  private IncludeWalletBudgetBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView budgetBtn, @NonNull CardView cardSummaryContainer,
      @NonNull AppCompatImageView ivBudgetChevron, @NonNull AppCompatImageView ivWallet,
      @NonNull AppCompatTextView tvBudgetValue) {
    this.rootView = rootView;
    this.budgetBtn = budgetBtn;
    this.cardSummaryContainer = cardSummaryContainer;
    this.ivBudgetChevron = ivBudgetChevron;
    this.ivWallet = ivWallet;
    this.tvBudgetValue = tvBudgetValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWalletBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWalletBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; the view is attached by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_wallet_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWalletBudgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every break follows an assignment to id, so the code after the block reports the id of the
    // lookup that failed.
    missingId: {
      id = R.id.budgetBtn;
      AppCompatTextView budgetBtn = ViewBindings.findChildViewById(rootView, id);
      if (budgetBtn == null) {
        break missingId;
      }

      // Taking the root for cardSummaryContainer sits between lookups but never breaks out; a
      // non-CardView root fails here with ClassCastException after budgetBtn was found.
      CardView cardSummaryContainer = (CardView) rootView;

      id = R.id.ivBudgetChevron;
      AppCompatImageView ivBudgetChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivBudgetChevron == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tvBudgetValue;
      AppCompatTextView tvBudgetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetValue == null) {
        break missingId;
      }

      // Root appears twice in the call: as rootView and as cardSummaryContainer.
      return new IncludeWalletBudgetBinding((CardView) rootView, budgetBtn, cardSummaryContainer,
          ivBudgetChevron, ivWallet, tvBudgetValue);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
