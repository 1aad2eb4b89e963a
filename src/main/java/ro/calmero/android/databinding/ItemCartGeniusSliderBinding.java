/*
 * Binds the item_cart_genius_slider layout, which consists of a single GeniusSliderView root.
 * inflate passes the inflated root to bind, which casts it once and stores that one object as both
 * the root and geniusSeekbar.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusSliderView;

public final class ItemCartGeniusSliderBinding implements ViewBinding {
  @NonNull
  private final GeniusSliderView rootView;

  /**
   * Same instance as rootView, so code may use either this field or getRoot to reach the slider.
   */
  @NonNull
  public final GeniusSliderView geniusSeekbar;

  private ItemCartGeniusSliderBinding(@NonNull GeniusSliderView rootView,
      @NonNull GeniusSliderView geniusSeekbar) {
    this.rootView = rootView;
    this.geniusSeekbar = geniusSeekbar;
  }

  @Override
  @NonNull
  public GeniusSliderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartGeniusSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent only supplies layout params; attaching happens through addView, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemCartGeniusSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_genius_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartGeniusSliderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GeniusSliderView geniusSeekbar = (GeniusSliderView) rootView;

    return new ItemCartGeniusSliderBinding((GeniusSliderView) rootView, geniusSeekbar);
  }
}
