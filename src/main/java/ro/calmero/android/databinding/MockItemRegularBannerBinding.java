/*
 * Gives typed access to the mock_item_regular_banner layout, whose root is a ShimmerLayout
 * wrapping a banner view. Both inflate methods funnel into bind. bind needs only one lookup,
 * because the shimmer field is the root itself. A missing banner child raises a
 * NullPointerException carrying its resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ro.calmero.android.R;

public final class MockItemRegularBannerBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final View customIvBanner;

  @NonNull
  public final ShimmerLayout parent;

  private MockItemRegularBannerBinding(@NonNull ShimmerLayout rootView,
      @NonNull View customIvBanner, @NonNull ShimmerLayout parent) {
    this.rootView = rootView;
    this.customIvBanner = customIvBanner;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemRegularBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemRegularBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only when attachToParent is true is the view added; a null parent in that case fails at
    // addView.
    View root = inflater.inflate(R.layout.mock_item_regular_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemRegularBannerBinding bind(@NonNull View rootView) {
    int id;
    // Only customIvBanner can trigger the break, so the exception message can name no other ID.
    missingId: {
      id = R.id.customIvBanner;
      View customIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (customIvBanner == null) {
        break missingId;
      }

      // parent is the root itself, cast to ShimmerLayout, so parent and getRoot() return the same
      // object and this field can never be missing.
      ShimmerLayout parent = (ShimmerLayout) rootView;

      return new MockItemRegularBannerBinding((ShimmerLayout) rootView, customIvBanner, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
