/*
 * Binds the item_product_feedback layout to typed fields. Its root is a CardView holding a rating
 * bar, a picture RecyclerView, a like button, two ConstraintLayout Groups, a Barrier and many text
 * views. inflate creates the tree and passes it to bind, which checks twenty required child ids in
 * a fixed order. bind throws a NullPointerException naming the first absent id, or passes the
 * found views to the private constructor. The root card is exposed both through getRoot and as
 * cardView3.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewReviewUserAvatar;
import ro.calmero.android.cleancode.ui.FeatureFlagRatingBarView;
import ro.calmero.android.views.FontTextView;

public final class ItemProductFeedbackBinding implements ViewBinding {
  /**
   * This is the same instance as cardView3; both are filled from the single root passed to bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A Barrier only helps position other views, yet bind still fails if it is absent.
   */
  @NonNull
  public final Barrier barrierHeader;

  /**
   * This is not a child view: bind assigns the root card itself here.
   */
  @NonNull
  public final CardView cardView3;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View clickAreaUser;

  @NonNull
  public final ViewReviewUserAvatar customUserAvatar;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so toggling this
   * field shows or hides several views at once.
   */
  @NonNull
  public final Group groupCommentsSection;

  @NonNull
  public final Group groupReviewerInfo;

  @NonNull
  public final ImageButton ibReviewLike;

  @NonNull
  public final FeatureFlagRatingBarView rbReviewsRatingBar;

  /**
   * bind only finds this RecyclerView and gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvReviewPictures;

  @NonNull
  public final FontTextView tvEditReview;

  @NonNull
  public final FontTextView tvReviewCertifiedPurchase;

  @NonNull
  public final FontTextView tvReviewCharacteristic;

  @NonNull
  public final FontTextView tvReviewComments;

  @NonNull
  public final FontTextView tvReviewContent;

  @NonNull
  public final FontTextView tvReviewDateAndOriginalCountry;

  @NonNull
  public final FontTextView tvReviewLikesCount;

  @NonNull
  public final FontTextView tvReviewTitle;

  @NonNull
  public final FontTextView tvReviewUserName;

  @NonNull
  public final AppCompatTextView tvTranslationLabel;

  /**
   * Parameter order matches the field order; bind passes the root card as both rootView and
   * cardView3.
   */
  private ItemProductFeedbackBinding(@NonNull CardView rootView, @NonNull Barrier barrierHeader,
      @NonNull CardView cardView3, @NonNull View clickAreaUser,
      @NonNull ViewReviewUserAvatar customUserAvatar, @NonNull View divider,
      @NonNull View divider2, @NonNull Group groupCommentsSection,
      @NonNull Group groupReviewerInfo, @NonNull ImageButton ibReviewLike,
      @NonNull FeatureFlagRatingBarView rbReviewsRatingBar,
      @NonNull RecyclerView rvReviewPictures, @NonNull FontTextView tvEditReview,
      @NonNull FontTextView tvReviewCertifiedPurchase,
      @NonNull FontTextView tvReviewCharacteristic, @NonNull FontTextView tvReviewComments,
      @NonNull FontTextView tvReviewContent,
      @NonNull FontTextView tvReviewDateAndOriginalCountry,
      @NonNull FontTextView tvReviewLikesCount, @NonNull FontTextView tvReviewTitle,
      @NonNull FontTextView tvReviewUserName, @NonNull AppCompatTextView tvTranslationLabel) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.cardView3 = cardView3;
    this.clickAreaUser = clickAreaUser;
    this.customUserAvatar = customUserAvatar;
    this.divider = divider;
    this.divider2 = divider2;
    this.groupCommentsSection = groupCommentsSection;
    this.groupReviewerInfo = groupReviewerInfo;
    this.ibReviewLike = ibReviewLike;
    this.rbReviewsRatingBar = rbReviewsRatingBar;
    this.rvReviewPictures = rvReviewPictures;
    this.tvEditReview = tvEditReview;
    this.tvReviewCertifiedPurchase = tvReviewCertifiedPurchase;
    this.tvReviewCharacteristic = tvReviewCharacteristic;
    this.tvReviewComments = tvReviewComments;
    this.tvReviewContent = tvReviewContent;
    this.tvReviewDateAndOriginalCountry = tvReviewDateAndOriginalCountry;
    this.tvReviewLikesCount = tvReviewLikesCount;
    this.tvReviewTitle = tvReviewTitle;
    this.tvReviewUserName = tvReviewUserName;
    this.tvTranslationLabel = tvTranslationLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root card, so its layout_
    // attributes from the XML go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from that container; false
    // keeps it unattached, so the returned view is the card that bind expects.
    View root = inflater.inflate(R.layout.item_product_feedback, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress. For example, in a layout lacking divider2,
    // barrierHeader through divider succeed, the divider2 check breaks, and the error reports
    // divider2.
    missingId: {
      id = R.id.barrierHeader;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      // The card is taken from the root by cast rather than by lookup, because findChildViewById
      // only searches below the root. So it can never cause the missing-view error. A root that is
      // not a CardView throws ClassCastException here, after only barrierHeader has been checked.
      CardView cardView3 = (CardView) rootView;

      id = R.id.clickAreaUser;
      View clickAreaUser = ViewBindings.findChildViewById(rootView, id);
      if (clickAreaUser == null) {
        break missingId;
      }

      id = R.id.customUserAvatar;
      // Each typed assignment casts the found view, so a view of an unrelated class under this id
      // throws ClassCastException rather than reaching the missing-view path.
      ViewReviewUserAvatar customUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (customUserAvatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.groupCommentsSection;
      Group groupCommentsSection = ViewBindings.findChildViewById(rootView, id);
      if (groupCommentsSection == null) {
        break missingId;
      }

      id = R.id.groupReviewerInfo;
      Group groupReviewerInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupReviewerInfo == null) {
        break missingId;
      }

      id = R.id.ibReviewLike;
      ImageButton ibReviewLike = ViewBindings.findChildViewById(rootView, id);
      if (ibReviewLike == null) {
        break missingId;
      }

      id = R.id.rbReviewsRatingBar;
      FeatureFlagRatingBarView rbReviewsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rbReviewsRatingBar == null) {
        break missingId;
      }

      id = R.id.rvReviewPictures;
      RecyclerView rvReviewPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewPictures == null) {
        break missingId;
      }

      id = R.id.tvEditReview;
      FontTextView tvEditReview = ViewBindings.findChildViewById(rootView, id);
      if (tvEditReview == null) {
        break missingId;
      }

      id = R.id.tvReviewCertifiedPurchase;
      FontTextView tvReviewCertifiedPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCertifiedPurchase == null) {
        break missingId;
      }

      id = R.id.tvReviewCharacteristic;
      FontTextView tvReviewCharacteristic = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCharacteristic == null) {
        break missingId;
      }

      id = R.id.tvReviewComments;
      FontTextView tvReviewComments = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewComments == null) {
        break missingId;
      }

      id = R.id.tvReviewContent;
      FontTextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.tvReviewDateAndOriginalCountry;
      FontTextView tvReviewDateAndOriginalCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDateAndOriginalCountry == null) {
        break missingId;
      }

      id = R.id.tvReviewLikesCount;
      FontTextView tvReviewLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewLikesCount == null) {
        break missingId;
      }

      id = R.id.tvReviewTitle;
      FontTextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tvReviewUserName;
      FontTextView tvReviewUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewUserName == null) {
        break missingId;
      }

      id = R.id.tvTranslationLabel;
      AppCompatTextView tvTranslationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationLabel == null) {
        break missingId;
      }

      // Every local is non-null at this point; returning from inside the block is the only way to
      // skip the throw that follows it.
      return new ItemProductFeedbackBinding(cardView3, barrierHeader, cardView3, clickAreaUser,
          customUserAvatar, divider, divider2, groupCommentsSection, groupReviewerInfo, ibReviewLike,
          rbReviewsRatingBar, rvReviewPictures, tvEditReview, tvReviewCertifiedPurchase,
          tvReviewCharacteristic, tvReviewComments, tvReviewContent, tvReviewDateAndOriginalCountry,
          tvReviewLikesCount, tvReviewTitle, tvReviewUserName, tvTranslationLabel);
    }
    // The message uses the resource name of the id that failed, so it names the layout id rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
