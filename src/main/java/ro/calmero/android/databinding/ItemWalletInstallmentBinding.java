/*
 * Binds the wallet installment row: a vertical layout root holding a card, a title, an action
 * button and three payment info views. inflate creates the layout and delegates to bind. bind
 * finds each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The root is bound twice, as the private root and as the public
 * parentWalletInstallment field, so both always refer to the same layout.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentBnpl2Info;
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentSlice12Info;
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentSliceInfo;

public final class ItemWalletInstallmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPaymentBnpl2Info bnpl2InfoView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final CardView cvWalletInstallment;

  /**
   * Same object as rootView; bind fills it with a cast rather than an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat parentWalletInstallment;

  @NonNull
  public final ViewPaymentSlice12Info slice12InfoView;

  @NonNull
  public final ViewPaymentSliceInfo sliceInfoView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemWalletInstallmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPaymentBnpl2Info bnpl2InfoView, @NonNull AppCompatButton btnAction,
      @NonNull CardView cvWalletInstallment, @NonNull LinearLayoutCompat parentWalletInstallment,
      @NonNull ViewPaymentSlice12Info slice12InfoView, @NonNull ViewPaymentSliceInfo sliceInfoView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bnpl2InfoView = bnpl2InfoView;
    this.btnAction = btnAction;
    this.cvWalletInstallment = cvWalletInstallment;
    this.parentWalletInstallment = parentWalletInstallment;
    this.slice12InfoView = slice12InfoView;
    this.sliceInfoView = sliceInfoView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new layout rather than the parent. The later
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletInstallmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id holding that child's id. Success returns from inside
    // the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.bnpl2InfoView;
      ViewPaymentBnpl2Info bnpl2InfoView = ViewBindings.findChildViewById(rootView, id);
      if (bnpl2InfoView == null) {
        break missingId;
      }

      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cvWalletInstallment;
      CardView cvWalletInstallment = ViewBindings.findChildViewById(rootView, id);
      if (cvWalletInstallment == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated; this step cannot break, and the next
      // assignment overwrites id before any later check. The cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      LinearLayoutCompat parentWalletInstallment = (LinearLayoutCompat) rootView;

      id = R.id.slice12InfoView;
      ViewPaymentSlice12Info slice12InfoView = ViewBindings.findChildViewById(rootView, id);
      if (slice12InfoView == null) {
        break missingId;
      }

      id = R.id.sliceInfoView;
      ViewPaymentSliceInfo sliceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (sliceInfoView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWalletInstallmentBinding((LinearLayoutCompat) rootView, bnpl2InfoView,
          btnAction, cvWalletInstallment, parentWalletInstallment, slice12InfoView, sliceInfoView,
          tvTitle);
    }
    // getResourceName turns the integer id into a "package:type/entry" name for the message; for
    // example, if only the title is missing, the name ends in "id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
