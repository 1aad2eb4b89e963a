/*
 * Binds the view_card_info layout, whose root is a CardView. Its nine required children are a
 * ConstraintLayout Barrier, two shapeable logo images, an edit icon and five text views. inflate
 * loads the layout, attaching it only on request, and then passes the root to bind. bind resolves
 * the nine children one by one and throws on the first one missing, so callers either get a fully
 * populated binding or an exception naming the absent id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ViewCardInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrierLogo;

  @NonNull
  public final ShapeableImageView ivCardPrimaryLogo;

  @NonNull
  public final ShapeableImageView ivCardSecondaryLogo;

  @NonNull
  public final AppCompatImageView ivEditCard;

  @NonNull
  public final FontTextView tvBnplDisclaimer;

  @NonNull
  public final FontTextView tvCardExpiredOrInactive;

  @NonNull
  public final FontTextView tvCardMainCard;

  @NonNull
  public final FontTextView tvCardNameUserInput;

  @NonNull
  public final FontTextView tvCardTitle;

  private ViewCardInfoBinding(@NonNull CardView rootView, @NonNull Barrier barrierLogo,
      @NonNull ShapeableImageView ivCardPrimaryLogo,
      @NonNull ShapeableImageView ivCardSecondaryLogo, @NonNull AppCompatImageView ivEditCard,
      @NonNull FontTextView tvBnplDisclaimer, @NonNull FontTextView tvCardExpiredOrInactive,
      @NonNull FontTextView tvCardMainCard, @NonNull FontTextView tvCardNameUserInput,
      @NonNull FontTextView tvCardTitle) {
    this.rootView = rootView;
    this.barrierLogo = barrierLogo;
    this.ivCardPrimaryLogo = ivCardPrimaryLogo;
    this.ivCardSecondaryLogo = ivCardSecondaryLogo;
    this.ivEditCard = ivEditCard;
    this.tvBnplDisclaimer = tvBnplDisclaimer;
    this.tvCardExpiredOrInactive = tvCardExpiredOrInactive;
    this.tvCardMainCard = tvCardMainCard;
    this.tvCardNameUserInput = tvCardNameUserInput;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so any attaching is done explicitly
    // by addView. That requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Nine lookups run in declaration order, each overwriting id before it searches. If ivEditCard
    // and tvCardTitle were both absent, the break after ivEditCard fires first and tvCardTitle is
    // never checked.
    missingId: {
      id = R.id.barrierLogo;
      // The Barrier is found by id like any other child, so it has to appear under rootView with
      // this id even though it is a layout helper.
      Barrier barrierLogo = ViewBindings.findChildViewById(rootView, id);
      if (barrierLogo == null) {
        break missingId;
      }

      id = R.id.ivCardPrimaryLogo;
      ShapeableImageView ivCardPrimaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPrimaryLogo == null) {
        break missingId;
      }

      id = R.id.ivCardSecondaryLogo;
      ShapeableImageView ivCardSecondaryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardSecondaryLogo == null) {
        break missingId;
      }

      id = R.id.ivEditCard;
      AppCompatImageView ivEditCard = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCard == null) {
        break missingId;
      }

      id = R.id.tvBnplDisclaimer;
      FontTextView tvBnplDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBnplDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvCardExpiredOrInactive;
      FontTextView tvCardExpiredOrInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpiredOrInactive == null) {
        break missingId;
      }

      id = R.id.tvCardMainCard;
      FontTextView tvCardMainCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMainCard == null) {
        break missingId;
      }

      id = R.id.tvCardNameUserInput;
      FontTextView tvCardNameUserInput = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNameUserInput == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      FontTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // Reached only when all nine children are present. The root must be a CardView here, or the
      // cast throws ClassCastException.
      return new ViewCardInfoBinding((CardView) rootView, barrierLogo, ivCardPrimaryLogo,
          ivCardSecondaryLogo, ivEditCard, tvBnplDisclaimer, tvCardExpiredOrInactive,
          tvCardMainCard, tvCardNameUserInput, tvCardTitle);
    }
    // Only a break reaches this line, so id is the view whose lookup returned null. Its resource
    // name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
