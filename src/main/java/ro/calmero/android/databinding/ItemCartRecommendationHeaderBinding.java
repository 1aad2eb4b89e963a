/*
 * Wraps item_cart_recommendation_header, a layout that is a single AppCompatTextView. bind
 * searches for no children: after a null check it exposes the root itself as tvRecHeaderTitle, so
 * getRoot and the field return the same view.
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

public final class ItemCartRecommendationHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvRecHeaderTitle;

  private ItemCartRecommendationHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvRecHeaderTitle) {
    this.rootView = rootView;
    this.tvRecHeaderTitle = tvRecHeaderTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRecommendationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRecommendationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_recommendation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRecommendationHeaderBinding bind(@NonNull View rootView) {
    // Guards the single direct cast below, since there is no id lookup that could report a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root of any other type fails here with ClassCastException.
    AppCompatTextView tvRecHeaderTitle = (AppCompatTextView) rootView;

    return new ItemCartRecommendationHeaderBinding((AppCompatTextView) rootView, tvRecHeaderTitle
        );
  }
}
