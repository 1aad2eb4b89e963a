/*
 * Binds the layout_wallet_installments_summary layout: a ConstraintLayout root with an action
 * button, a card, a wallet icon and four label and value text views. inflate builds the tree and
 * forwards its root to bind. bind first takes the root as bottomBarrier, then looks up the seven
 * children by id in order, throwing with the name of the first one not found. Only when every
 * lookup succeeds does the private constructor store the views in final fields, giving callers one
 * non-null reference per view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * View binding for layout_wallet_installments_summary.xml.
 */
public final class LayoutWalletInstallmentsSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, not a child: bind assigns it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout bottomBarrier;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final CardView cardSummaryContainer;

  @NonNull
  public final AppCompatImageView ivWallet;

  @NonNull
  public final AppCompatTextView tvMyWalletLabel;

  @NonNull
  public final AppCompatTextView tvMyWalletValue;

  @NonNull
  public final AppCompatTextView tvOrderTotalLabel;

  @NonNull
  public final AppCompatTextView tvOrderTotalValue;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * bottomBarrier.
   */
  private LayoutWalletInstallmentsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBarrier, @NonNull AppCompatButton btnAction,
      @NonNull CardView cardSummaryContainer, @NonNull AppCompatImageView ivWallet,
      @NonNull AppCompatTextView tvMyWalletLabel, @NonNull AppCompatTextView tvMyWalletValue,
      @NonNull AppCompatTextView tvOrderTotalLabel, @NonNull AppCompatTextView tvOrderTotalValue) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.btnAction = btnAction;
    this.cardSummaryContainer = cardSummaryContainer;
    this.ivWallet = ivWallet;
    this.tvMyWalletLabel = tvMyWalletLabel;
    this.tvMyWalletValue = tvMyWalletValue;
    this.tvOrderTotalLabel = tvOrderTotalLabel;
    this.tvOrderTotalValue = tvOrderTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletInstallmentsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletInstallmentsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root rather than the parent, while a given
    // parent still shapes its layout params. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_wallet_installments_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletInstallmentsSummaryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error
    int id;
    // A failed lookup breaks out here with id holding that view's id. For example, if
    // tvMyWalletValue is missing, btnAction through tvMyWalletLabel succeed and the message names
    // tvMyWalletValue.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing child is reported.
      ConstraintLayout bottomBarrier = (ConstraintLayout) rootView;

      id = R.id.btnAction;
      // The lookup result is cast to the local's type, so a view of another class under this id
      // throws ClassCastException instead of yielding null.
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cardSummaryContainer;
      CardView cardSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSummaryContainer == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tvMyWalletLabel;
      AppCompatTextView tvMyWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWalletLabel == null) {
        break missingId;
      }

      id = R.id.tvMyWalletValue;
      AppCompatTextView tvMyWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWalletValue == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalLabel;
      AppCompatTextView tvOrderTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalValue;
      AppCompatTextView tvOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalValue == null) {
        break missingId;
      }

      // All seven children were found by this point. The repeated root cast cannot fail, because
      // the same cast already succeeded for bottomBarrier.
      return new LayoutWalletInstallmentsSummaryBinding((ConstraintLayout) rootView,
          bottomBarrier, btnAction, cardSummaryContainer, ivWallet, tvMyWalletLabel,
          tvMyWalletValue, tvOrderTotalLabel, tvOrderTotalValue);
    }
    // Converts the last-tried id to its resource name, so the exception names the absent view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
