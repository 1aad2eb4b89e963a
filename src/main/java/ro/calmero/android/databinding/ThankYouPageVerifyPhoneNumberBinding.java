/*
 * Gives typed access to the phone verification card: a verify button, a subtitle and a title under
 * a CardView root. inflate creates the card and passes it to bind, which finds the three children
 * in turn and throws a NullPointerException naming the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class ThankYouPageVerifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnVerifyPhoneNumber;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * Typed as plain TextView, unlike the AppCompatTextView subtitle, so any TextView subclass under
   * this id satisfies the lookup.
   */
  @NonNull
  public final TextView tvTitle;

  private ThankYouPageVerifyPhoneNumberBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnVerifyPhoneNumber, @NonNull AppCompatTextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnVerifyPhoneNumber = btnVerifyPhoneNumber;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ThankYouPageVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouPageVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is always done separately by addView, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.thank_you_page_verify_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouPageVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the throw after the block can report the one that
    // failed. Once the button is missing, the two text views are not checked.
    missingId: {
      id = R.id.btnVerifyPhoneNumber;
      MaterialButton btnVerifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView; the cast is unchecked and runs only after all three lookups
      // succeed.
      return new ThankYouPageVerifyPhoneNumberBinding((CardView) rootView, btnVerifyPhoneNumber,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
