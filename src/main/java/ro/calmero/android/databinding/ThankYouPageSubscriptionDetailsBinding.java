/*
 * Gives typed access to the subscription details layout: a button, a ViewThankYouPageCardDetails
 * view, an icon, four text views and two separators under a LinearLayout root. inflate builds the
 * tree from R.layout.thank_you_page_subscription_details and passes it to bind, which resolves the
 * nine children in declaration order. If any child is absent, bind stops at that one and throws a
 * NullPointerException naming its resource id, so callers never receive a partly filled binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.upsell.ViewThankYouPageCardDetails;

public final class ThankYouPageSubscriptionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGenius;

  /**
   * A custom view from the upsell package; this binding only holds the reference and sets nothing
   * on it.
   */
  @NonNull
  public final ViewThankYouPageCardDetails cardDetails;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  @NonNull
  public final AppCompatTextView tvSavedCard;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so a view of any class under this id passes the lookup.
   */
  @NonNull
  public final View viewSavedCardSeparator;

  @NonNull
  public final View viewTitleSeparator;

  private ThankYouPageSubscriptionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGenius, @NonNull ViewThankYouPageCardDetails cardDetails,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvDisclaimer,
      @NonNull AppCompatTextView tvSavedCard, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewSavedCardSeparator,
      @NonNull View viewTitleSeparator) {
    this.rootView = rootView;
    this.btnGenius = btnGenius;
    this.cardDetails = cardDetails;
    this.ivIcon = ivIcon;
    this.tvDisclaimer = tvDisclaimer;
    this.tvSavedCard = tvSavedCard;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewSavedCardSeparator = viewSavedCardSeparator;
    this.viewTitleSeparator = viewTitleSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ThankYouPageSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouPageSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.thank_you_page_subscription_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouPageSubscriptionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the nine lookups, so a break carries the failing id to the
    // code after this block. Views listed after the first missing one are never looked up.
    missingId: {
      id = R.id.btnGenius;
      MaterialButton btnGenius = ViewBindings.findChildViewById(rootView, id);
      if (btnGenius == null) {
        break missingId;
      }

      id = R.id.cardDetails;
      // The generic lookup result is cast to ViewThankYouPageCardDetails on assignment. A view
      // with this id of another class therefore fails here with ClassCastException rather than at
      // the null check.
      ViewThankYouPageCardDetails cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      AppCompatTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvSavedCard;
      AppCompatTextView tvSavedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedCard == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSavedCardSeparator;
      View viewSavedCardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSavedCardSeparator == null) {
        break missingId;
      }

      id = R.id.viewTitleSeparator;
      View viewTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSeparator == null) {
        break missingId;
      }

      // Reached only once all nine views are non-null; the root is cast to LinearLayout without a
      // check.
      return new ThankYouPageSubscriptionDetailsBinding((LinearLayout) rootView, btnGenius,
          cardDetails, ivIcon, tvDisclaimer, tvSavedCard, tvSubTitle, tvTitle, viewSavedCardSeparator,
          viewTitleSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
