/*
 * Binds the wallet promo layout: a CardView root with a label text and a promo badge text.
 * cvContainer is the root itself, and bind finds the two texts by id in order, ending with a
 * NullPointerException naming the first absent one. The inflate overloads create the view and
 * delegate to bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeWalletPromoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView; bind takes it from the root instead of searching.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final AppCompatTextView tvLabelText;

  @NonNull
  public final AppCompatTextView tvPromoBadge;

  private IncludeWalletPromoBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
      @NonNull AppCompatTextView tvLabelText, @NonNull AppCompatTextView tvPromoBadge) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.tvLabelText = tvLabelText;
    this.tvPromoBadge = tvPromoBadge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWalletPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWalletPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_wallet_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWalletPromoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks here with id still set to that lookup's id; if tvLabelText is
    // missing, tvPromoBadge is never searched.
    missingId: {
      CardView cvContainer = (CardView) rootView;

      id = R.id.tvLabelText;
      AppCompatTextView tvLabelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelText == null) {
        break missingId;
      }

      id = R.id.tvPromoBadge;
      AppCompatTextView tvPromoBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoBadge == null) {
        break missingId;
      }

      // Root is passed both as rootView and as cvContainer.
      return new IncludeWalletPromoBinding((CardView) rootView, cvContainer, tvLabelText,
          tvPromoBadge);
    }
    // Maps the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
