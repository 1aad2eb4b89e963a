/*
 * Binds a header layout made of one AppCompatTextView root, exposed both through getRoot() and as
 * tvCharacteristicName. inflate builds that view and bind wraps it without searching children, so
 * the layout needs no ids for this binding to succeed.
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

public final class ItemRecommendationCharacteristicHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvCharacteristicName;

  private ItemRecommendationCharacteristicHeaderBinding(@NonNull AppCompatTextView rootView,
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
  public static ItemRecommendationCharacteristicHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationCharacteristicHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned unattached; only when attachToParent is true does the code add
    // it to parent as that group's last child.
    View root = inflater.inflate(R.layout.item_recommendation_characteristic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationCharacteristicHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are the same cast view; the null check above guarantees neither
    // is null.
    return new ItemRecommendationCharacteristicHeaderBinding((AppCompatTextView) rootView,
        (AppCompatTextView) rootView);
  }
}
