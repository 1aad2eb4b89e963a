/*
 * Exposes the views of the mock_item_recommendation layout as typed final fields: a CardView root
 * holding a ShimmerLayout, a FontButton and a title view. Both inflate methods end in bind, and so
 * does a caller that already holds an inflated view. bind looks up each child by ID and builds the
 * instance only when all of them are found. Otherwise it throws a NullPointerException naming the
 * missing resource, so a returned binding never has a null field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;

public final class MockItemRecommendationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontButton btnRecommendationListTypeMore;

  @NonNull
  public final ShimmerLayout parent;

  @NonNull
  public final View tvRecommendationListTypeTitle;

  private MockItemRecommendationBinding(@NonNull CardView rootView,
      @NonNull FontButton btnRecommendationListTypeMore, @NonNull ShimmerLayout parent,
      @NonNull View tvRecommendationListTypeTitle) {
    this.rootView = rootView;
    this.btnRecommendationListTypeMore = btnRecommendationListTypeMore;
    this.parent = parent;
    this.tvRecommendationListTypeTitle = tvRecommendationListTypeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater take layout params from the
    // parent without adding the view; adding happens below only on request. With attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.mock_item_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemRecommendationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being searched for, so after a break it names the first child not
    // found. Checks run in field order, so if both the button and the title are absent the message
    // names the button.
    missingId: {
      id = R.id.btn_recommendation_list_type_more;
      FontButton btnRecommendationListTypeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendationListTypeMore == null) {
        break missingId;
      }

      // Here the ShimmerLayout is searched for among the root's descendants rather than taken from
      // the root itself, because the root is the CardView.
      id = R.id.parent;
      ShimmerLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_recommendation_list_type_title;
      View tvRecommendationListTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendationListTypeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything other than a CardView.
      return new MockItemRecommendationBinding((CardView) rootView,
          btnRecommendationListTypeMore, parent, tvRecommendationListTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
