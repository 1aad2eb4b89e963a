/*
 * Binds item_home_banner_full_width, whose CardView root holds a BigAspectRatioFrameLayout, a
 * TopCropImageView and a DfpVideoView. inflate passes the built tree to bind, which finds the
 * children by id. The binding exposes the root twice, through getRoot and as cvParent. The first
 * child that is not found ends binding with an exception naming its id.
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

import ro.calmero.android.R;
import ro.calmero.android.cleancode.dfp.DfpVideoView;
import ro.calmero.android.cleancode.home.presentation.view.custom.BigAspectRatioFrameLayout;
import ro.calmero.android.views.TopCropImageView;

public final class ItemHomeBannerFullWidthBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BigAspectRatioFrameLayout customFlItemHomeBanner;

  @NonNull
  public final TopCropImageView customIvBanner;

  /**
   * This is the same object as rootView; the public field lets callers reach the root card by
   * name.
   */
  @NonNull
  public final CardView cvParent;

  @NonNull
  public final DfpVideoView dfpVideoView;

  private ItemHomeBannerFullWidthBinding(@NonNull CardView rootView,
      @NonNull BigAspectRatioFrameLayout customFlItemHomeBanner,
      @NonNull TopCropImageView customIvBanner, @NonNull CardView cvParent,
      @NonNull DfpVideoView dfpVideoView) {
    this.rootView = rootView;
    this.customFlItemHomeBanner = customFlItemHomeBanner;
    this.customIvBanner = customIvBanner;
    this.cvParent = cvParent;
    this.dfpVideoView = dfpVideoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters, because attaching is done by hand below; a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner_full_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerFullWidthBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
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

      // cvParent is the root itself, and findChildViewById searches only the root's descendants,
      // so the root is cast here instead of looked up. This step leaves id unchanged and cannot
      // end in the missing-view error.
      CardView cvParent = (CardView) rootView;

      id = R.id.dfpVideoView;
      DfpVideoView dfpVideoView = ViewBindings.findChildViewById(rootView, id);
      if (dfpVideoView == null) {
        break missingId;
      }

      // The root was already cast to CardView for cvParent. A root of another type therefore
      // throws ClassCastException at that earlier step, before dfpVideoView is looked up.
      return new ItemHomeBannerFullWidthBinding((CardView) rootView, customFlItemHomeBanner,
          customIvBanner, cvParent, dfpVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
