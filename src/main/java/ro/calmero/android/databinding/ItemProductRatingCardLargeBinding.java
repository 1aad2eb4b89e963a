/*
 * Gives typed access to the views of the item_product_rating_card_large layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind resolves
 * nine required children in a fixed order and throws on the first one it cannot find, naming it by
 * resource name. This layout has no included subtree, so every field holds a view found directly
 * under the root, and the private constructor only stores them.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductRatingDistribution;
import ro.calmero.android.cleancode.ui.FeatureFlagRatingBarView;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class ItemProductRatingCardLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as FontButton; the view with this ID in the layout must be that class or a subclass.
   */
  @NonNull
  public final FontButton btnProductRatingAction;

  @NonNull
  public final ViewProductRatingDistribution customRatingDistribution;

  @NonNull
  public final Group groupReviewsContent;

  @NonNull
  public final Group groupReviewsEmptyStateContent;

  @NonNull
  public final LinearLayout llEmptyStateRating;

  /**
   * Declared as FontTextView here, while the compact card declares the same ID as
   * AppCompatTextView; each layout's view must match the binding that reads it.
   */
  @NonNull
  public final FontTextView llEmptyStateTitle;

  @NonNull
  public final FeatureFlagRatingBarView rbProductRatingCard;

  @NonNull
  public final FontTextView tvProductRatingCardCount;

  @NonNull
  public final FontTextView tvProductRatingCardValue;

  /**
   * Only bind calls this, with views it has already null-checked.
   */
  private ItemProductRatingCardLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton btnProductRatingAction,
      @NonNull ViewProductRatingDistribution customRatingDistribution,
      @NonNull Group groupReviewsContent, @NonNull Group groupReviewsEmptyStateContent,
      @NonNull LinearLayout llEmptyStateRating, @NonNull FontTextView llEmptyStateTitle,
      @NonNull FeatureFlagRatingBarView rbProductRatingCard,
      @NonNull FontTextView tvProductRatingCardCount,
      @NonNull FontTextView tvProductRatingCardValue) {
    this.rootView = rootView;
    this.btnProductRatingAction = btnProductRatingAction;
    this.customRatingDistribution = customRatingDistribution;
    this.groupReviewsContent = groupReviewsContent;
    this.groupReviewsEmptyStateContent = groupReviewsEmptyStateContent;
    this.llEmptyStateRating = llEmptyStateRating;
    this.llEmptyStateTitle = llEmptyStateTitle;
    this.rbProductRatingCard = rbProductRatingCard;
    this.tvProductRatingCardCount = tvProductRatingCardCount;
    this.tvProductRatingCardValue = tvProductRatingCardValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemProductRatingCardLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRatingCardLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; parent only supplies
    // layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_product_rating_card_large, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRatingCardLargeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block. Order decides which name is reported:
    // with both llEmptyStateRating and rbProductRatingCard missing, llEmptyStateRating is named.
    missingId: {
      id = R.id.btnProductRatingAction;
      // The generic lookup's result is cast at assignment, so a view of another class under this
      // ID throws ClassCastException instead of reaching the missing-ID path.
      FontButton btnProductRatingAction = ViewBindings.findChildViewById(rootView, id);
      if (btnProductRatingAction == null) {
        break missingId;
      }

      id = R.id.customRatingDistribution;
      ViewProductRatingDistribution customRatingDistribution = ViewBindings.findChildViewById(rootView, id);
      if (customRatingDistribution == null) {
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

      id = R.id.llEmptyStateRating;
      LinearLayout llEmptyStateRating = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyStateRating == null) {
        break missingId;
      }

      id = R.id.llEmptyStateTitle;
      FontTextView llEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.rbProductRatingCard;
      FeatureFlagRatingBarView rbProductRatingCard = ViewBindings.findChildViewById(rootView, id);
      if (rbProductRatingCard == null) {
        break missingId;
      }

      id = R.id.tvProductRatingCardCount;
      FontTextView tvProductRatingCardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRatingCardCount == null) {
        break missingId;
      }

      id = R.id.tvProductRatingCardValue;
      FontTextView tvProductRatingCardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRatingCardValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast to ConstraintLayout only at
      // this point, so a wrong root type surfaces after any missing child.
      return new ItemProductRatingCardLargeBinding((ConstraintLayout) rootView,
          btnProductRatingAction, customRatingDistribution, groupReviewsContent,
          groupReviewsEmptyStateContent, llEmptyStateRating, llEmptyStateTitle, rbProductRatingCard,
          tvProductRatingCardCount, tvProductRatingCardValue);
    }
    // Looks up the name of the ID whose lookup failed, which is still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
