/*
 * Wraps the password-reset success layout: a LinearLayout root that doubles as
 * layForgetPasswordSuccess, holding a body text and an email text. The inflate overloads inflate
 * R.layout.include_forget_password_success and call bind. bind casts the root, finds both text
 * views and stores everything in final fields.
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
import ro.calmero.android.views.FontTextView;

@SuppressWarnings("unused")
public final class IncludeForgetPasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout layForgetPasswordSuccess;
  @NonNull
  public final FontTextView tvForgetPasswordSuccessBody;
  @NonNull
  public final FontTextView tvForgetPasswordSuccessEmail;

  private IncludeForgetPasswordSuccessBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout layForgetPasswordSuccess,
      @NonNull final FontTextView tvForgetPasswordSuccessBody,
      @NonNull final FontTextView tvForgetPasswordSuccessEmail) {
    this.rootView = rootView;
    this.layForgetPasswordSuccess = layForgetPasswordSuccess;
    this.tvForgetPasswordSuccessBody = tvForgetPasswordSuccessBody;
    this.tvForgetPasswordSuccessEmail = tvForgetPasswordSuccessEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeForgetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeForgetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so the parent only shapes layout params, and the addView below
    // needs a non-null parent when attachToParent is true.
    var view = inflater.inflate(R.layout.include_forget_password_success, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * The LinearLayout cast runs before either lookup, so a root of another type throws
   * ClassCastException before any missing child could be reported.
   */
  @NonNull
  public static IncludeForgetPasswordSuccessBinding bind(@NonNull View rootView) {
    // The root itself serves as layForgetPasswordSuccess; the text views are required children.
    var layForgetPasswordSuccess = (LinearLayout) rootView;

    // The body text is checked before the email text. When both are missing the error names
    // tv_forget_password_success_body, because the break leaves id at the first failed lookup.
    int id;
    missingId: {
      id = R.id.tv_forget_password_success_body;
      var tvForgetPasswordSuccessBody = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPasswordSuccessBody == null) {
        break missingId;
      }

      id = R.id.tv_forget_password_success_email;
      var tvForgetPasswordSuccessEmail = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPasswordSuccessEmail == null) {
        break missingId;
      }

      // rootView and layForgetPasswordSuccess are the same object, so changes made through one
      // field show through the other.
      return new IncludeForgetPasswordSuccessBinding((LinearLayout) rootView,
          layForgetPasswordSuccess, tvForgetPasswordSuccessBody, tvForgetPasswordSuccessEmail);
    }
    // Example: the body is found and the email view is not, so id is
    // R.id.tv_forget_password_success_email and the message gives its package:type/entry name.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
