/*
 * Binds the upsell card layout: a CardView holding a MaterialButton, an AppCompatImageView and
 * three AppCompatTextViews. inflate inflates it detached, attaches it to the parent when asked,
 * and passes the root to bind. bind searches for the five children by ID in the order btnGenius,
 * ivIcon, tvSavedCard, tvSubtitle, tvTitle and aborts at the first miss. On success the binding
 * exposes each child as a public final field and the card via getRoot.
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

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class ThankYouPageGeniusUpsellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnGenius;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvSavedCard;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ThankYouPageGeniusUpsellBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnGenius, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvSavedCard, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnGenius = btnGenius;
    this.ivIcon = ivIcon;
    this.tvSavedCard = tvSavedCard;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouPageGeniusUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouPageGeniusUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, since addView is called on it
    // without a check.
    View root = inflater.inflate(R.layout.thank_you_page_genius_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouPageGeniusUpsellBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing child. For instance, with tvSavedCard absent, id is left at
    // R.id.tvSavedCard, tvSubtitle and tvTitle are never searched, and the exception names
    // tvSavedCard's resource.
    missingId: {
      id = R.id.btnGenius;
      MaterialButton btnGenius = ViewBindings.findChildViewById(rootView, id);
      if (btnGenius == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSavedCard;
      AppCompatTextView tvSavedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedCard == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ThankYouPageGeniusUpsellBinding((CardView) rootView, btnGenius, ivIcon,
          tvSavedCard, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
