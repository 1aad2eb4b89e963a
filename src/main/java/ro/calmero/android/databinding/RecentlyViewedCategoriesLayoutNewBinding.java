/*
 * Binds the recently viewed categories card to typed fields: a CardView root holding a delete-all
 * image, a RecyclerView of categories and a title text view. Both inflate overloads inflate the
 * layout and lead into bind. bind resolves the three children in order and either builds the
 * binding or throws, naming the first id not found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FMediumTextView;

public final class RecentlyViewedCategoriesLayoutNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDeleteAllNew;

  @NonNull
  public final RecyclerView rvRecentlyViewedCategoriesNew;

  @NonNull
  public final FMediumTextView tvRecentlyViewedNew;

  private RecentlyViewedCategoriesLayoutNewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivDeleteAllNew, @NonNull RecyclerView rvRecentlyViewedCategoriesNew,
      @NonNull FMediumTextView tvRecentlyViewedNew) {
    this.rootView = rootView;
    this.ivDeleteAllNew = ivDeleteAllNew;
    this.rvRecentlyViewedCategoriesNew = rvRecentlyViewedCategoriesNew;
    this.tvRecentlyViewedNew = tvRecentlyViewedNew;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyViewedCategoriesLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyViewedCategoriesLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params without attaching the view. The
    // explicit addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recently_viewed_categories_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyViewedCategoriesLayoutNewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's id left in `id`.
    int id;
    missingId: {
      // The first two ids come from hu.emag.android.R and the third from ro.calmero.android.R; each
      // must match the inflated layout.
      id = hu.emag.android.R.id.ivDeleteAllNew;
      ImageView ivDeleteAllNew = rootView.findViewById(id);
      if (ivDeleteAllNew == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.rvRecentlyViewedCategoriesNew;
      RecyclerView rvRecentlyViewedCategoriesNew = rootView.findViewById(id);
      if (rvRecentlyViewedCategoriesNew == null) {
        break missingId;
      }

      id = R.id.tvRecentlyViewedNew;
      FMediumTextView tvRecentlyViewedNew = rootView.findViewById(id);
      if (tvRecentlyViewedNew == null) {
        break missingId;
      }

      // The root must be a CardView; otherwise the cast throws ClassCastException even though all
      // three children were found.
      return new RecentlyViewedCategoriesLayoutNewBinding((CardView) rootView, ivDeleteAllNew,
          rvRecentlyViewedCategoriesNew, tvRecentlyViewedNew);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
