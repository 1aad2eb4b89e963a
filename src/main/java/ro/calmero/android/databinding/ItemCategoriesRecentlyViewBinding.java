/*
 * Binds the recently-viewed section to typed fields: a RelativeLayout root with a divider, a
 * delete-all icon, a category list and a heading text. The inflate overloads create the tree and
 * delegate to bind, which resolves the four children by id in declaration order. The first missing
 * child ends the search and produces a NullPointerException with its resource name; otherwise a
 * binding holding all four is returned.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCategoriesRecentlyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivDeleteAllCategories;

  /**
   * List of recently viewed categories; the view with this id must be a RecyclerView in the
   * layout.
   */
  @NonNull
  public final RecyclerView rvRecentlyViewedCategories;

  @NonNull
  public final AppCompatTextView tvRecentlyViewedNew;

  private ItemCategoriesRecentlyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView ivDeleteAllCategories,
      @NonNull RecyclerView rvRecentlyViewedCategories,
      @NonNull AppCompatTextView tvRecentlyViewedNew) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDeleteAllCategories = ivDeleteAllCategories;
    this.rvRecentlyViewedCategories = rvRecentlyViewedCategories;
    this.tvRecentlyViewedNew = tvRecentlyViewedNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesRecentlyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesRecentlyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_categories_recently_view, parent, false);
    // attachToParent true requires a non-null parent. The one-argument inflate always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesRecentlyViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // id is set before each lookup so that, after a break, it still identifies the view that was
    // not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivDeleteAllCategories;
      AppCompatImageView ivDeleteAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAllCategories == null) {
        break missingId;
      }

      id = R.id.rvRecentlyViewedCategories;
      RecyclerView rvRecentlyViewedCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentlyViewedCategories == null) {
        break missingId;
      }

      id = R.id.tvRecentlyViewedNew;
      AppCompatTextView tvRecentlyViewedNew = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyViewedNew == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast fails otherwise, even with every child
      // present.
      return new ItemCategoriesRecentlyViewBinding((RelativeLayout) rootView, divider,
          ivDeleteAllCategories, rvRecentlyViewedCategories, tvRecentlyViewedNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
