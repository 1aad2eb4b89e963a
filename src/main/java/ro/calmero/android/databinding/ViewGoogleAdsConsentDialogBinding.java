/*
 * Binds a consent dialog layout rooted at a LinearLayoutCompat, with accept, reject and details
 * text buttons, a close image, a divider and a content text view. The inflate overloads produce
 * the view tree and pass it to bind, which looks up all six children by id in declaration order.
 * bind builds the binding only if every lookup succeeds. Any missing child ends binding with a
 * NullPointerException naming its resource, so a layout that drops one of these ids fails when
 * bind runs rather than when the view is first used.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewGoogleAdsConsentDialogBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnAcceptAll;

  /**
   * btnClose is an AppCompatImageView, while the other three buttons are text views.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnRejectAll;

  @NonNull
  public final AppCompatTextView btnSeeDetails;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tvContent;

  private ViewGoogleAdsConsentDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnAcceptAll, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatTextView btnRejectAll, @NonNull AppCompatTextView btnSeeDetails,
      @NonNull View divider, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.btnAcceptAll = btnAcceptAll;
    this.btnClose = btnClose;
    this.btnRejectAll = btnRejectAll;
    this.btnSeeDetails = btnSeeDetails;
    this.divider = divider;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoogleAdsConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoogleAdsConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_google_ads_consent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoogleAdsConsentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is checked before the next one, so only the first missing id is reported even
    // when several are absent; with btnClose and tvContent both missing, the message names
    // btnClose.
    missingId: {
      id = R.id.btnAcceptAll;
      AppCompatTextView btnAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptAll == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRejectAll;
      AppCompatTextView btnRejectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectAll == null) {
        break missingId;
      }

      id = R.id.btnSeeDetails;
      AppCompatTextView btnSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeDetails == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the cast requires the root to
      // be a LinearLayoutCompat.
      return new ViewGoogleAdsConsentDialogBinding((LinearLayoutCompat) rootView, btnAcceptAll,
          btnClose, btnRejectAll, btnSeeDetails, divider, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
