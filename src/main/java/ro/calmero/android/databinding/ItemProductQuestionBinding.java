/*
 * Gives typed access to the views of the item_product_question layout, whose root is a CardView.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by ID in a fixed order, wraps the included first-answer subtree in its own
 * binding, and hands everything to the private constructor. The fields keep only the references
 * found during that one bind call and are never looked up again, so a view swapped in later is not
 * seen through them.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewReviewUserAvatar;
import ro.calmero.android.views.FontTextView;

public final class ItemProductQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrierHeader;

  /**
   * Holds the same CardView object as rootView, because bind casts the root and passes it in for
   * both parameters; changing one changes the other.
   */
  @NonNull
  public final CardView cardView3;

  @NonNull
  public final View clickAreaUser;

  @NonNull
  public final ViewReviewUserAvatar customUserAvatar;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final Group groupReviewerInfo;

  /**
   * Holds the nested binding built in bind from the view found under this ID, not the raw included
   * view itself.
   */
  @NonNull
  public final IncludeFirstAnswerBinding includeFirstAnswer;

  @NonNull
  public final FontTextView tvAddOrViewAnswers;

  @NonNull
  public final FontTextView tvQuestionContent;

  @NonNull
  public final FontTextView tvQuestionDate;

  @NonNull
  public final FontTextView tvUserName;

  /**
   * Only bind calls this, and it has already null-checked every view it looked up before passing
   * it in.
   */
  private ItemProductQuestionBinding(@NonNull CardView rootView, @NonNull Barrier barrierHeader,
      @NonNull CardView cardView3, @NonNull View clickAreaUser,
      @NonNull ViewReviewUserAvatar customUserAvatar, @NonNull View divider,
      @NonNull View divider2, @NonNull Group groupReviewerInfo,
      @NonNull IncludeFirstAnswerBinding includeFirstAnswer,
      @NonNull FontTextView tvAddOrViewAnswers, @NonNull FontTextView tvQuestionContent,
      @NonNull FontTextView tvQuestionDate, @NonNull FontTextView tvUserName) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.cardView3 = cardView3;
    this.clickAreaUser = clickAreaUser;
    this.customUserAvatar = customUserAvatar;
    this.divider = divider;
    this.divider2 = divider2;
    this.groupReviewerInfo = groupReviewerInfo;
    this.includeFirstAnswer = includeFirstAnswer;
    this.tvAddOrViewAnswers = tvAddOrViewAnswers;
    this.tvQuestionContent = tvQuestionContent;
    this.tvQuestionDate = tvQuestionDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, and
   * nothing is attached; the caller must add the root to a parent itself.
   */
  @NonNull
  public static ItemProductQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent is used only to build the root's layout params and
    // inflate returns the layout root, not the parent; attaching is left to the explicit addView
    // below, and bind gets the real root.
    View root = inflater.inflate(R.layout.item_product_question, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductQuestionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // below. The first missing view in lookup order is the one reported, so if divider and
    // divider2 are both absent the message names divider.
    missingId: {
      id = R.id.barrierHeader;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      // No lookup is done here; the root itself is cast. A root that is not a CardView throws
      // ClassCastException, and because this comes before the clickAreaUser lookup, a wrong root
      // type is reported ahead of any later missing ID.
      CardView cardView3 = (CardView) rootView;

      id = R.id.clickAreaUser;
      View clickAreaUser = ViewBindings.findChildViewById(rootView, id);
      if (clickAreaUser == null) {
        break missingId;
      }

      id = R.id.customUserAvatar;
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

      id = R.id.groupReviewerInfo;
      Group groupReviewerInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupReviewerInfo == null) {
        break missingId;
      }

      id = R.id.includeFirstAnswer;
      View includeFirstAnswer = ViewBindings.findChildViewById(rootView, id);
      if (includeFirstAnswer == null) {
        break missingId;
      }
      // The found view is passed to IncludeFirstAnswerBinding.bind, and the resulting binding is
      // what the constructor stores.
      IncludeFirstAnswerBinding binding_includeFirstAnswer = IncludeFirstAnswerBinding.bind(includeFirstAnswer);

      id = R.id.tvAddOrViewAnswers;
      FontTextView tvAddOrViewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrViewAnswers == null) {
        break missingId;
      }

      id = R.id.tvQuestionContent;
      FontTextView tvQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionContent == null) {
        break missingId;
      }

      id = R.id.tvQuestionDate;
      FontTextView tvQuestionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDate == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      FontTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ItemProductQuestionBinding((CardView) rootView, barrierHeader, cardView3,
          clickAreaUser, customUserAvatar, divider, divider2, groupReviewerInfo,
          binding_includeFirstAnswer, tvAddOrViewAnswers, tvQuestionContent, tvQuestionDate,
          tvUserName);
    }
    // Converts the integer ID left in id into its resource name, so the message names the view
    // rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException even though nothing was dereferenced,
    // so a caller that wants to catch this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
