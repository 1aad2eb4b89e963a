/*
 * Binds the item_payment_info_extra_text layout, whose root is a FontEditText with no bound
 * children, so the binding is only a typed handle on that field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontEditText;

@SuppressWarnings("all")
public final class ItemPaymentInfoExtraTextBinding implements ViewBinding {
  @NonNull
  private final FontEditText rootView;

  private ItemPaymentInfoExtraTextBinding(@NonNull FontEditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FontEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentInfoExtraTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentInfoExtraTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it without attaching; attaching
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_payment_info_extra_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentInfoExtraTextBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below, so this check is what rejects it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a FontEditText.
    return new ItemPaymentInfoExtraTextBinding((FontEditText) rootView);
  }
}
