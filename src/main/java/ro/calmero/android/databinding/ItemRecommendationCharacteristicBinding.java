/*
 * Binds a layout whose root is a single AppCompatTextView, with no child lookups. bind checks the
 * root for null and then casts it twice, so rootView and tvCharacteristicName hold the same text
 * view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemRecommendationCharacteristicBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvCharacteristicName;

  private ItemRecommendationCharacteristicBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvCharacteristicName) {
    this.rootView = rootView;
    this.tvCharacteristicName = tvCharacteristicName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationCharacteristicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationCharacteristicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_recommendation_characteristic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationCharacteristicBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root by name, because the cast below would let a null
    // through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AppCompatTextView fails here with ClassCastException.
    return new ItemRecommendationCharacteristicBinding((AppCompatTextView) rootView,
        (AppCompatTextView) rootView);
  }
}
