/*
 * Binds the login_activity_v2 layout and exposes its app bar, toolbar, email and password fields,
 * new-user button, forgot-password text, social login images, info layouts and an included loading
 * view as typed final fields. inflate creates the tree and passes it to bind. bind looks up each
 * required id in a fixed order and stops at the first one missing, reporting it by resource name.
 * The included loading layout is wrapped in its own IncludeProgressLoadingBinding, so callers
 * reach its children through loadingView. The root RelativeLayout is held twice, as rootView and
 * as rlParent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.PasswordEditText;

public final class LoginActivityV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FontButton btnNewUser;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final LinearLayout layoutInfos;

  @NonNull
  public final LinearLayout layoutSocialLogin;

  /**
   * Nested binding for the included progress layout, built from the view found under
   * R.id.loadingView rather than from a fresh inflate.
   */
  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  /**
   * The same object as the root: bind takes it from rootView by a cast, with no id lookup.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTermsAndPolicies;

  @NonNull
  public final ImageView txtFacebookLogin;

  @NonNull
  public final FontTextView txtForgotPassword;

  @NonNull
  public final ImageView txtGplusLogin;

  private LoginActivityV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FontButton btnNewUser,
      @NonNull AppCompatEditText etEmail, @NonNull PasswordEditText etPassword,
      @NonNull LinearLayout layoutInfos, @NonNull LinearLayout layoutSocialLogin,
      @NonNull IncludeProgressLoadingBinding loadingView, @NonNull RelativeLayout rlParent,
      @NonNull Toolbar toolbar, @NonNull TextView tvTermsAndPolicies,
      @NonNull ImageView txtFacebookLogin, @NonNull FontTextView txtForgotPassword,
      @NonNull ImageView txtGplusLogin) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNewUser = btnNewUser;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.layoutInfos = layoutInfos;
    this.layoutSocialLogin = layoutSocialLogin;
    this.loadingView = loadingView;
    this.rlParent = rlParent;
    this.toolbar = toolbar;
    this.tvTermsAndPolicies = tvTermsAndPolicies;
    this.txtFacebookLogin = txtFacebookLogin;
    this.txtForgotPassword = txtForgotPassword;
    this.txtGplusLogin = txtGplusLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root keeps default layout params and the caller must add it
    // to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are made for it; attaching is done by
    // hand below, and attachToParent true with a null parent fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.login_activity_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a break leaves id on the view that was not found;
    // when all views exist, the return inside the block means the code after it never runs.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_new_user;
      FontButton btnNewUser = ViewBindings.findChildViewById(rootView, id);
      if (btnNewUser == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      PasswordEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.layout_infos;
      LinearLayout layoutInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfos == null) {
        break missingId;
      }

      id = R.id.layout_social_login;
      LinearLayout layoutSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocialLogin == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind, which resolves the children of
      // the included layout from that view.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      // Casting here, before the toolbar and later lookups, means a root that is not a
      // RelativeLayout throws ClassCastException even when those later views exist.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTermsAndPolicies;
      TextView tvTermsAndPolicies = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndPolicies == null) {
        break missingId;
      }

      id = R.id.txt_facebook_login;
      ImageView txtFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtFacebookLogin == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      FontTextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txt_gplus_login;
      ImageView txtGplusLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtGplusLogin == null) {
        break missingId;
      }

      // rootView and rlParent are passed as the same object, so getRoot() and rlParent return one
      // view.
      return new LoginActivityV2Binding((RelativeLayout) rootView, appBarLayout, btnNewUser,
          etEmail, etPassword, layoutInfos, layoutSocialLogin, binding_loadingView, rlParent,
          toolbar, tvTermsAndPolicies, txtFacebookLogin, txtForgotPassword, txtGplusLogin);
    }
    // getResourceName turns the numeric id into its full resource name for the message; a layout
    // without et_password, for example, reaches this line with id set to R.id.et_password and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
