/*
 * Binds a placeholder card whose content is wrapped in a shimmer layout and includes a
 * title-shaped view. inflate builds the tree and passes the root to bind. bind finds the shimmer
 * layout and the title view under the card root and returns them with it, or throws naming the
 * first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ro.calmero.android.R;

public final class MockItemSupracategoriesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the ShimmerLayout child, not the ViewGroup passed to inflate.
   */
  @NonNull
  public final ShimmerLayout parent;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View tvRecommendationListTypeTitle;

  private MockItemSupracategoriesBinding(@NonNull CardView rootView,
      @NonNull ShimmerLayout parent, @NonNull View tvRecommendationListTypeTitle) {
    this.rootView = rootView;
    this.parent = parent;
    this.tvRecommendationListTypeTitle = tvRecommendationListTypeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemSupracategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemSupracategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mock_item_supracategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemSupracategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Unlike most bindings here, both ids come from ro.calmero.android.R.
      id = R.id.parent;
      // The generic findViewById result is cast to ShimmerLayout on assignment, so a different
      // view type with this id throws ClassCastException instead of reaching the null check.
      ShimmerLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_recommendation_list_type_title;
      View tvRecommendationListTypeTitle = rootView.findViewById(id);
      if (tvRecommendationListTypeTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CardView.
      return new MockItemSupracategoriesBinding((CardView) rootView, parent,
          tvRecommendationListTypeTitle);
    }
    // id holds the shimmer id if that lookup failed, otherwise the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
