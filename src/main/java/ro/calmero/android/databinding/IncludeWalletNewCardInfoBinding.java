/*
 * Binds the new-card info layout, a CardView root holding an info icon and a message text. bind
 * reuses the root as cvContainer and looks up the two children by id, failing with a
 * NullPointerException that names the first one absent. Both inflate overloads create the layout
 * and pass its root straight to bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeWalletNewCardInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Alias of the root view, not searched by id.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatTextView tvInfoMessage;

  private IncludeWalletNewCardInfoBinding(@NonNull CardView rootView,
      @NonNull CardView cvContainer, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatTextView tvInfoMessage) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivInfo = ivInfo;
    this.tvInfoMessage = tvInfoMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWalletNewCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWalletNewCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CardView root itself; addView attaches it only when asked and
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_wallet_new_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWalletNewCardInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned only right before each search, and each break follows one, so the error path
    // always has the id of a failed lookup.
    missingId: {
      // Cast runs before any lookup and needs a CardView root, otherwise ClassCastException rather
      // than the missing-view error.
      CardView cvContainer = (CardView) rootView;

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoMessage;
      AppCompatTextView tvInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMessage == null) {
        break missingId;
      }

      return new IncludeWalletNewCardInfoBinding((CardView) rootView, cvContainer, ivInfo,
          tvInfoMessage);
    }
    // Resource name of the failed id, so the exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
