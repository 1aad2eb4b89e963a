/*
 * Wraps the confirm_password_dialog layout, rooted in a CardView, exposing a password edit field,
 * a confirm control, two image views and two more text views as final fields. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated tree to
 * bind. Both routes end in bind, which resolves six ids in order and throws on the first one that
 * has no view. The fields are set once in the private constructor, so a binding always refers to
 * the tree it was built from.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FLightEditText;
import ro.calmero.android.views.FLightTextView;
import ro.calmero.android.views.FRegularTextView;

public final class ConfirmPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as FRegularTextView rather than a Button subclass, despite the btn prefix.
   */
  @NonNull
  public final FRegularTextView btnConfirmPassword;

  @NonNull
  public final FLightEditText edtPassword;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgEdtAbcField;

  @NonNull
  public final FLightTextView txtForgotPassword;

  @NonNull
  public final FRegularTextView txtTitleSumar;

  /**
   * Only bind calls this constructor, after each of the six views has been found.
   */
  private ConfirmPasswordDialogBinding(@NonNull CardView rootView,
      @NonNull FRegularTextView btnConfirmPassword, @NonNull FLightEditText edtPassword,
      @NonNull ImageView imgClose, @NonNull ImageView imgEdtAbcField,
      @NonNull FLightTextView txtForgotPassword, @NonNull FRegularTextView txtTitleSumar) {
    this.rootView = rootView;
    this.btnConfirmPassword = btnConfirmPassword;
    this.edtPassword = edtPassword;
    this.imgClose = imgClose;
    this.imgEdtAbcField = imgEdtAbcField;
    this.txtForgotPassword = txtForgotPassword;
    this.txtTitleSumar = txtTitleSumar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root, for
    // example into a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, with attachment left to the branch below; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.confirm_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPasswordDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // not found; the statements after the block run only in that case.
    missingId: {
      id = R.id.btn_confirm_password;
      FRegularTextView btnConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      FLightEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_edt_abc_field;
      ImageView imgEdtAbcField = ViewBindings.findChildViewById(rootView, id);
      if (imgEdtAbcField == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      FLightTextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txt_title_sumar;
      FRegularTextView txtTitleSumar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSumar == null) {
        break missingId;
      }

      // The root is cast only at the end, after all six lookups; a root that is not a CardView
      // throws ClassCastException here.
      return new ConfirmPasswordDialogBinding((CardView) rootView, btnConfirmPassword, edtPassword,
          imgClose, imgEdtAbcField, txtForgotPassword, txtTitleSumar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
