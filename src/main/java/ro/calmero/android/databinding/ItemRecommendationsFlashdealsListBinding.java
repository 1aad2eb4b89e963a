/*
 * Binds a layout whose root element is itself a ViewRecommendationsFlashDeals, with no child
 * lookups. Both fields refer to that one object, and bind only rejects null and casts the root to
 * the custom type.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.flashdeals.ViewRecommendationsFlashDeals;

public final class ItemRecommendationsFlashdealsListBinding implements ViewBinding {
  @NonNull
  private final ViewRecommendationsFlashDeals rootView;

  /**
   * The same instance as rootView; both come from the single argument passed to bind.
   */
  @NonNull
  public final ViewRecommendationsFlashDeals viewRecommendation;

  private ItemRecommendationsFlashdealsListBinding(
      @NonNull ViewRecommendationsFlashDeals rootView,
      @NonNull ViewRecommendationsFlashDeals viewRecommendation) {
    this.rootView = rootView;
    this.viewRecommendation = viewRecommendation;
  }

  @Override
  @NonNull
  public ViewRecommendationsFlashDeals getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationsFlashdealsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationsFlashdealsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays manual so that bind always receives the inflated custom view rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_recommendations_flashdeals_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationsFlashdealsListBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged and be stored in both fields, so it is rejected
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    ViewRecommendationsFlashDeals viewRecommendation = (ViewRecommendationsFlashDeals) rootView;

    return new ItemRecommendationsFlashdealsListBinding((ViewRecommendationsFlashDeals) rootView,
        viewRecommendation);
  }
}
