/*
 * Binds the feedback card layout: a CardView root with an AppCompatTextView and two parallel
 * groups, thumbs up and thumbs down. Each group is a RelativeLayout container, a MaterialButton
 * and an AppCompatImageView. inflate creates the card detached, adds it to the parent if
 * requested, and then runs bind, which finds the seven children by ID in a fixed order and throws
 * at the first that is absent. The result exposes every child as a public final field and the card
 * through getRoot, and callers work on these references.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class ThankYouPageFeedbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnThumbsDown;

  @NonNull
  public final MaterialButton btnThumbsUp;

  @NonNull
  public final AppCompatImageView ivThumbsDown;

  @NonNull
  public final AppCompatImageView ivThumbsUp;

  /**
   * This field and its ID use the singular ThumbDown, while the other container uses ThumbsUp.
   * bind looks it up by R.id.rlContainerThumbDown, so that exact ID must exist in the layout.
   */
  @NonNull
  public final RelativeLayout rlContainerThumbDown;

  @NonNull
  public final RelativeLayout rlContainerThumbsUp;

  @NonNull
  public final AppCompatTextView tvFeedbackInfo;

  private ThankYouPageFeedbackBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnThumbsDown, @NonNull MaterialButton btnThumbsUp,
      @NonNull AppCompatImageView ivThumbsDown, @NonNull AppCompatImageView ivThumbsUp,
      @NonNull RelativeLayout rlContainerThumbDown, @NonNull RelativeLayout rlContainerThumbsUp,
      @NonNull AppCompatTextView tvFeedbackInfo) {
    this.rootView = rootView;
    this.btnThumbsDown = btnThumbsDown;
    this.btnThumbsUp = btnThumbsUp;
    this.ivThumbsDown = ivThumbsDown;
    this.ivThumbsUp = ivThumbsUp;
    this.rlContainerThumbDown = rlContainerThumbDown;
    this.rlContainerThumbsUp = rlContainerThumbsUp;
    this.tvFeedbackInfo = tvFeedbackInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouPageFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouPageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView and throws NullPointerException.
    // Otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.thank_you_page_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouPageFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any null result jump straight to the error path. id holds the ID of
    // the lookup that just ran, so the thrown message names exactly one missing view, the first in
    // order.
    missingId: {
      id = R.id.btnThumbsDown;
      MaterialButton btnThumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (btnThumbsDown == null) {
        break missingId;
      }

      id = R.id.btnThumbsUp;
      MaterialButton btnThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (btnThumbsUp == null) {
        break missingId;
      }

      id = R.id.ivThumbsDown;
      AppCompatImageView ivThumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbsDown == null) {
        break missingId;
      }

      id = R.id.ivThumbsUp;
      AppCompatImageView ivThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbsUp == null) {
        break missingId;
      }

      // Containers are looked up after the buttons and images. If both a button and a container
      // are missing, only the button's ID is reported.
      id = R.id.rlContainerThumbDown;
      RelativeLayout rlContainerThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerThumbDown == null) {
        break missingId;
      }

      id = R.id.rlContainerThumbsUp;
      RelativeLayout rlContainerThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerThumbsUp == null) {
        break missingId;
      }

      id = R.id.tvFeedbackInfo;
      AppCompatTextView tvFeedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackInfo == null) {
        break missingId;
      }

      // At this point all seven lookups have succeeded. The root is cast to CardView only now, so
      // a root of another type throws ClassCastException after the children were found.
      return new ThankYouPageFeedbackBinding((CardView) rootView, btnThumbsDown, btnThumbsUp,
          ivThumbsDown, ivThumbsUp, rlContainerThumbDown, rlContainerThumbsUp, tvFeedbackInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
