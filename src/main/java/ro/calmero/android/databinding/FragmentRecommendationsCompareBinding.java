/*
 * Binds the fragment_recommendations_compare layout to typed fields. Both inflate overloads
 * inflate the layout and end in bind, the one place where children are resolved. A binding is
 * built only when both required views are present; otherwise bind throws NullPointerException
 * naming the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.ViewRecommendationCompare;

public final class FragmentRecommendationsCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included loading layout wrapped in its own binding rather than the raw view.
   */
  @NonNull
  public final ItemLoadingBinding loading;

  @NonNull
  public final ViewRecommendationCompare viewRecCompare;

  private FragmentRecommendationsCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLoadingBinding loading, @NonNull ViewRecommendationCompare viewRecCompare) {
    this.rootView = rootView;
    this.loading = loading;
    this.viewRecCompare = viewRecCompare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendationsCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationsCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent without attaching it; attaching, when asked, happens by hand below.
    View root = inflater.inflate(R.layout.fragment_recommendations_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendationsCompareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loading = ItemLoadingBinding.bind(loading);

      id = R.id.viewRecCompare;
      ViewRecommendationCompare viewRecCompare = ViewBindings.findChildViewById(rootView, id);
      if (viewRecCompare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentRecommendationsCompareBinding((ConstraintLayout) rootView, binding_loading,
          viewRecCompare);
    }
    // Converts the recorded int id into its resource name, such as package:id/viewRecCompare, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
