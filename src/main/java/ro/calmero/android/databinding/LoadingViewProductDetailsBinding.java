/*
 * Gives typed access to the FrameLayout root of the loading_view_product_details layout; there are
 * no child views to bind. inflate creates the view and bind validates it, throwing for null and
 * failing the cast for any root other than a FrameLayout.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

/**
 * Binding for the product details loading placeholder; the layout has no views with ids.
 */
public final class LoadingViewProductDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadingViewProductDetailsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes go unused until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewProductDetailsBinding bind(@NonNull View rootView) {
    // Needed because a null reference passes the cast below without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LoadingViewProductDetailsBinding((FrameLayout) rootView);
  }
}
