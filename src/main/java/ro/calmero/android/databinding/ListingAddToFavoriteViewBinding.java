/*
 * Wraps a layout whose whole content is a single Lottie animation view. The same view is exposed
 * as the root and as customAddToFavoriteProductView. bind needs no id lookups and so cannot report
 * a missing view. It checks only for a null root and casts the root to its type.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ro.calmero.android.R;

public final class ListingAddToFavoriteViewBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  /**
   * Not looked up separately. It holds the same LottieAnimationView that getRoot returns.
   */
  @NonNull
  public final LottieAnimationView customAddToFavoriteProductView;

  private ListingAddToFavoriteViewBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView customAddToFavoriteProductView) {
    this.rootView = rootView;
    this.customAddToFavoriteProductView = customAddToFavoriteProductView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingAddToFavoriteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingAddToFavoriteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the animation view the parent's layout params while
    // returning the view itself for bind. It is added to the parent afterwards only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.listing_add_to_favorite_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingAddToFavoriteViewBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the later cast would let null through and yield a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is any other view type.
    LottieAnimationView customAddToFavoriteProductView = (LottieAnimationView) rootView;

    return new ListingAddToFavoriteViewBinding((LottieAnimationView) rootView,
        customAddToFavoriteProductView);
  }
}
