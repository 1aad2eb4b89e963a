/*
 * Binds the item_ecredit_installment_rate layout, whose single view is an AppCompatTextView root,
 * so the binding holds only that root. inflate inflates without attaching, adds the root to the
 * parent when asked, and passes the result to bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemEcreditInstallmentRateBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemEcreditInstallmentRateBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcreditInstallmentRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcreditInstallmentRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ecredit_installment_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcreditInstallmentRateBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at runtime, so this check makes a null
    // root fail with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; the cast fails with ClassCastException for any other root type.
    return new ItemEcreditInstallmentRateBinding((AppCompatTextView) rootView);
  }
}
