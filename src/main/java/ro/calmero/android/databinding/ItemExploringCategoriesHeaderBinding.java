/*
 * Binds the item_exploring_categories_header layout, whose root is one AppCompatTextView exposed
 * both as the root and as tvCategoryTitle. bind checks for null and casts; no child lookup runs,
 * so there is no missing-view error.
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

public final class ItemExploringCategoriesHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same view as the private root, so getRoot() and this field refer to one text view.
   */
  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  private ItemExploringCategoriesHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvCategoryTitle) {
    this.rootView = rootView;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploringCategoriesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploringCategoriesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exploring_categories_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploringCategoriesHeaderBinding bind(@NonNull View rootView) {
    // Gives a null root a NullPointerException naming rootView, since the annotation alone does
    // not prevent null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvCategoryTitle;

    // A root that is not an AppCompatTextView throws ClassCastException here.
    tvCategoryTitle = (AppCompatTextView) rootView;


    return new ItemExploringCategoriesHeaderBinding((AppCompatTextView) rootView, tvCategoryTitle);
  }
}
