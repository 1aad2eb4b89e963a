/*
 * Binds the item_installment_text_field layout, whose root is a lone AppCompatEditText, so the
 * binding exposes no fields beyond getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemInstallmentTextFieldBinding implements ViewBinding {
  @NonNull
  private final AppCompatEditText rootView;

  private ItemInstallmentTextFieldBinding(@NonNull AppCompatEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the edit text itself is returned and passed to bind. addView attaches it
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_installment_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentTextFieldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no id lookups, and a root of another view class throws ClassCastException on this
    // cast.
    return new ItemInstallmentTextFieldBinding((AppCompatEditText) rootView);
  }
}
