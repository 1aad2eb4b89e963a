/*
 * Binds a recently-viewed category row, holding a delete icon and a category text, to typed
 * fields. Both inflate overloads hand the new view to bind. bind looks up the two children by id
 * and throws a NullPointerException naming the first one absent; otherwise it returns a binding
 * holding them with the ConstraintLayout root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCategoriesRecentlyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Icon found under R.id.icDeleteCategory; it must be an AppCompatImageView in the layout.
   */
  @NonNull
  public final AppCompatImageView icDeleteCategory;

  @NonNull
  public final AppCompatTextView tvCategoryViewed;

  private ItemCategoriesRecentlyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icDeleteCategory, @NonNull AppCompatTextView tvCategoryViewed) {
    this.rootView = rootView;
    this.icDeleteCategory = icDeleteCategory;
    this.tvCategoryViewed = tvCategoryViewed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesRecentlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesRecentlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets the inflater build layout params from it,
    // and the root keeps them when added to that parent.
    View root = inflater.inflate(R.layout.item_categories_recently_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesRecentlyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.icDeleteCategory;
      AppCompatImageView icDeleteCategory = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryViewed;
      AppCompatTextView tvCategoryViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryViewed == null) {
        break missingId;
      }

      // Only reached after both lookups return non-null, so the constructor never receives null
      // children.
      return new ItemCategoriesRecentlyItemBinding((ConstraintLayout) rootView, icDeleteCategory,
          tvCategoryViewed);
    }
    // Example: if the icon exists but tvCategoryViewed does not, the second break leaves id at
    // R.id.tvCategoryViewed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
