/*
 * Binds the item_product_compare layout: a ConstraintLayout root holding a delete icon and a
 * shaped picture view. inflate builds the tree, optionally attaches it, and calls bind. bind
 * resolves both children by ID beneath the root and wraps them in an immutable holder. The holder
 * throws as soon as one is missing, so the fields are never null once it exists.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;

public final class ItemProductCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Delete icon, an AppCompatImageView, which must be that type or a subclass for the lookup
   * result to fit.
   */
  @NonNull
  public final AppCompatImageView ivCompareDelete;

  /**
   * Picture view from the Material library's ShapeableImageView type.
   */
  @NonNull
  public final ShapeableImageView ivComparePicture;

  private ItemProductCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCompareDelete, @NonNull ShapeableImageView ivComparePicture) {
    this.rootView = rootView;
    this.ivCompareDelete = ivCompareDelete;
    this.ivComparePicture = ivComparePicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent's layout params and never attaches. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_product_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCompareBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The delete icon is looked up before the picture. If both are missing, the exception names
    // ivCompareDelete, and ivComparePicture is not searched.
    missingId: {
      id = R.id.ivCompareDelete;
      AppCompatImageView ivCompareDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCompareDelete == null) {
        break missingId;
      }

      id = R.id.ivComparePicture;
      ShapeableImageView ivComparePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivComparePicture == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ItemProductCompareBinding((ConstraintLayout) rootView, ivCompareDelete,
          ivComparePicture);
    }
    // The id variable holds the last ID tried, which is the one that was not found, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
