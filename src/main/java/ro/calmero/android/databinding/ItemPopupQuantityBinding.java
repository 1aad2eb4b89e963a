/*
 * Binds the item_popup_quantity layout, whose root is an AppCompatTextView that bind also stores
 * as tvPopupQuantity, so getRoot and tvPopupQuantity return the same object.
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

@SuppressWarnings("all")
public final class ItemPopupQuantityBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvPopupQuantity;

  private ItemPopupQuantityBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvPopupQuantity) {
    this.rootView = rootView;
    this.tvPopupQuantity = tvPopupQuantity;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The AppCompatTextView root is returned because attachToRoot is false; addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_popup_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupQuantityBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made; the root view is reused as this field, so both fields hold one instance.
    AppCompatTextView tvPopupQuantity = (AppCompatTextView) rootView;

    return new ItemPopupQuantityBinding((AppCompatTextView) rootView, tvPopupQuantity);
  }
}
