/*
 * Wraps a RelativeLayout section that lists recently viewed categories, exposing a delete-all
 * image, a RecyclerView of categories and a heading text view. inflate builds the layout from its
 * resource and passes the root to bind. bind looks up all three children by id and builds the
 * binding, and it can also be called on its own for a view inflated elsewhere from the same
 * layout. A returned binding has every field set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FMediumTextView;

public final class RecentlyViewedCategoriesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final RecyclerView rvRecentlyViewedCategories;

  @NonNull
  public final FMediumTextView tvRecentlyViewed;

  private RecentlyViewedCategoriesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteAll, @NonNull RecyclerView rvRecentlyViewedCategories,
      @NonNull FMediumTextView tvRecentlyViewed) {
    this.rootView = rootView;
    this.ivDeleteAll = ivDeleteAll;
    this.rvRecentlyViewedCategories = rvRecentlyViewedCategories;
    this.tvRecentlyViewed = tvRecentlyViewed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyViewedCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyViewedCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false applies the parent's layout params without attaching. Attachment is
    // done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recently_viewed_categories_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyViewedCategoriesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.ivDeleteAll;
      ImageView ivDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.rvRecentlyViewedCategories;
      RecyclerView rvRecentlyViewedCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentlyViewedCategories == null) {
        break missingId;
      }

      id = R.id.tvRecentlyViewed;
      // The generic lookup takes its type from this assignment, so a view with this id of another
      // class fails with ClassCastException here rather than later when it is used.
      FMediumTextView tvRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyViewed == null) {
        break missingId;
      }

      return new RecentlyViewedCategoriesLayoutBinding((RelativeLayout) rootView, ivDeleteAll,
          rvRecentlyViewedCategories, tvRecentlyViewed);
    }
    // Resolves the id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
