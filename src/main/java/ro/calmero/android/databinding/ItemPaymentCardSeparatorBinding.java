/*
 * Binds the item_payment_card_separator layout, whose root is itself an ImageView, so the binding
 * holds no child views and getRoot hands back that image.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

@SuppressWarnings("all")
public final class ItemPaymentCardSeparatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemPaymentCardSeparatorBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCardSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCardSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root; a non-null parent
    // still supplies layout params, and attaching is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_payment_card_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCardSeparatorBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would give a binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPaymentCardSeparatorBinding((ImageView) rootView);
  }
}
