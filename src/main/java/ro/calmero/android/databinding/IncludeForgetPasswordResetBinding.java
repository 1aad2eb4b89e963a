/*
 * Wraps the password-reset form, which has a reset button and an email field. Its LinearLayout
 * root also serves as layForgetPasswordReset. Both inflate overloads inflate
 * R.layout.include_forget_password_reset and hand it to bind. bind resolves both children and then
 * builds the object with all references final.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontEditText;

@SuppressWarnings("unused")
public final class IncludeForgetPasswordResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FontButton btnForgetPasswordReset;
  @NonNull
  public final FontEditText etForgetPasswordEmail;
  @NonNull
  public final LinearLayout layForgetPasswordReset;

  private IncludeForgetPasswordResetBinding(@NonNull final LinearLayout rootView,
      @NonNull final FontButton btnForgetPasswordReset,
      @NonNull final FontEditText etForgetPasswordEmail,
      @NonNull final LinearLayout layForgetPasswordReset) {
    this.rootView = rootView;
    this.btnForgetPasswordReset = btnForgetPasswordReset;
    this.etForgetPasswordEmail = etForgetPasswordEmail;
    this.layForgetPasswordReset = layForgetPasswordReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeForgetPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeForgetPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    var view = inflater.inflate(R.layout.include_forget_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static IncludeForgetPasswordResetBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, report the id that was not found.
    int id;
    // The button is looked up before the email field. The first miss ends the search, so when both
    // are absent only btn_forget_password_reset is reported.
    missingId: {
      id = R.id.btn_forget_password_reset;
      var btnForgetPasswordReset = (FontButton) ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPasswordReset == null) {
        break missingId;
      }

      id = R.id.et_forget_password_email;
      var etForgetPasswordEmail = (FontEditText) ViewBindings.findChildViewById(rootView, id);
      if (etForgetPasswordEmail == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after both children are found, so a missing
      // child is reported before a wrong root type would surface as ClassCastException. One object
      // fills both rootView and layForgetPasswordReset.
      var layForgetPasswordReset = (LinearLayout) rootView;

      return new IncludeForgetPasswordResetBinding((LinearLayout) rootView,
          btnForgetPasswordReset, etForgetPasswordEmail, layForgetPasswordReset);
    }
    // Example: the button exists but et_forget_password_email does not, so id holds
    // R.id.et_forget_password_email and its full resource name ends the message.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
