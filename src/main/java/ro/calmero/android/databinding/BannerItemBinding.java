/*
 * Wraps a layout whose only view is its root, a TopCropImageView. Bind therefore does no id lookup
 * and exposes that one view twice, as getRoot() and as imgBanner.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.TopCropImageView;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final TopCropImageView rootView;

  @NonNull
  public final TopCropImageView imgBanner;

  private BannerItemBinding(@NonNull TopCropImageView rootView,
      @NonNull TopCropImageView imgBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public TopCropImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // The explicit check is needed because there is no lookup here that would fail first on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imgBanner is the root itself. If the layout root is not a TopCropImageView, this cast throws
    // ClassCastException.
    TopCropImageView imgBanner = (TopCropImageView) rootView;

    return new BannerItemBinding((TopCropImageView) rootView, imgBanner);
  }
}
