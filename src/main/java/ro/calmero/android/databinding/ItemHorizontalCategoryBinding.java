/*
 * Binds the item_horizontal_category layout, a ConstraintLayout root with a ShapeableImageView
 * child and an AppCompatTextView child. The inflate overloads inflate the layout and call bind,
 * which reuses the root as cvHorizontalCategoryItem and finds the two children by id in order.
 * When either child is absent, bind throws a NullPointerException naming that id's resource, so a
 * returned binding has every field set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;

public final class ItemHorizontalCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout cvHorizontalCategoryItem;

  @NonNull
  public final ShapeableImageView ivHorizontalCategoryItem;

  @NonNull
  public final AppCompatTextView tvHorizontalCategoryItem;

  private ItemHorizontalCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvHorizontalCategoryItem,
      @NonNull ShapeableImageView ivHorizontalCategoryItem,
      @NonNull AppCompatTextView tvHorizontalCategoryItem) {
    this.rootView = rootView;
    this.cvHorizontalCategoryItem = cvHorizontalCategoryItem;
    this.ivHorizontalCategoryItem = ivHorizontalCategoryItem;
    this.tvHorizontalCategoryItem = tvHorizontalCategoryItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters here; with attachToParent true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_horizontal_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type raises a
      // ClassCastException even when both children are present.
      ConstraintLayout cvHorizontalCategoryItem = (ConstraintLayout) rootView;

      // If the image is missing, id stays R.id.ivHorizontalCategoryItem and the text view is never
      // looked up.
      id = R.id.ivHorizontalCategoryItem;
      ShapeableImageView ivHorizontalCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontalCategoryItem == null) {
        break missingId;
      }

      id = R.id.tvHorizontalCategoryItem;
      AppCompatTextView tvHorizontalCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalCategoryItem == null) {
        break missingId;
      }

      return new ItemHorizontalCategoryBinding((ConstraintLayout) rootView,
          cvHorizontalCategoryItem, ivHorizontalCategoryItem, tvHorizontalCategoryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
