/*
 * Wraps the inflated fullscreen gallery item layout, rooted at a FrameLayout, and exposes its
 * children as typed final fields. These are an included bundle-images view, a play-video image, a
 * GestureImageView and a ProgressWheel. inflate builds the root from the layout resource and
 * passes it to bind. bind resolves each child by id, and either returns a complete binding or
 * throws a NullPointerException naming the first id not found. The included view is wrapped in its
 * own nested binding.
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

import com.alexvasilkov.gestures.views.GestureImageView;

import ro.calmero.android.R;
import ro.calmero.android.materialdesign.ProgressWheel;

public final class FullscreenItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding built from the included view, not the view itself.
   */
  @NonNull
  public final IncludeBundleProductsImagesBinding layBundleProductsImages;

  @NonNull
  public final ImageView playVideoButton;

  /**
   * The root itself, not a child: bind assigns it from rootView, so this field and getRoot are the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout productGaleryImageContainer;

  @NonNull
  public final GestureImageView productGaleryImageNormal;

  @NonNull
  public final ProgressWheel progressLoad;

  private FullscreenItemBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeBundleProductsImagesBinding layBundleProductsImages,
      @NonNull ImageView playVideoButton, @NonNull FrameLayout productGaleryImageContainer,
      @NonNull GestureImageView productGaleryImageNormal, @NonNull ProgressWheel progressLoad) {
    this.rootView = rootView;
    this.layBundleProductsImages = layBundleProductsImages;
    this.playVideoButton = playVideoButton;
    this.productGaleryImageContainer = productGaleryImageContainer;
    this.productGaleryImageNormal = productGaleryImageNormal;
    this.progressLoad = progressLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root. When attachToParent is true, the root is added by addView,
   * so parent must then be non-null.
   */
  @NonNull
  public static FullscreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fullscreen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id resources here are snake_case while the fields are camelCase. id holds the resource id
   * of the lookup in progress, so the exception after the labeled block names whichever child was
   * missing.
   */
  @NonNull
  public static FullscreenItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lay_bundle_products_images;
      View layBundleProductsImages = ViewBindings.findChildViewById(rootView, id);
      if (layBundleProductsImages == null) {
        break missingId;
      }
      // Built only after the included view is confirmed non-null, and before the remaining lookups
      // run.
      IncludeBundleProductsImagesBinding binding_layBundleProductsImages = IncludeBundleProductsImagesBinding.bind(layBundleProductsImages);

      id = R.id.play_video_button;
      ImageView playVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (playVideoButton == null) {
        break missingId;
      }

      // The cast comes after two lookups. A missing included view or play button is therefore
      // reported before a wrong root type would be.
      FrameLayout productGaleryImageContainer = (FrameLayout) rootView;

      id = R.id.product_galery_image_normal;
      GestureImageView productGaleryImageNormal = ViewBindings.findChildViewById(rootView, id);
      if (productGaleryImageNormal == null) {
        break missingId;
      }

      id = R.id.progress_load;
      ProgressWheel progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast again for the rootView parameter and is the same
      // object as productGaleryImageContainer.
      return new FullscreenItemBinding((FrameLayout) rootView, binding_layBundleProductsImages,
          playVideoButton, productGaleryImageContainer, productGaleryImageNormal, progressLoad);
    }
    // The message carries the full resource name of the failing id, resolved through the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
