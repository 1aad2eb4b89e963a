/*
 * Binds the item_user_review card to typed fields: an avatar component, an edit-avatar image, a
 * constraint barrier and three FontTextViews. The inflate overloads produce the root view and hand
 * it to bind. bind resolves each child by id in a fixed order and builds the binding only when
 * every one is present; otherwise it throws naming the missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewReviewUserAvatar;
import ro.calmero.android.views.FontTextView;

public final class ItemUserReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root CardView itself, not a child, since bind casts rootView for it.
   */
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ViewReviewUserAvatar customUserAvatar;

  @NonNull
  public final ShapeableImageView ivEditAvatar;

  @NonNull
  public final Barrier reviewsBarrier;

  @NonNull
  public final FontTextView tvUsefulReviews;

  @NonNull
  public final FontTextView tvUserAlias;

  @NonNull
  public final FontTextView tvUserName;

  private ItemUserReviewBinding(@NonNull CardView rootView, @NonNull CardView cardView2,
      @NonNull ViewReviewUserAvatar customUserAvatar, @NonNull ShapeableImageView ivEditAvatar,
      @NonNull Barrier reviewsBarrier, @NonNull FontTextView tvUsefulReviews,
      @NonNull FontTextView tvUserAlias, @NonNull FontTextView tvUserName) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.customUserAvatar = customUserAvatar;
    this.ivEditAvatar = ivEditAvatar;
    this.reviewsBarrier = reviewsBarrier;
    this.tvUsefulReviews = tvUsefulReviews;
    this.tvUserAlias = tvUserAlias;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserReviewBinding bind(@NonNull View rootView) {
    int id;
    // id records the last id looked up. Leaving the labeled block early therefore jumps to the
    // throw with the id of the first missing child. For example, if both ivEditAvatar and
    // tvUserName are absent, only ivEditAvatar is reported, because it is checked first.
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any id is checked.
      CardView cardView2 = (CardView) rootView;

      id = R.id.customUserAvatar;
      // Each lookup searches beneath rootView and returns null when no view carries the id, which
      // is what the break tests for.
      ViewReviewUserAvatar customUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (customUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivEditAvatar;
      ShapeableImageView ivEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.reviewsBarrier;
      Barrier reviewsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (reviewsBarrier == null) {
        break missingId;
      }

      id = R.id.tvUsefulReviews;
      FontTextView tvUsefulReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvUsefulReviews == null) {
        break missingId;
      }

      id = R.id.tvUserAlias;
      FontTextView tvUserAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAlias == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      FontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views, so every @NonNull field is
      // actually set.
      return new ItemUserReviewBinding((CardView) rootView, cardView2, customUserAvatar,
          ivEditAvatar, reviewsBarrier, tvUsefulReviews, tvUserAlias, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, which
    // needs the id to exist in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
