/*
 * Binds the card details layout: a ConstraintLayout root holding an AppCompatImageView and two
 * AppCompatTextViews. inflate builds the view tree detached, optionally attaches it to the parent,
 * and hands the root to bind. bind looks up the three children in a fixed order and stops at the
 * first one missing. The returned binding keeps the root for getRoot and the children as public
 * fields, so callers set text and images through them.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ThankYouPageCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final AppCompatTextView tvCardExpiration;

  @NonNull
  public final AppCompatTextView tvCardName;

  private ThankYouPageCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCard, @NonNull AppCompatTextView tvCardExpiration,
      @NonNull AppCompatTextView tvCardName) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.tvCardExpiration = tvCardExpiration;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouPageCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouPageCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.thank_you_page_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouPageCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order ivCard, tvCardExpiration, tvCardName. If, say, ivCard is
    // present but tvCardExpiration is not, id is left at R.id.tvCardExpiration and only that name
    // appears in the exception, even when tvCardName is also missing.
    missingId: {
      id = R.id.ivCard;
      AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.tvCardExpiration;
      AppCompatTextView tvCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpiration == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, but only after all three children
      // were found.
      return new ThankYouPageCardDetailsBinding((ConstraintLayout) rootView, ivCard,
          tvCardExpiration, tvCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
