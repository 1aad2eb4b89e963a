/*
 * Binds a layout whose root is a single text view. The same AppCompatTextView is exposed both as
 * the root and as tvFiscalInformation. inflate creates it and delegates to bind, which only checks
 * for null and casts.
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

public final class ItemAccountFiscalInformationBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvFiscalInformation;

  private ItemAccountFiscalInformationBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvFiscalInformation) {
    this.rootView = rootView;
    this.tvFiscalInformation = tvFiscalInformation;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountFiscalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountFiscalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching happens below and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_account_fiscal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountFiscalInformationBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so null is rejected here with an exception naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException.
    AppCompatTextView tvFiscalInformation = (AppCompatTextView) rootView;

    return new ItemAccountFiscalInformationBinding((AppCompatTextView) rootView,
        tvFiscalInformation);
  }
}
