/*
 * Wraps the inflated fullscreen gallery layout, rooted at a FrameLayout, and exposes its close and
 * go-to-video images, a plain view and a TouchableViewPager as typed final fields. inflate creates
 * the root from the layout resource and passes it to bind. bind resolves each child by id, and
 * either returns a complete binding or throws a NullPointerException naming the first id that is
 * missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.TouchableViewPager;

public final class FullscreenGalleryActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root: bind takes it from rootView rather than looking it up.
   */
  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoToVideo;

  @NonNull
  public final View vTouchable;

  /**
   * findChildViewById returns its generic result cast to the declared type. So a view with this id
   * that is not a TouchableViewPager fails with ClassCastException, not with the missing-id
   * exception.
   */
  @NonNull
  public final TouchableViewPager vpFullScreenGallery;

  private FullscreenGalleryActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flParent, @NonNull ImageView ivClose, @NonNull ImageView ivGoToVideo,
      @NonNull View vTouchable, @NonNull TouchableViewPager vpFullScreenGallery) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivClose = ivClose;
    this.ivGoToVideo = ivGoToVideo;
    this.vTouchable = vTouchable;
    this.vpFullScreenGallery = vpFullScreenGallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenGalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. The root is added to it by
   * addView only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FullscreenGalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fullscreen_gallery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and each one first stores its id so that a failed lookup can
   * be named after the break.
   */
  @NonNull
  public static FullscreenGalleryActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails here with
      // ClassCastException.
      FrameLayout flParent = (FrameLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGoToVideo;
      ImageView ivGoToVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToVideo == null) {
        break missingId;
      }

      id = R.id.vTouchable;
      View vTouchable = ViewBindings.findChildViewById(rootView, id);
      if (vTouchable == null) {
        break missingId;
      }

      id = R.id.vpFullScreenGallery;
      TouchableViewPager vpFullScreenGallery = ViewBindings.findChildViewById(rootView, id);
      if (vpFullScreenGallery == null) {
        break missingId;
      }

      // Reached only after all four child lookups returned non-null views.
      return new FullscreenGalleryActivityBinding((FrameLayout) rootView, flParent, ivClose,
          ivGoToVideo, vTouchable, vpFullScreenGallery);
    }
    // The failing id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
