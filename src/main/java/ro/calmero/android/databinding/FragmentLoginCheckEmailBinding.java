/*
 * Binds the login check-email screen: a RelativeLayout root with an email field inside a
 * TextInputLayout, a header, an included login button layout and an included progress-loading
 * layout. inflate loads R.layout.fragment_login_check_email and passes the root to bind, which
 * finds each child by id in order. The two included layouts are found as plain views and wrapped
 * by their own binding classes, so the binding exposes them as nested bindings rather than views.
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

public final class FragmentLoginCheckEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built by BtnLoginLayoutBinding.bind over the view found under
   * R.id.btnLoginCheckAuth.
   */
  @NonNull
  public final BtnLoginLayoutBinding btnLoginCheckAuth;

  @NonNull
  public final AppCompatEditText etLoginCheckEmail;

  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final TextInputLayout tilLoginCheckEmail;

  @NonNull
  public final AppCompatTextView tvLoginCheckHeader;

  private FragmentLoginCheckEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull BtnLoginLayoutBinding btnLoginCheckAuth, @NonNull AppCompatEditText etLoginCheckEmail,
      @NonNull IncludeProgressLoadingBinding loadingView,
      @NonNull TextInputLayout tilLoginCheckEmail, @NonNull AppCompatTextView tvLoginCheckHeader) {
    this.rootView = rootView;
    this.btnLoginCheckAuth = btnLoginCheckAuth;
    this.etLoginCheckEmail = etLoginCheckEmail;
    this.loadingView = loadingView;
    this.tilLoginCheckEmail = tilLoginCheckEmail;
    this.tvLoginCheckHeader = tvLoginCheckHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCheckEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so true for attachToParent needs a non-null parent;
    // otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login_check_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCheckEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnLoginCheckAuth;
      View btnLoginCheckAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCheckAuth == null) {
        break missingId;
      }
      // The nested bind runs only after the outer lookup succeeds; any exception it throws
      // propagates out of this method unchanged, bypassing the missing-id message below.
      BtnLoginLayoutBinding binding_btnLoginCheckAuth = BtnLoginLayoutBinding.bind(btnLoginCheckAuth);

      id = R.id.etLoginCheckEmail;
      AppCompatEditText etLoginCheckEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCheckEmail == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Same two-step pattern as the button: find the included view as a plain View, then wrap it;
      // a failure in the nested bind skips this method's own message.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.tilLoginCheckEmail;
      TextInputLayout tilLoginCheckEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilLoginCheckEmail == null) {
        break missingId;
      }

      id = R.id.tvLoginCheckHeader;
      AppCompatTextView tvLoginCheckHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCheckHeader == null) {
        break missingId;
      }

      return new FragmentLoginCheckEmailBinding((RelativeLayout) rootView, binding_btnLoginCheckAuth,
          etLoginCheckEmail, binding_loadingView, tilLoginCheckEmail, tvLoginCheckHeader);
    }
    // Reports only ids searched in this method, such as tvLoginCheckHeader when it alone is
    // absent, since every earlier lookup then succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
