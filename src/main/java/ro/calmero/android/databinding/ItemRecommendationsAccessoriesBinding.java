/*
 * Binds a layout whose root element is itself a ViewRecommendationsAccessories, so there are no
 * children to look up. rootView and viewRecommendation point to the same object, and bind only
 * checks for null and casts.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.accessories.ViewRecommendationsAccessories;

public final class ItemRecommendationsAccessoriesBinding implements ViewBinding {
  @NonNull
  private final ViewRecommendationsAccessories rootView;

  /**
   * The same instance as rootView, taken from the same argument in bind.
   */
  @NonNull
  public final ViewRecommendationsAccessories viewRecommendation;

  private ItemRecommendationsAccessoriesBinding(
      @NonNull ViewRecommendationsAccessories rootView,
      @NonNull ViewRecommendationsAccessories viewRecommendation) {
    this.rootView = rootView;
    this.viewRecommendation = viewRecommendation;
  }

  @Override
  @NonNull
  public ViewRecommendationsAccessories getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationsAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationsAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind is always given the inflated root, which here is
    // the custom view itself.
    View root = inflater.inflate(R.layout.item_recommendations_accessories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationsAccessoriesBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null would be stored in both fields.
    // The check makes it fail here, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException here.
    ViewRecommendationsAccessories viewRecommendation = (ViewRecommendationsAccessories) rootView;

    return new ItemRecommendationsAccessoriesBinding((ViewRecommendationsAccessories) rootView,
        viewRecommendation);
  }
}
