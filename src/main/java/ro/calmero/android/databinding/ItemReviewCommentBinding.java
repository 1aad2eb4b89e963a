/*
 * Binds the item_review_comment layout, a ConstraintLayout root holding a divider plus text views
 * for the comment's content, date and user. Callers get an instance from inflate or bind. bind
 * resolves the four children in the order divider, content, date, user and builds the binding only
 * when all four exist. Otherwise it throws a NullPointerException with the resource name of the
 * first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemReviewCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class may carry this ID in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView tvCommentContent;

  @NonNull
  public final FontTextView tvCommentDate;

  @NonNull
  public final FontTextView tvCommentUser;

  private ItemReviewCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FontTextView tvCommentContent, @NonNull FontTextView tvCommentDate,
      @NonNull FontTextView tvCommentUser) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentUser = tvCommentUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only provides layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_review_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewCommentBinding bind(@NonNull View rootView) {
    int id;
    // If both tvCommentDate and tvCommentUser are missing, the break happens at the date lookup
    // and the message names tvCommentDate, since it is checked third.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      FontTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCommentDate;
      FontTextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tvCommentUser;
      FontTextView tvCommentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUser == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; a different root type throws a
      // ClassCastException here.
      return new ItemReviewCommentBinding((ConstraintLayout) rootView, divider, tvCommentContent,
          tvCommentDate, tvCommentUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
