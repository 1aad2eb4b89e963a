/*
 * Binds a feedback card layout rooted at a MaterialCardView, exposing an action button, an image,
 * and title and content text views. The inflate overloads inflate the card detached, optionally
 * add it to a parent, and pass it to bind. bind can also wrap a card inflated elsewhere. It
 * resolves the four children by id and throws a NullPointerException naming the first one missing,
 * so a layout change that drops or renames any of these ids fails at bind time rather than on
 * first use.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class FeedbackItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatTextView tvFeedbackContent;

  @NonNull
  public final AppCompatTextView tvFeedbackTitle;

  private FeedbackItemBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatButton btnAction,
      @NonNull AppCompatImageView ivFeedback, @NonNull AppCompatTextView tvFeedbackContent,
      @NonNull AppCompatTextView tvFeedbackTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivFeedback = ivFeedback;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackTitle = tvFeedbackTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the card itself, which bind casts. Attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Children are resolved in the order btnAction, ivFeedback, tvFeedbackContent,
    // tvFeedbackTitle. The first one not found breaks out here with id left at that view's id.
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.tvFeedbackContent;
      AppCompatTextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTitle;
      AppCompatTextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      // The card must be the layout's root; any other root type throws ClassCastException at this
      // cast.
      return new FeedbackItemBinding((MaterialCardView) rootView, btnAction, ivFeedback,
          tvFeedbackContent, tvFeedbackTitle);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
