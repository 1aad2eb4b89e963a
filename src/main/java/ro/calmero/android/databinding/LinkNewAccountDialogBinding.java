/*
 * Wraps a dialog layout for linking a new account: a profile image, a social network icon, a name
 * and two paragraphs of text, a password field, an extra image beside the field, an inner frame
 * and an associate button. The two inflate overloads create the views and pass the root to bind.
 * bind finds nine children by id, stops at the first one that is absent, and otherwise hands all
 * of them to the private constructor. A binding always holds exactly the views found at bind time.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FLightEditText;
import ro.calmero.android.views.FMediumTextView;
import ro.calmero.android.views.FRegularTextView;
import ro.calmero.android.views.MLRoundedImageView;

/**
 * Every public field is a required child. There is no optional view, so a layout missing any of
 * the nine ids cannot be bound.
 */
public final class LinkNewAccountDialogBinding implements ViewBinding {
  /**
   * The outer frame passed to bind. It is returned by getRoot and is not one of the public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FRegularTextView btnAsociateNewAccount;

  @NonNull
  public final FLightEditText edtPassword;

  @NonNull
  public final ImageView imgEdtAbcField;

  @NonNull
  public final MLRoundedImageView imgProfile;

  @NonNull
  public final ImageView imgSocialNetworkIcon;

  @NonNull
  public final FrameLayout layoutLinkNewAccounts;

  @NonNull
  public final FMediumTextView txtEmailParagraph;

  @NonNull
  public final FMediumTextView txtProfileName;

  @NonNull
  public final FRegularTextView txtStaticParagraph;

  private LinkNewAccountDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FRegularTextView btnAsociateNewAccount, @NonNull FLightEditText edtPassword,
      @NonNull ImageView imgEdtAbcField, @NonNull MLRoundedImageView imgProfile,
      @NonNull ImageView imgSocialNetworkIcon, @NonNull FrameLayout layoutLinkNewAccounts,
      @NonNull FMediumTextView txtEmailParagraph, @NonNull FMediumTextView txtProfileName,
      @NonNull FRegularTextView txtStaticParagraph) {
    this.rootView = rootView;
    this.btnAsociateNewAccount = btnAsociateNewAccount;
    this.edtPassword = edtPassword;
    this.imgEdtAbcField = imgEdtAbcField;
    this.imgProfile = imgProfile;
    this.imgSocialNetworkIcon = imgSocialNetworkIcon;
    this.layoutLinkNewAccounts = layoutLinkNewAccounts;
    this.txtEmailParagraph = txtEmailParagraph;
    this.txtProfileName = txtProfileName;
    this.txtStaticParagraph = txtStaticParagraph;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkNewAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkNewAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time, and addView runs separately. This
    // way bind always receives the inflated frame, never the parent. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.link_new_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkNewAccountDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each of the nine lookups share one error exit. Breaking out leaves id
    // at the failing lookup's id. For example, if img_profile is missing, the first three lookups
    // have passed, id holds R.id.img_profile, and the remaining five lookups are skipped.
    missingId: {
      id = R.id.btn_asociate_new_account;
      FRegularTextView btnAsociateNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAsociateNewAccount == null) {
        break missingId;
      }

      id = R.id.edt_password;
      FLightEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.img_edt_abc_field;
      ImageView imgEdtAbcField = ViewBindings.findChildViewById(rootView, id);
      if (imgEdtAbcField == null) {
        break missingId;
      }

      id = R.id.img_profile;
      MLRoundedImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.img_social_network_icon;
      ImageView imgSocialNetworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSocialNetworkIcon == null) {
        break missingId;
      }

      id = R.id.layout_link_new_accounts;
      FrameLayout layoutLinkNewAccounts = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkNewAccounts == null) {
        break missingId;
      }

      id = R.id.txt_email_paragraph;
      FMediumTextView txtEmailParagraph = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailParagraph == null) {
        break missingId;
      }

      id = R.id.txt_profile_name;
      FMediumTextView txtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileName == null) {
        break missingId;
      }

      id = R.id.txt_static_paragraph;
      FRegularTextView txtStaticParagraph = ViewBindings.findChildViewById(rootView, id);
      if (txtStaticParagraph == null) {
        break missingId;
      }

      // Runs only when none of the nine lookups returned null. The root must be a FrameLayout or
      // the cast throws ClassCastException.
      return new LinkNewAccountDialogBinding((FrameLayout) rootView, btnAsociateNewAccount,
          edtPassword, imgEdtAbcField, imgProfile, imgSocialNetworkIcon, layoutLinkNewAccounts,
          txtEmailParagraph, txtProfileName, txtStaticParagraph);
    }
    // The message names only the first missing id in lookup order, even when several children are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
