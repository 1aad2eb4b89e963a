/*
 * Binds item_home_banner, a CardView that holds an AspectRatioFrameLayout, a TopCropImageView and
 * a DfpVideoView. inflate builds the tree and passes its root to bind. bind looks up the three
 * views in order and throws, naming the id, at the first one that is missing. If all three are
 * found, they are passed to the binding together.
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
import ro.calmero.android.views.AspectRatioFrameLayout;
import ro.calmero.android.views.TopCropImageView;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AspectRatioFrameLayout customFlItemHomeBanner;

  @NonNull
  public final TopCropImageView customIvBanner;

  @NonNull
  public final DfpVideoView dfpVideoView;

  private ItemHomeBannerBinding(@NonNull CardView rootView,
      @NonNull AspectRatioFrameLayout customFlItemHomeBanner,
      @NonNull TopCropImageView customIvBanner, @NonNull DfpVideoView dfpVideoView) {
    this.rootView = rootView;
    this.customFlItemHomeBanner = customFlItemHomeBanner;
    this.customIvBanner = customIvBanner;
    this.dfpVideoView = dfpVideoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved against until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here, and the attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Worked order: if only customIvBanner is absent, id has already moved to
      // R.id.customIvBanner when the break fires, so the message names it even though
      // customFlItemHomeBanner was found.
      id = R.id.customFlItemHomeBanner;
      AspectRatioFrameLayout customFlItemHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (customFlItemHomeBanner == null) {
        break missingId;
      }

      id = R.id.customIvBanner;
      TopCropImageView customIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (customIvBanner == null) {
        break missingId;
      }

      id = R.id.dfpVideoView;
      DfpVideoView dfpVideoView = ViewBindings.findChildViewById(rootView, id);
      if (dfpVideoView == null) {
        break missingId;
      }

      // The layout's root must be a CardView; any other root type throws ClassCastException at
      // this cast.
      return new ItemHomeBannerBinding((CardView) rootView, customFlItemHomeBanner, customIvBanner,
          dfpVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
