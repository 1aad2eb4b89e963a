/*
 * Binds the item_dfp_video_view layout, whose root is a NativeAdView from the Google Mobile Ads
 * library, exposing its play and sound images and its MediaView. inflate inflates without
 * attaching, optionally adds the root to the parent, then calls bind. bind looks up the three
 * child ids in order and throws naming the first missing one.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ro.calmero.android.R;

public final class ItemDfpVideoViewBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivSound;

  @NonNull
  public final MediaView mediaView;

  /**
   * Same object as the private root, so the root is reachable through this field as well as
   * through getRoot().
   */
  @NonNull
  public final NativeAdView nativeAdView;

  private ItemDfpVideoViewBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivSound,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivSound = ivSound;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDfpVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDfpVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dfp_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDfpVideoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSound;
      AppCompatImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it can never trigger the missing-view break; a
      // root of another type throws ClassCastException here.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new ItemDfpVideoViewBinding((NativeAdView) rootView, ivPlay, ivSound, mediaView,
          nativeAdView);
    }
    // Builds the message from the id left by the last assignment before the break, e.g.
    // R.id.mediaView when only the MediaView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
