/*
 * Binds the cart coin voucher pill: a LinearLayoutCompat root holding an apply text view, an icon
 * and a label. inflate creates the root detached, attaches it through addView if asked, and then
 * bind resolves btnApply, icIcon and tvLabel in that order before casting the root. A missing
 * child produces a NullPointerException naming the first absent ID, so the constructor only ever
 * receives non-null views.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeCoinVoucherCartPillBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as AppCompatTextView rather than a button, so a view of another type under this ID fails
   * with ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final AppCompatImageView icIcon;

  @NonNull
  public final AppCompatTextView tvLabel;

  private IncludeCoinVoucherCartPillBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnApply, @NonNull AppCompatImageView icIcon,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.icIcon = icIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCoinVoucherCartPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root proper layout params without adding it;
   * addView then attaches it only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static IncludeCoinVoucherCartPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_coin_voucher_cart_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCoinVoucherCartPillBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookup order decides which ID is reported: if icIcon and tvLabel are both missing, the
    // message names icIcon, because the break happens there first.
    missingId: {
      id = R.id.btnApply;
      AppCompatTextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.icIcon;
      AppCompatImageView icIcon = ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat lets getRoot return the concrete type; a root of another
      // type throws ClassCastException here.
      return new IncludeCoinVoucherCartPillBinding((LinearLayoutCompat) rootView, btnApply, icIcon,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
