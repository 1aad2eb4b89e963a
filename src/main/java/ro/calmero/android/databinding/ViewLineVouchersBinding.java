/*
 * Binds the vouchers line layout, which exposes no child views, only its root. inflate places the
 * layout's views inside a required parent and binds that parent, so getRoot returns the container
 * passed in rather than a view created from the layout.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ViewLineVouchersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLineVouchersBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_line_vouchers, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLineVouchersBinding bind(@NonNull View rootView) {
    // Without this check a null root would be stored, since nothing else here dereferences it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLineVouchersBinding(rootView);
  }
}
