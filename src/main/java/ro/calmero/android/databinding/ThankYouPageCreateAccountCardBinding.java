/*
 * Binds the create account card layout: a CardView holding an AppCompatTextView, a MaterialButton,
 * two TextInputLayouts, a TextInputEditText and a PasswordValidationTooltip. inflate inflates the
 * card detached, adds it to the parent when asked, and defers to bind. bind resolves all six
 * children by ID in declaration order. A missing child ends the lookups at once and throws with
 * that ID's resource name; otherwise the binding holds every view as a public field and returns
 * the card from getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.user.PasswordValidationTooltip;

public final class ThankYouPageCreateAccountCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCreateAccount;

  @NonNull
  public final PasswordValidationTooltip passwordTooltip;

  /**
   * tiedPassword is the only TextInputEditText this binding exposes. The confirmation input has no
   * field of its own here and is reached through tilPasswordConfirmation.
   */
  @NonNull
  public final TextInputEditText tiedPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPasswordConfirmation;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ThankYouPageCreateAccountCardBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCreateAccount,
      @NonNull PasswordValidationTooltip passwordTooltip,
      @NonNull TextInputEditText tiedPassword, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPasswordConfirmation, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.passwordTooltip = passwordTooltip;
    this.tiedPassword = tiedPassword;
    this.tilPassword = tilPassword;
    this.tilPasswordConfirmation = tilPasswordConfirmation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThankYouPageCreateAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouPageCreateAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the card pick up the parent's layout
    // params. The explicit addView below does the attaching and throws NullPointerException on a
    // null parent.
    View root = inflater.inflate(R.layout.thank_you_page_create_account_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouPageCreateAccountCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCreateAccount;
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.passwordTooltip;
      // findChildViewById is generic, so the local variable's type decides the cast. A view with
      // this ID but of another class throws ClassCastException here rather than returning null.
      PasswordValidationTooltip passwordTooltip = ViewBindings.findChildViewById(rootView, id);
      if (passwordTooltip == null) {
        break missingId;
      }

      id = R.id.tiedPassword;
      TextInputEditText tiedPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiedPassword == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so after a break id holds the one lookup that
      // failed. For example, if tilPasswordConfirmation is absent, the message carries its
      // resource name and tvTitle is never looked up.
      id = R.id.tilPasswordConfirmation;
      TextInputLayout tilPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tilPasswordConfirmation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups return a view.
      return new ThankYouPageCreateAccountCardBinding((CardView) rootView, btnCreateAccount,
          passwordTooltip, tiedPassword, tilPassword, tilPasswordConfirmation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
