/*
 * Binds the product gallery header: a ConstraintLayout root with ten required children. These
 * include the image RecyclerView and its ScrollingPagerIndicator, video and PDF-preview texts,
 * play and skip-to-video controls, and a ViewProductDiscountAndGift. Both inflate overloads lead
 * to bind, which resolves every child by id in declaration order and builds the binding only when
 * all are found. Each public field is therefore non-null once an instance exists, and callers use
 * getRoot to place the tree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductDiscountAndGift;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemProductDetailsGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSkipToVideo;

  @NonNull
  public final ViewProductDiscountAndGift customDiscountAndGift;

  @NonNull
  public final ScrollingPagerIndicator customScrollingIndicator;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final ImageView ivSkipToVideo;

  @NonNull
  public final RecyclerView rvProductImageGallery;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  @NonNull
  public final AppCompatTextView tvPreviewPdfBook;

  @NonNull
  public final AppCompatTextView tvVideo;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemProductDetailsGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSkipToVideo,
      @NonNull ViewProductDiscountAndGift customDiscountAndGift,
      @NonNull ScrollingPagerIndicator customScrollingIndicator,
      @NonNull AppCompatImageView ivBanner, @NonNull AppCompatImageView ivPlay,
      @NonNull ImageView ivSkipToVideo, @NonNull RecyclerView rvProductImageGallery,
      @NonNull FontTextView tvMetroMultiplier, @NonNull AppCompatTextView tvPreviewPdfBook,
      @NonNull AppCompatTextView tvVideo) {
    this.rootView = rootView;
    this.clSkipToVideo = clSkipToVideo;
    this.customDiscountAndGift = customDiscountAndGift;
    this.customScrollingIndicator = customScrollingIndicator;
    this.ivBanner = ivBanner;
    this.ivPlay = ivPlay;
    this.ivSkipToVideo = ivSkipToVideo;
    this.rvProductImageGallery = rvProductImageGallery;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvPreviewPdfBook = tvPreviewPdfBook;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build the root's layout params from
    // it. Because of the manual addView below, the parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_product_details_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true and bind throws, the root stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so the code after the block knows which one failed. For
    // example, if the first six views resolve but rvProductImageGallery does not, id equals
    // R.id.rvProductImageGallery and the three text views are never looked up.
    missingId: {
      id = R.id.clSkipToVideo;
      ConstraintLayout clSkipToVideo = ViewBindings.findChildViewById(rootView, id);
      if (clSkipToVideo == null) {
        break missingId;
      }

      id = R.id.customDiscountAndGift;
      ViewProductDiscountAndGift customDiscountAndGift = ViewBindings.findChildViewById(rootView, id);
      if (customDiscountAndGift == null) {
        break missingId;
      }

      id = R.id.customScrollingIndicator;
      ScrollingPagerIndicator customScrollingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customScrollingIndicator == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSkipToVideo;
      ImageView ivSkipToVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipToVideo == null) {
        break missingId;
      }

      id = R.id.rvProductImageGallery;
      RecyclerView rvProductImageGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvProductImageGallery == null) {
        break missingId;
      }

      id = R.id.tvMetroMultiplier;
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      id = R.id.tvPreviewPdfBook;
      AppCompatTextView tvPreviewPdfBook = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewPdfBook == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      AppCompatTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; another root type throws
      // ClassCastException instead of reaching the error path below.
      return new ItemProductDetailsGalleryBinding((ConstraintLayout) rootView, clSkipToVideo,
          customDiscountAndGift, customScrollingIndicator, ivBanner, ivPlay, ivSkipToVideo,
          rvProductImageGallery, tvMetroMultiplier, tvPreviewPdfBook, tvVideo);
    }
    // Only reached through a break; converts the id of the first missing view into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
