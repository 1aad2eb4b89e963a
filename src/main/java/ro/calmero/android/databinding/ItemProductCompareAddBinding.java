/*
 * Binds the item_product_compare_add layout, whose only bound view is its CardView root. bind
 * checks for null and casts the root once, then stores that same object both as rootView and as
 * the public cvAddCompareItem field. inflate creates the tree and attaches it only when asked.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemProductCompareAddBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, so changes made through this field and through getRoot act on one
   * card.
   */
  @NonNull
  public final CardView cvAddCompareItem;

  private ItemProductCompareAddBinding(@NonNull CardView rootView,
      @NonNull CardView cvAddCompareItem) {
    this.rootView = rootView;
    this.cvAddCompareItem = cvAddCompareItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCompareAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCompareAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_compare_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCompareAddBinding bind(@NonNull View rootView) {
    // Catches a null root before the cast. A root that is not a CardView throws ClassCastException
    // on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView cvAddCompareItem = (CardView) rootView;

    return new ItemProductCompareAddBinding((CardView) rootView, cvAddCompareItem);
  }
}
