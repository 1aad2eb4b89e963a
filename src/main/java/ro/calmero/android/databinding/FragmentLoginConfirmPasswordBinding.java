/*
 * Wraps the view tree of the fragment_login_confirm_password layout in an object whose public
 * final fields point at its required child views. Both inflate overloads create the tree and hand
 * its root to bind. bind looks up each id in a fixed order and only then calls the private
 * constructor. A missing id makes bind throw rather than return a partly filled object, so every
 * field of a returned instance is non-null. The two included sub-layouts are exposed as their own
 * binding objects.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;

public final class FragmentLoginConfirmPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the one method the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built over the included view with id btnLoginCheckAuth, not the view itself.
   */
  @NonNull
  public final BtnLoginLayoutBinding btnLoginCheckAuth;

  @NonNull
  public final AppCompatEditText etLoginConfirmEmail;

  @NonNull
  public final AppCompatEditText etLoginConfirmPassword;

  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final TextInputLayout tilLoginConfirmEmail;

  @NonNull
  public final TextInputLayout tilLoginConfirmPassword;

  @NonNull
  public final AppCompatTextView tvLoginConfirmForgotPassword;

  @NonNull
  public final AppCompatTextView tvLoginConfirmHeader;

  private FragmentLoginConfirmPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull BtnLoginLayoutBinding btnLoginCheckAuth,
      @NonNull AppCompatEditText etLoginConfirmEmail,
      @NonNull AppCompatEditText etLoginConfirmPassword,
      @NonNull IncludeProgressLoadingBinding loadingView,
      @NonNull TextInputLayout tilLoginConfirmEmail,
      @NonNull TextInputLayout tilLoginConfirmPassword,
      @NonNull AppCompatTextView tvLoginConfirmForgotPassword,
      @NonNull AppCompatTextView tvLoginConfirmHeader) {
    this.rootView = rootView;
    this.btnLoginCheckAuth = btnLoginCheckAuth;
    this.etLoginConfirmEmail = etLoginConfirmEmail;
    this.etLoginConfirmPassword = etLoginConfirmPassword;
    this.loadingView = loadingView;
    this.tilLoginConfirmEmail = tilLoginConfirmEmail;
    this.tilLoginConfirmPassword = tilLoginConfirmPassword;
    this.tvLoginConfirmForgotPassword = tvLoginConfirmForgotPassword;
    this.tvLoginConfirmHeader = tvLoginConfirmHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and is not attached, so the
   * caller must add it.
   */
  @NonNull
  public static FragmentLoginConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs, instead of parent. parent is still passed so the root gets LayoutParams for it, and
    // attaching is done by hand below. A true attachToParent therefore needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_login_confirm_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast at the end throws ClassCastException, though
   * only after every child lookup has succeeded.
   */
  @NonNull
  public static FragmentLoginConfirmPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.btnLoginCheckAuth;
      View btnLoginCheckAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCheckAuth == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, so a failure inside that bind comes
      // before any later id is looked up.
      BtnLoginLayoutBinding binding_btnLoginCheckAuth = BtnLoginLayoutBinding.bind(btnLoginCheckAuth);

      id = R.id.etLoginConfirmEmail;
      AppCompatEditText etLoginConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginConfirmEmail == null) {
        break missingId;
      }

      id = R.id.etLoginConfirmPassword;
      AppCompatEditText etLoginConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginConfirmPassword == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.tilLoginConfirmEmail;
      TextInputLayout tilLoginConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilLoginConfirmEmail == null) {
        break missingId;
      }

      id = R.id.tilLoginConfirmPassword;
      TextInputLayout tilLoginConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilLoginConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tvLoginConfirmForgotPassword;
      AppCompatTextView tvLoginConfirmForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginConfirmForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvLoginConfirmHeader;
      AppCompatTextView tvLoginConfirmHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginConfirmHeader == null) {
        break missingId;
      }

      return new FragmentLoginConfirmPasswordBinding((RelativeLayout) rootView, binding_btnLoginCheckAuth,
          etLoginConfirmEmail, etLoginConfirmPassword, binding_loadingView, tilLoginConfirmEmail,
          tilLoginConfirmPassword, tvLoginConfirmForgotPassword, tvLoginConfirmHeader);
    }
    // Example: if btnLoginCheckAuth and etLoginConfirmEmail are found but etLoginConfirmPassword
    // is not, id still holds R.id.etLoginConfirmPassword here. The message then ends with its full
    // resource name in package:id/etLoginConfirmPassword form, and the views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
