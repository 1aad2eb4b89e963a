/*
 * Wraps the vouchers_item_divider layout, whose root is the only view and may be any View type,
 * since bind stores it without a cast. inflate parses the layout, and bind only checks the root
 * for null.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

/**
 * Binding for the divider row of the vouchers list; the root view is the divider.
 */
public final class VouchersItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VouchersItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VouchersItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VouchersItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vouchers_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VouchersItemDividerBinding bind(@NonNull View rootView) {
    // This is the only validation: without it a null root would be stored and getRoot would return
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new VouchersItemDividerBinding(rootView);
  }
}
