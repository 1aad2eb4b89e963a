/*
 * Binds the dialog_reviews_filter layout, rooted in a RelativeLayout, to typed fields for a close
 * ImageButton, a CheckBox, a RadioGroup, six RadioButtons, header views, an apply text and two
 * separators. The two separators are exposed not as views but as SeparatorBinding objects,
 * obtained by passing each found view to SeparatorBinding.bind. The inflate overloads inflate the
 * layout and hand the root to bind. bind checks the ids one by one in field order and builds the
 * binding only when all fifteen children are found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class DialogReviewsFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a SeparatorBinding, not a View, so callers reach the separator's views through this
   * nested binding.
   */
  @NonNull
  public final SeparatorBinding bottomSeparator;

  @NonNull
  public final CheckBox cbBought;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final RadioButton rbAllReviews;

  @NonNull
  public final RadioButton rbFiveStarReviews;

  @NonNull
  public final RadioButton rbFourStarReviews;

  @NonNull
  public final RadioButton rbOneStarReviews;

  @NonNull
  public final RadioButton rbThreeStarReviews;

  @NonNull
  public final RadioButton rbTwoStarReviews;

  /**
   * rgReviewsNote is looked up directly from the root, like each RadioButton. The radio button
   * fields are therefore found by their own ids, not through this group.
   */
  @NonNull
  public final RadioGroup rgReviewsNote;

  @NonNull
  public final RelativeLayout rlDialogHeader;

  @NonNull
  public final SeparatorBinding topSeparator;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogReviewsFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull SeparatorBinding bottomSeparator, @NonNull CheckBox cbBought,
      @NonNull ImageButton ivClose, @NonNull RadioButton rbAllReviews,
      @NonNull RadioButton rbFiveStarReviews, @NonNull RadioButton rbFourStarReviews,
      @NonNull RadioButton rbOneStarReviews, @NonNull RadioButton rbThreeStarReviews,
      @NonNull RadioButton rbTwoStarReviews, @NonNull RadioGroup rgReviewsNote,
      @NonNull RelativeLayout rlDialogHeader, @NonNull SeparatorBinding topSeparator,
      @NonNull TextView tvApply, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.cbBought = cbBought;
    this.ivClose = ivClose;
    this.rbAllReviews = rbAllReviews;
    this.rbFiveStarReviews = rbFiveStarReviews;
    this.rbFourStarReviews = rbFourStarReviews;
    this.rbOneStarReviews = rbOneStarReviews;
    this.rbThreeStarReviews = rbThreeStarReviews;
    this.rbTwoStarReviews = rbTwoStarReviews;
    this.rgReviewsNote = rgReviewsNote;
    this.rlDialogHeader = rlDialogHeader;
    this.topSeparator = topSeparator;
    this.tvApply = tvApply;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without attaching it and without layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation, and the addView below does any
    // attaching. With attachToParent true, a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_reviews_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewsFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The first null lookup breaks out with its id kept. If cbBought is absent, for example, only
    // bottomSeparator has been resolved and the error names cbBought.
    missingId: {
      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }
      // The found view is checked for null before SeparatorBinding.bind sees it, so a missing
      // separator is reported by its own id like any other view.
      SeparatorBinding binding_bottomSeparator = SeparatorBinding.bind(bottomSeparator);

      id = R.id.cbBought;
      CheckBox cbBought = ViewBindings.findChildViewById(rootView, id);
      if (cbBought == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The radio buttons are checked in the order All, Five, Four, One, Three, Two. When several
      // are missing, the earliest in this order is the one named in the error.
      id = R.id.rbAllReviews;
      RadioButton rbAllReviews = ViewBindings.findChildViewById(rootView, id);
      if (rbAllReviews == null) {
        break missingId;
      }

      id = R.id.rbFiveStarReviews;
      RadioButton rbFiveStarReviews = ViewBindings.findChildViewById(rootView, id);
      if (rbFiveStarReviews == null) {
        break missingId;
      }

      id = R.id.rbFourStarReviews;
      RadioButton rbFourStarReviews = ViewBindings.findChildViewById(rootView, id);
      if (rbFourStarReviews == null) {
        break missingId;
      }

      id = R.id.rbOneStarReviews;
      RadioButton rbOneStarReviews = ViewBindings.findChildViewById(rootView, id);
      if (rbOneStarReviews == null) {
        break missingId;
      }

      id = R.id.rbThreeStarReviews;
      RadioButton rbThreeStarReviews = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeStarReviews == null) {
        break missingId;
      }

      id = R.id.rbTwoStarReviews;
      RadioButton rbTwoStarReviews = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoStarReviews == null) {
        break missingId;
      }

      id = R.id.rgReviewsNote;
      RadioGroup rgReviewsNote = ViewBindings.findChildViewById(rootView, id);
      if (rgReviewsNote == null) {
        break missingId;
      }

      id = R.id.rlDialogHeader;
      RelativeLayout rlDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogHeader == null) {
        break missingId;
      }

      id = R.id.topSeparator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }
      // This is the same two-step as for bottomSeparator: check the view by id, then wrap it in
      // its own SeparatorBinding.
      SeparatorBinding binding_topSeparator = SeparatorBinding.bind(topSeparator);

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a root of another
      // type throws a ClassCastException here.
      return new DialogReviewsFilterBinding((RelativeLayout) rootView, binding_bottomSeparator,
          cbBought, ivClose, rbAllReviews, rbFiveStarReviews, rbFourStarReviews, rbOneStarReviews,
          rbThreeStarReviews, rbTwoStarReviews, rgReviewsNote, rlDialogHeader, binding_topSeparator,
          tvApply, tvDialogTitle);
    }
    // getResourceName turns the failing int id into a package:type/name string for the unchecked
    // exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
