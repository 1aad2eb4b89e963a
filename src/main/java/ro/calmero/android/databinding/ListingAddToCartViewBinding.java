/*
 * Wraps a layout that consists only of a Lottie animation view, exposing that one view both
 * through getRoot and as customAddToCartProductView. bind looks up no children. It fails only on a
 * null root or a root of another type.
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

public final class ListingAddToCartViewBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  /**
   * Same object as rootView, because bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final LottieAnimationView customAddToCartProductView;

  private ListingAddToCartViewBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView customAddToCartProductView) {
    this.rootView = rootView;
    this.customAddToCartProductView = customAddToCartProductView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingAddToCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingAddToCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachment happens through addView. This way the
    // animation view itself reaches bind. If attachToParent is true, parent cannot be null.
    View root = inflater.inflate(R.layout.listing_add_to_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingAddToCartViewBinding bind(@NonNull View rootView) {
    // Java lets a null reference pass a cast, so without this check a binding holding null would
    // be built. The @NonNull annotation alone does not stop null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LottieAnimationView throws ClassCastException here.
    LottieAnimationView customAddToCartProductView = (LottieAnimationView) rootView;

    return new ListingAddToCartViewBinding((LottieAnimationView) rootView,
        customAddToCartProductView);
  }
}
