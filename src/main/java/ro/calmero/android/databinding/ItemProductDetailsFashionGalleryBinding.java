/*
 * Binds the fashion gallery section of the product-details screen: a ConstraintLayout root with
 * twelve required children, among them the RecyclerView rvProductImageGallery, a
 * ScrollingPagerIndicator, three badge-type custom views, image views, text views and nested
 * ConstraintLayouts. Callers inflate through either inflate overload or pass an existing view to
 * bind, and bind fills every field or none. Lookups run in the order the fields are declared and
 * stop at the first child that cannot be found, so later children are never searched once an
 * earlier one is missing. The resulting object only holds references; it does not change the
 * views.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeTimerView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.FashionCampaignBadgeView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.GeniusAndDiscountBadgesView;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemProductDetailsFashionGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CampaignBadgeTimerView campaignBadgeTimer;

  @NonNull
  public final ConstraintLayout cl360image;

  @NonNull
  public final ConstraintLayout clSkipToVideo;

  @NonNull
  public final FashionCampaignBadgeView commercialBadge;

  @NonNull
  public final GeniusAndDiscountBadgesView customBadges;

  @NonNull
  public final ScrollingPagerIndicator customScrollingIndicator;

  /**
   * flIndicator is typed ConstraintLayout, so the layout element with that ID must be a
   * ConstraintLayout or a subclass; findChildViewById's generic result is cast to this type on
   * assignment.
   */
  @NonNull
  public final ConstraintLayout flIndicator;

  @NonNull
  public final AppCompatImageView iv360image;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final RecyclerView rvProductImageGallery;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  @NonNull
  public final AppCompatTextView tvPreviewPdfBook;

  /**
   * Private so instances come only from bind, which ensures every argument was found under the
   * same root.
   */
  private ItemProductDetailsFashionGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CampaignBadgeTimerView campaignBadgeTimer, @NonNull ConstraintLayout cl360image,
      @NonNull ConstraintLayout clSkipToVideo, @NonNull FashionCampaignBadgeView commercialBadge,
      @NonNull GeniusAndDiscountBadgesView customBadges,
      @NonNull ScrollingPagerIndicator customScrollingIndicator,
      @NonNull ConstraintLayout flIndicator, @NonNull AppCompatImageView iv360image,
      @NonNull AppCompatImageView ivPlay, @NonNull RecyclerView rvProductImageGallery,
      @NonNull FontTextView tvMetroMultiplier, @NonNull AppCompatTextView tvPreviewPdfBook) {
    this.rootView = rootView;
    this.campaignBadgeTimer = campaignBadgeTimer;
    this.cl360image = cl360image;
    this.clSkipToVideo = clSkipToVideo;
    this.commercialBadge = commercialBadge;
    this.customBadges = customBadges;
    this.customScrollingIndicator = customScrollingIndicator;
    this.flIndicator = flIndicator;
    this.iv360image = iv360image;
    this.ivPlay = ivPlay;
    this.rvProductImageGallery = rvProductImageGallery;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvPreviewPdfBook = tvPreviewPdfBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsFashionGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsFashionGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so when attachToParent is true parent must be
    // non-null and the view is appended after parent's current children.
    View root = inflater.inflate(R.layout.item_product_details_fashion_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsFashionGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups in field order, each setting id first so the error path can name the one that
    // failed; for instance, if a layout lacks ivPlay the first eight succeed, the ninth breaks
    // out, and rvProductImageGallery, tvMetroMultiplier and tvPreviewPdfBook are never searched.
    missingId: {
      id = R.id.campaignBadgeTimer;
      // The found view is cast to the declared type on assignment; a view with this ID but an
      // unrelated class throws ClassCastException here rather than being reported as missing.
      CampaignBadgeTimerView campaignBadgeTimer = ViewBindings.findChildViewById(rootView, id);
      if (campaignBadgeTimer == null) {
        break missingId;
      }

      id = R.id.cl360image;
      ConstraintLayout cl360image = ViewBindings.findChildViewById(rootView, id);
      if (cl360image == null) {
        break missingId;
      }

      id = R.id.clSkipToVideo;
      ConstraintLayout clSkipToVideo = ViewBindings.findChildViewById(rootView, id);
      if (clSkipToVideo == null) {
        break missingId;
      }

      id = R.id.commercialBadge;
      FashionCampaignBadgeView commercialBadge = ViewBindings.findChildViewById(rootView, id);
      if (commercialBadge == null) {
        break missingId;
      }

      id = R.id.customBadges;
      GeniusAndDiscountBadgesView customBadges = ViewBindings.findChildViewById(rootView, id);
      if (customBadges == null) {
        break missingId;
      }

      id = R.id.customScrollingIndicator;
      // customScrollingIndicator is found by its own ID; the binding does not link it to
      // rvProductImageGallery.
      ScrollingPagerIndicator customScrollingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customScrollingIndicator == null) {
        break missingId;
      }

      id = R.id.flIndicator;
      ConstraintLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
        break missingId;
      }

      id = R.id.iv360image;
      AppCompatImageView iv360image = ViewBindings.findChildViewById(rootView, id);
      if (iv360image == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      // Constructed only after all twelve lookups succeed, with the root cast to ConstraintLayout.
      return new ItemProductDetailsFashionGalleryBinding((ConstraintLayout) rootView,
          campaignBadgeTimer, cl360image, clSkipToVideo, commercialBadge, customBadges,
          customScrollingIndicator, flIndicator, iv360image, ivPlay, rvProductImageGallery,
          tvMetroMultiplier, tvPreviewPdfBook);
    }
    // The numeric ID left in id is turned into its resource name so the exception shows which of
    // the twelve views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
