/*
 * Wraps one product-gallery pager page whose root is a FrameLayout, giving typed access to a
 * nested bundle-images include, a play-video button and the normal image. A caller either inflates
 * the layout, which then hands the root to bind, or calls bind on a root it already has. bind
 * resolves every view once, so later code reads final fields instead of searching the view tree.
 * After construction no field is null.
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

public final class PagerImgProductItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding of the nested include rather than its raw view, so the include's own
   * children are reached through it.
   */
  @NonNull
  public final IncludeBundleProductsImagesBinding layBundleProductsImages;

  @NonNull
  public final ImageView playVideoButton;

  /**
   * Refers to the same object as rootView: bind reuses the root for this field instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout productGaleryImageContainer;

  @NonNull
  public final ImageView productGaleryImageNormal;

  private PagerImgProductItemBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeBundleProductsImagesBinding layBundleProductsImages,
      @NonNull ImageView playVideoButton, @NonNull FrameLayout productGaleryImageContainer,
      @NonNull ImageView productGaleryImageNormal) {
    this.rootView = rootView;
    this.layBundleProductsImages = layBundleProductsImages;
    this.playVideoButton = playVideoButton;
    this.productGaleryImageContainer = productGaleryImageContainer;
    this.productGaleryImageNormal = productGaleryImageNormal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerImgProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerImgProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the inflater size the root from the parent's
    // layout params without attaching it. Attachment happens below if asked, and then parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.pager_img_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerImgProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view it looked for, so
    // the exception below names the first missing view. Checks run in field order: with both the
    // play button and the normal image absent, only play_video_button is reported.
    missingId: {
      id = R.id.lay_bundle_products_images;
      View layBundleProductsImages = ViewBindings.findChildViewById(rootView, id);
      if (layBundleProductsImages == null) {
        break missingId;
      }
      IncludeBundleProductsImagesBinding binding_layBundleProductsImages = IncludeBundleProductsImagesBinding.bind(layBundleProductsImages);

      id = R.id.play_video_button;
      ImageView playVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (playVideoButton == null) {
        break missingId;
      }

      FrameLayout productGaleryImageContainer = (FrameLayout) rootView;

      id = R.id.product_galery_image_normal;
      ImageView productGaleryImageNormal = ViewBindings.findChildViewById(rootView, id);
      if (productGaleryImageNormal == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a FrameLayout.
      return new PagerImgProductItemBinding((FrameLayout) rootView, binding_layBundleProductsImages, playVideoButton, productGaleryImageContainer, productGaleryImageNormal);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
