/*
 * Binds the manufacturer-models predecessor item, a layout made of a single AppCompatTextView.
 * Because that text view is the root, bind does no id lookup: it casts the passed view and stores
 * it both as the root and as tvDescription, so both fields reference the same object.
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

public final class ItemProductDetailsManufacturerModelsPredecessorBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ItemProductDetailsManufacturerModelsPredecessorBinding(
      @NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsManufacturerModelsPredecessorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the text view is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsManufacturerModelsPredecessorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.item_product_details_manufacturer_models_predecessor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsManufacturerModelsPredecessorBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a NullPointerException named rootView
    // before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not an AppCompatTextView. No child search
    // is done because the description text is the root itself.
    AppCompatTextView tvDescription = (AppCompatTextView) rootView;

    return new ItemProductDetailsManufacturerModelsPredecessorBinding((AppCompatTextView) rootView,
        tvDescription);
  }
}
