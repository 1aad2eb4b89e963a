/*
 * Binds the seven required children of the item_product_question_answer layout, whose root is a
 * ConstraintLayout, to typed final fields. inflate builds the tree and passes the root to bind.
 * bind looks each child up by id in declaration order and throws a NullPointerException naming the
 * first one it cannot find. Otherwise it returns a binding holding all seven.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemProductQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton ibLike;

  @NonNull
  public final FontTextView tvAnswerContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final FontTextView tvLikesCount;

  @NonNull
  public final FontTextView tvOfficialUser;

  @NonNull
  public final FontTextView tvUser;

  /**
   * Private, so an instance only comes from bind with all seven views present.
   */
  private ItemProductQuestionAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageButton ibLike, @NonNull FontTextView tvAnswerContent,
      @NonNull AppCompatTextView tvDate, @NonNull FontTextView tvLikesCount,
      @NonNull FontTextView tvOfficialUser, @NonNull FontTextView tvUser) {
    this.rootView = rootView;
    this.divider = divider;
    this.ibLike = ibLike;
    this.tvAnswerContent = tvAnswerContent;
    this.tvDate = tvDate;
    this.tvLikesCount = tvLikesCount;
    this.tvOfficialUser = tvOfficialUser;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here; attaching happens in the branch below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first missing child. A missing tvDate, for example, ends the block
   * after three successful lookups with id equal to R.id.tvDate. The root is cast to
   * ConstraintLayout only on success.
   */
  @NonNull
  public static ItemProductQuestionAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ibLike;
      ImageButton ibLike = ViewBindings.findChildViewById(rootView, id);
      if (ibLike == null) {
        break missingId;
      }

      id = R.id.tvAnswerContent;
      FontTextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLikesCount;
      FontTextView tvLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesCount == null) {
        break missingId;
      }

      id = R.id.tvOfficialUser;
      FontTextView tvOfficialUser = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialUser == null) {
        break missingId;
      }

      id = R.id.tvUser;
      FontTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemProductQuestionAnswerBinding((ConstraintLayout) rootView, divider, ibLike,
          tvAnswerContent, tvDate, tvLikesCount, tvOfficialUser, tvUser);
    }
    // Converts the stored id to its package:id/name form so the exception names the view, for
    // example ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
