/*
 * Gives the registration screen typed access to its views: text fields, image views, a scroll
 * container, a nested loading binding and a PasswordValidationTooltip. Either inflate overload
 * builds the tree from R.layout.activity_register and passes its root to bind. bind looks up each
 * required child by id in a fixed order, stops at the first one absent and throws with that id's
 * resource name. Only when all are found does it call the private constructor, so every public
 * field of a returned instance is non-null. The root ConstraintLayout is reachable twice, through
 * getRoot and through clParent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.user.PasswordValidationTooltip;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCreateAccount;

  /**
   * Not a separate child: bind stores the root itself here, so clParent and getRoot() are one
   * object.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clSocialRegister;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEmagLogo;

  @NonNull
  public final AppCompatImageView ivFacebookLogin;

  @NonNull
  public final AppCompatImageView ivGoogleLogin;

  @NonNull
  public final LinearLayout layoutInfos;

  /**
   * Holds a nested binding for an included layout rather than a View; that layout's views are
   * reached through this object.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  /**
   * Filled through the same generic lookup as the other views, so the view with id passwordTooltip
   * must be of this class or bind fails with ClassCastException.
   */
  @NonNull
  public final PasswordValidationTooltip passwordTooltip;

  @NonNull
  public final ScrollView svFields;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final FrameLayout topBarLayout;

  @NonNull
  public final AppCompatImageView topImageView;

  @NonNull
  public final AppCompatTextView tvLogoText;

  @NonNull
  public final AppCompatTextView tvRegisterSubtitle;

  @NonNull
  public final AppCompatTextView tvRegisterTitle;

  @NonNull
  public final AppCompatTextView tvSocialRegisterTitle;

  @NonNull
  public final AppCompatTextView tvTermsAndPolicies;

  /**
   * Private so instances come only from bind, which has checked each looked-up view for null
   * before calling here.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCreateAccount, @NonNull ConstraintLayout clParent,
      @NonNull ConstraintLayout clSocialRegister, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPassword,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivEmagLogo, @NonNull AppCompatImageView ivFacebookLogin,
      @NonNull AppCompatImageView ivGoogleLogin, @NonNull LinearLayout layoutInfos,
      @NonNull IncludeProgressLoadingBinding loadingView,
      @NonNull PasswordValidationTooltip passwordTooltip, @NonNull ScrollView svFields,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPassword, @NonNull FrameLayout topBarLayout,
      @NonNull AppCompatImageView topImageView, @NonNull AppCompatTextView tvLogoText,
      @NonNull AppCompatTextView tvRegisterSubtitle, @NonNull AppCompatTextView tvRegisterTitle,
      @NonNull AppCompatTextView tvSocialRegisterTitle,
      @NonNull AppCompatTextView tvTermsAndPolicies) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.clParent = clParent;
    this.clSocialRegister = clSocialRegister;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivEmagLogo = ivEmagLogo;
    this.ivFacebookLogin = ivFacebookLogin;
    this.ivGoogleLogin = ivGoogleLogin;
    this.layoutInfos = layoutInfos;
    this.loadingView = loadingView;
    this.passwordTooltip = passwordTooltip;
    this.svFields = svFields;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPassword = tilPassword;
    this.topBarLayout = topBarLayout;
    this.topImageView = topImageView;
    this.tvLogoText = tvLogoText;
    this.tvRegisterSubtitle = tvRegisterSubtitle;
    this.tvRegisterTitle = tvRegisterTitle;
    this.tvSocialRegisterTitle = tvSocialRegisterTitle;
    this.tvTermsAndPolicies = tvTermsAndPolicies;
  }

  /**
   * Returns the ConstraintLayout root, narrowing ViewBinding's View return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root from it.
    // Attachment is left false and handled by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that was being searched.
    missingId: {
      // Because id is overwritten before each search, the order of lookups decides which id is
      // reported when several views are absent. For example, with both etEmail and tvRegisterTitle
      // missing, the break happens at etEmail and the message names etEmail.
      id = R.id.btnCreateAccount;
      // findChildViewById returns its result as the type the variable expects. A view whose real
      // class differs from the declared one therefore fails with ClassCastException, not with the
      // missing-view message.
      AppCompatTextView btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      // A cast of the root, not a lookup. id keeps R.id.btnCreateAccount, which is harmless
      // because the next line overwrites it before any break can happen.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.clSocialRegister;
      ConstraintLayout clSocialRegister = ViewBindings.findChildViewById(rootView, id);
      if (clSocialRegister == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmagLogo;
      AppCompatImageView ivEmagLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmagLogo == null) {
        break missingId;
      }

      id = R.id.ivFacebookLogin;
      AppCompatImageView ivFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookLogin == null) {
        break missingId;
      }

      id = R.id.ivGoogleLogin;
      AppCompatImageView ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      // The resource id is written layout_infos while the field is layoutInfos. The lookup follows
      // the resource name, not the field name.
      id = R.id.layout_infos;
      LinearLayout layoutInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfos == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Found as a plain View because it is the root of an included layout; the next line wraps it
      // in its own binding.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after the null check above. The nested binding, not the raw View, is what the
      // constructor stores in loadingView.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.passwordTooltip;
      PasswordValidationTooltip passwordTooltip = ViewBindings.findChildViewById(rootView, id);
      if (passwordTooltip == null) {
        break missingId;
      }

      id = R.id.svFields;
      ScrollView svFields = ViewBindings.findChildViewById(rootView, id);
      if (svFields == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      FrameLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.topImageView;
      AppCompatImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      id = R.id.tvLogoText;
      AppCompatTextView tvLogoText = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoText == null) {
        break missingId;
      }

      id = R.id.tvRegisterSubtitle;
      AppCompatTextView tvRegisterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSubtitle == null) {
        break missingId;
      }

      id = R.id.tvRegisterTitle;
      AppCompatTextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      id = R.id.tvSocialRegisterTitle;
      AppCompatTextView tvSocialRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialRegisterTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsAndPolicies;
      AppCompatTextView tvTermsAndPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndPolicies == null) {
        break missingId;
      }

      // The arguments are positional and many share a type, such as six AppCompatTextView and six
      // AppCompatImageView values. A reordering would still compile but attach views to the wrong
      // fields, so this list must follow the constructor's parameter order.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnCreateAccount,
          clParent, clSocialRegister, etEmail, etName, etPassword, ivBack, ivClose, ivEmagLogo,
          ivFacebookLogin, ivGoogleLogin, layoutInfos, binding_loadingView, passwordTooltip,
          svFields, tilEmail, tilName, tilPassword, topBarLayout, topImageView, tvLogoText,
          tvRegisterSubtitle, tvRegisterTitle, tvSocialRegisterTitle, tvTermsAndPolicies);
    }
    // Turns the id captured when the block was left into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
