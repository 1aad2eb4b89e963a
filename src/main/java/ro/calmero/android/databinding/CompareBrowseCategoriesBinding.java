/*
 * Binds the compare browse-categories layout: a category list and three FontTextViews under a
 * LinearLayout root, returned as final fields. Lookups stop at the first missing id, which is
 * reported in a NullPointerException. Once one lookup fails, the later views are never searched.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class CompareBrowseCategoriesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which is typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final FontTextView tvCategoriesTitle;

  @NonNull
  public final FontTextView tvCategoryChild;

  @NonNull
  public final FontTextView tvProductsTitle;

  private CompareBrowseCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewCategories, @NonNull FontTextView tvCategoriesTitle,
      @NonNull FontTextView tvCategoryChild, @NonNull FontTextView tvProductsTitle) {
    this.rootView = rootView;
    this.recyclerViewCategories = recyclerViewCategories;
    this.tvCategoriesTitle = tvCategoriesTitle;
    this.tvCategoryChild = tvCategoryChild;
    this.tvProductsTitle = tvProductsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompareBrowseCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompareBrowseCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes null here, so the root is inflated without parent layout
    // params and left unattached.
    View root = inflater.inflate(R.layout.compare_browse_categories, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompareBrowseCategoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.recycler_view_categories;
      // If the view with this id is not a RecyclerView, the assignment throws ClassCastException
      // before the null check runs.
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.tv_categories_title;
      FontTextView tvCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.tv_category_child;
      FontTextView tvCategoryChild = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryChild == null) {
        break missingId;
      }

      id = R.id.tv_products_title;
      FontTextView tvProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsTitle == null) {
        break missingId;
      }

      // This cast demands a LinearLayout as the layout root.
      return new CompareBrowseCategoriesBinding((LinearLayout) rootView, recyclerViewCategories,
          tvCategoriesTitle, tvCategoryChild, tvProductsTitle);
    }
    // For example, if only tv_products_title is missing, id was last set to it and the message
    // ends with ":id/tv_products_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
