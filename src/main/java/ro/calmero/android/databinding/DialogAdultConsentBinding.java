/*
 * Binds the dialog_adult_consent layout, a ConstraintLayout root with two buttons, an image and
 * two text views, into final fields set once by the private constructor. bind checks the five
 * children by id in field order and throws on the first absent one. The sixth field, llContainer,
 * is the root itself rather than a child found by lookup. The inflate overloads only build the
 * view tree and delegate to bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class DialogAdultConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOver18;

  @NonNull
  public final AppCompatButton btnUnder18;

  @NonNull
  public final AppCompatImageView ivConsent18Plus;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final AppCompatTextView tvConsentDescription;

  @NonNull
  public final AppCompatTextView tvConsentTitle;

  private DialogAdultConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOver18, @NonNull AppCompatButton btnUnder18,
      @NonNull AppCompatImageView ivConsent18Plus, @NonNull ConstraintLayout llContainer,
      @NonNull AppCompatTextView tvConsentDescription,
      @NonNull AppCompatTextView tvConsentTitle) {
    this.rootView = rootView;
    this.btnOver18 = btnOver18;
    this.btnUnder18 = btnUnder18;
    this.ivConsent18Plus = ivConsent18Plus;
    this.llContainer = llContainer;
    this.tvConsentDescription = tvConsentDescription;
    this.tvConsentTitle = tvConsentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdultConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdultConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; attachment is left to addView below.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_adult_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdultConsentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // A root that is not a ViewGroup makes this first lookup return null, so the message then
      // names btnOver18.
      id = R.id.btnOver18;
      AppCompatButton btnOver18 = ViewBindings.findChildViewById(rootView, id);
      if (btnOver18 == null) {
        break missingId;
      }

      id = R.id.btnUnder18;
      AppCompatButton btnUnder18 = ViewBindings.findChildViewById(rootView, id);
      if (btnUnder18 == null) {
        break missingId;
      }

      id = R.id.ivConsent18Plus;
      AppCompatImageView ivConsent18Plus = ViewBindings.findChildViewById(rootView, id);
      if (ivConsent18Plus == null) {
        break missingId;
      }

      // llContainer is taken by casting the root, because findChildViewById only searches below
      // the root. id is not updated here, so this step is never the one a missing-id message
      // names. A root of another class throws ClassCastException instead.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.tvConsentDescription;
      AppCompatTextView tvConsentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentDescription == null) {
        break missingId;
      }

      id = R.id.tvConsentTitle;
      AppCompatTextView tvConsentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentTitle == null) {
        break missingId;
      }

      // llContainer and the root argument are one object, so getRoot() and llContainer refer to
      // the same ConstraintLayout.
      return new DialogAdultConsentBinding((ConstraintLayout) rootView, btnOver18, btnUnder18,
          ivConsent18Plus, llContainer, tvConsentDescription, tvConsentTitle);
    }
    // id still holds the failed lookup. If btnUnder18 is absent, the message ends in
    // id/btnUnder18, and tvConsentDescription and tvConsentTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
