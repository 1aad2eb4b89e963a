/*
 * Binds the review search row: a linear root holding a container frame, a search field and a total
 * label. inflate hands the new root to bind, which resolves the three children in order and either
 * returns the holder or throws naming the first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemReviwsSearchBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind gets it by casting the view passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final SearchView swReviews;

  @NonNull
  public final AppCompatTextView tvTotal;

  private ItemReviwsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull SearchView swReviews,
      @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.swReviews = swReviews;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviwsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviwsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind sees the layout root and not the parent; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_reviws_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviwsSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Every child id here comes from the other resource class, so a layout whose ids differ
      // makes these lookups return null.
      id = hu.emag.android.R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.swReviews;
      SearchView swReviews = rootView.findViewById(id);
      if (swReviews == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvTotal;
      AppCompatTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // All three views exist at this point; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new ItemReviwsSearchBinding((LinearLayout) rootView, flContainer, swReviews, tvTotal);
    }
    // id names the failed lookup, for example the search field's id when flContainer was found but
    // swReviews was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
