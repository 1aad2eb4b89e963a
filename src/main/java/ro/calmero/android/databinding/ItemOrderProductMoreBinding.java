/*
 * Binds a layout made of a single AppCompatTextView, which is both the root and the tvMore field;
 * bind only checks for null and casts, with no ID lookups.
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

public final class ItemOrderProductMoreBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvMore;

  private ItemOrderProductMoreBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the text view has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true then adds it through addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_order_product_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AppCompatTextView throws ClassCastException; otherwise root and
    // tvMore are the same object.
    AppCompatTextView tvMore = (AppCompatTextView) rootView;

    return new ItemOrderProductMoreBinding((AppCompatTextView) rootView, tvMore);
  }
}
