/*
 * Wraps the inflated item_microsite_new_category_picture layout, a CardView holding one image
 * view, so callers can reach both without repeated lookups. Both inflate overloads go through the
 * three-argument one, which inflates without attaching and hands the root to bind. bind finds the
 * image child and builds the instance, or throws with the name of the id it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemMicrositeNewCategoryPictureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to CardView, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivMicrositeNewCategory;

  private ItemMicrositeNewCategoryPictureBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivMicrositeNewCategory) {
    this.rootView = rootView;
    this.ivMicrositeNewCategory = ivMicrositeNewCategory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrositeNewCategoryPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrositeNewCategoryPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while
    // leaving attachment to the addView call below; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_microsite_new_category_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicrositeNewCategoryPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ivMicrositeNewCategory;
      // findChildViewById searches below the root and returns null when no view carries the id,
      // which sends control to the throw after the block.
      AppCompatImageView ivMicrositeNewCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrositeNewCategory == null) {
        break missingId;
      }

      return new ItemMicrositeNewCategoryPictureBinding((CardView) rootView, ivMicrositeNewCategory
          );
    }
    // getResourceName gives a name of the form package:id/entry, so a missing image yields a
    // message ending in id/ivMicrositeNewCategory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
