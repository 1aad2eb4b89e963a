/*
 * Inflates a card layout holding an info icon and a message text and binds them to typed fields by
 * looking up the child views by id. Both inflate paths end in bind, which throws, naming the
 * resource, if a required child is missing.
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

public final class IncludeWalletKycInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root view itself rather than looking up a
   * child.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatTextView tvInfoMessage;

  private IncludeWalletKycInfoBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatTextView tvInfoMessage) {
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
  public static IncludeWalletKycInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWalletKycInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root rather than the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_wallet_kyc_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWalletKycInfoBinding bind(@NonNull View rootView) {
    // Assumes the layout root is a CardView; any other view type throws ClassCastException here.
    CardView cvContainer = (CardView) rootView;

    int id;
    // Each failed lookup breaks out with id still holding that lookup's id, so if both children
    // are absent the error names ivInfo.
    missingId: {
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

      return new IncludeWalletKycInfoBinding((CardView) rootView, cvContainer, ivInfo,
          tvInfoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
