/*
 * Gives typed access to the views of the item_product_rating_card_compact layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree and pass its root to bind. bind looks up
 * eighteen required children in a fixed order and wraps the included extra-details subtree in its
 * own binding. If any lookup returns null, it stops and throws with that view's resource name.
 * Otherwise it builds the instance through the private constructor, which only stores the
 * references.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductRatingDistribution;
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsImageGallery;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewReviewTags;
import ro.calmero.android.cleancode.ui.FeatureFlagRatingBarView;
import ro.calmero.android.views.FontTextView;

public final class ItemProductRatingCardCompactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as FontTextView, so the view with this ID in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final FontTextView btnAddReview;

  @NonNull
  public final AppCompatButton btnProductRatingAction;

  @NonNull
  public final ViewProductRatingDistribution customRatingDistribution;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group found by ID like any other view; its visibility changes apply to the
   * views it references.
   */
  @NonNull
  public final Group groupReviewsContent;

  @NonNull
  public final Group groupReviewsEmptyStateContent;

  /**
   * Holds the binding built in bind from the included view, not the included view itself.
   */
  @NonNull
  public final IncludeProductRatingExtraDetailsBinding includeExtraDetailsReviews;

  @NonNull
  public final LinearLayout llEmptyStateRating;

  /**
   * Declared as AppCompatTextView here, while the large card binding declares the same ID as
   * FontTextView; each binding needs its own layout's view to match its declared type.
   */
  @NonNull
  public final AppCompatTextView llEmptyStateTitle;

  @NonNull
  public final LinearLayoutCompat llReviews;

  @NonNull
  public final LinearLayout llTagsAndCharacteristics;

  @NonNull
  public final FeatureFlagRatingBarView rbProductRatingCard;

  @NonNull
  public final ViewReviewTags reviewTags;

  @NonNull
  public final ViewProductReviewsImageGallery reviewsImageGallery;

  @NonNull
  public final RecyclerView rvCharacteristics;

  @NonNull
  public final FontTextView tvProductRatingCardCount;

  @NonNull
  public final FontTextView tvProductRatingCardTitle;

  @NonNull
  public final FontTextView tvProductRatingCardValue;

  /**
   * Only bind calls this, after null-checking each view it looked up; the constructor performs no
   * checks of its own.
   */
  private ItemProductRatingCardCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView btnAddReview, @NonNull AppCompatButton btnProductRatingAction,
      @NonNull ViewProductRatingDistribution customRatingDistribution, @NonNull View divider,
      @NonNull Group groupReviewsContent, @NonNull Group groupReviewsEmptyStateContent,
      @NonNull IncludeProductRatingExtraDetailsBinding includeExtraDetailsReviews,
      @NonNull LinearLayout llEmptyStateRating, @NonNull AppCompatTextView llEmptyStateTitle,
      @NonNull LinearLayoutCompat llReviews, @NonNull LinearLayout llTagsAndCharacteristics,
      @NonNull FeatureFlagRatingBarView rbProductRatingCard, @NonNull ViewReviewTags reviewTags,
      @NonNull ViewProductReviewsImageGallery reviewsImageGallery,
      @NonNull RecyclerView rvCharacteristics, @NonNull FontTextView tvProductRatingCardCount,
      @NonNull FontTextView tvProductRatingCardTitle, @NonNull FontTextView tvProductRatingCardValue) {
    this.rootView = rootView;
    this.btnAddReview = btnAddReview;
    this.btnProductRatingAction = btnProductRatingAction;
    this.customRatingDistribution = customRatingDistribution;
    this.divider = divider;
    this.groupReviewsContent = groupReviewsContent;
    this.groupReviewsEmptyStateContent = groupReviewsEmptyStateContent;
    this.includeExtraDetailsReviews = includeExtraDetailsReviews;
    this.llEmptyStateRating = llEmptyStateRating;
    this.llEmptyStateTitle = llEmptyStateTitle;
    this.llReviews = llReviews;
    this.llTagsAndCharacteristics = llTagsAndCharacteristics;
    this.rbProductRatingCard = rbProductRatingCard;
    this.reviewTags = reviewTags;
    this.reviewsImageGallery = reviewsImageGallery;
    this.rvCharacteristics = rvCharacteristics;
    this.tvProductRatingCardCount = tvProductRatingCardCount;
    this.tvProductRatingCardTitle = tvProductRatingCardTitle;
    this.tvProductRatingCardValue = tvProductRatingCardValue;
  }

  /**
   * Returns the view passed to bind, narrowed to ConstraintLayout by the cast in bind's final
   * step.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemProductRatingCardCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRatingCardCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: parent is used only to build layout params, and inflate
    // returns the layout root, which is what bind needs. Attaching, when requested, is done
    // separately below.
    View root = inflater.inflate(R.layout.item_product_rating_card_compact, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRatingCardCompactBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this block, skipping the return and reaching the throw after
    // it. The checks run top to bottom, so with both reviewTags and rvCharacteristics missing,
    // reviewTags is the one named.
    missingId: {
      id = R.id.btnAddReview;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with the right ID but an unrelated class throws ClassCastException here
      // rather than taking the missing-ID path.
      FontTextView btnAddReview = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReview == null) {
        break missingId;
      }

      id = R.id.btnProductRatingAction;
      AppCompatButton btnProductRatingAction = ViewBindings.findChildViewById(rootView, id);
      if (btnProductRatingAction == null) {
        break missingId;
      }

      id = R.id.customRatingDistribution;
      // Custom view type; a plain View with this ID would fail the assignment's cast, not the null
      // check.
      ViewProductRatingDistribution customRatingDistribution = ViewBindings.findChildViewById(rootView, id);
      if (customRatingDistribution == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupReviewsContent;
      Group groupReviewsContent = ViewBindings.findChildViewById(rootView, id);
      if (groupReviewsContent == null) {
        break missingId;
      }

      id = R.id.groupReviewsEmptyStateContent;
      Group groupReviewsEmptyStateContent = ViewBindings.findChildViewById(rootView, id);
      if (groupReviewsEmptyStateContent == null) {
        break missingId;
      }

      id = R.id.includeExtraDetailsReviews;
      View includeExtraDetailsReviews = ViewBindings.findChildViewById(rootView, id);
      if (includeExtraDetailsReviews == null) {
        break missingId;
      }
      // Only wrapped after the null check passes, so IncludeProductRatingExtraDetailsBinding.bind
      // never receives null from this call.
      IncludeProductRatingExtraDetailsBinding binding_includeExtraDetailsReviews = IncludeProductRatingExtraDetailsBinding.bind(includeExtraDetailsReviews);

      id = R.id.llEmptyStateRating;
      LinearLayout llEmptyStateRating = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyStateRating == null) {
        break missingId;
      }

      id = R.id.llEmptyStateTitle;
      AppCompatTextView llEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.llReviews;
      LinearLayoutCompat llReviews = ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      id = R.id.llTagsAndCharacteristics;
      LinearLayout llTagsAndCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (llTagsAndCharacteristics == null) {
        break missingId;
      }

      id = R.id.rbProductRatingCard;
      // Same lookup pattern as the rest; the declared type is the only thing tying this ID to
      // FeatureFlagRatingBarView.
      FeatureFlagRatingBarView rbProductRatingCard = ViewBindings.findChildViewById(rootView, id);
      if (rbProductRatingCard == null) {
        break missingId;
      }

      id = R.id.reviewTags;
      ViewReviewTags reviewTags = ViewBindings.findChildViewById(rootView, id);
      if (reviewTags == null) {
        break missingId;
      }

      id = R.id.reviewsImageGallery;
      ViewProductReviewsImageGallery reviewsImageGallery = ViewBindings.findChildViewById(rootView, id);
      if (reviewsImageGallery == null) {
        break missingId;
      }

      id = R.id.rvCharacteristics;
      // Only the reference is captured; bind sets no adapter or layout manager on it.
      RecyclerView rvCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (rvCharacteristics == null) {
        break missingId;
      }

      id = R.id.tvProductRatingCardCount;
      FontTextView tvProductRatingCardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRatingCardCount == null) {
        break missingId;
      }

      id = R.id.tvProductRatingCardTitle;
      FontTextView tvProductRatingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRatingCardTitle == null) {
        break missingId;
      }

      // The last lookup; getting past its check means all eighteen required views were found.
      id = R.id.tvProductRatingCardValue;
      FontTextView tvProductRatingCardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRatingCardValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A missing child is
      // therefore reported before a wrong root type, which is the reverse of the question item
      // binding, where the cast comes early.
      return new ItemProductRatingCardCompactBinding((ConstraintLayout) rootView, btnAddReview,
          btnProductRatingAction, customRatingDistribution, divider, groupReviewsContent,
          groupReviewsEmptyStateContent, binding_includeExtraDetailsReviews, llEmptyStateRating,
          llEmptyStateTitle, llReviews, llTagsAndCharacteristics, rbProductRatingCard, reviewTags,
          reviewsImageGallery, rvCharacteristics, tvProductRatingCardCount, tvProductRatingCardTitle,
          tvProductRatingCardValue);
    }
    // id still holds the ID whose lookup failed, because each assignment to id sits just before
    // its own lookup and the break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, not a resource exception, so catch
    // blocks must target that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
