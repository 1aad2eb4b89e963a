/*
 * Inflates the mock_item_banner layout and binds its CardView root to three descendants found by
 * id: a BigAspectRatioFrameLayout, a TopCropImageView and a ShimmerLayout. The inflate overloads
 * create the view tree and hand it to bind. bind either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.home.presentation.view.custom.BigAspectRatioFrameLayout;
import ro.calmero.android.views.TopCropImageView;

public final class MockItemBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BigAspectRatioFrameLayout customFlItemHomeBanner;

  @NonNull
  public final TopCropImageView customIvBanner;

  @NonNull
  public final ShimmerLayout parent;

  private MockItemBannerBinding(@NonNull CardView rootView,
      @NonNull BigAspectRatioFrameLayout customFlItemHomeBanner,
      @NonNull TopCropImageView customIvBanner, @NonNull ShimmerLayout parent) {
    this.rootView = rootView;
    this.customFlItemHomeBanner = customFlItemHomeBanner;
    this.customIvBanner = customIvBanner;
    this.parent = parent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a container is given, so the inflater returns the layout root
    // that bind expects, not the container.
    View root = inflater.inflate(R.layout.mock_item_banner, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; a null parent with attachToParent true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if this and later ids are all absent the error names
      // customFlItemHomeBanner.
      id = R.id.customFlItemHomeBanner;
      BigAspectRatioFrameLayout customFlItemHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (customFlItemHomeBanner == null) {
        break missingId;
      }

      id = R.id.customIvBanner;
      TopCropImageView customIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (customIvBanner == null) {
        break missingId;
      }

      id = R.id.parent;
      ShimmerLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The CardView cast is reached only when all three lookups found a view.
      return new MockItemBannerBinding((CardView) rootView, customFlItemHomeBanner, customIvBanner,
          parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
