/*
 * Gives typed access to the three required views of the dialog_custom_donation layout, whose root
 * is a LinearLayout. Either inflate overload builds the view tree and passes it to bind. Bind
 * finds the edit text, its TextInputLayout and the error text by id and hands them to the private
 * constructor. A missing view stops binding with an exception that names its id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ro.calmero.android.R;
import ro.calmero.android.views.FontEditText;

public final class DialogCustomDonationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontEditText etDialogCustomDonationInput;

  @NonNull
  public final TextInputLayout tilDialogCustomDonationInput;

  @NonNull
  public final AppCompatTextView tvDonationError;

  /**
   * Private so that instances come only from bind, after every view was found.
   */
  private DialogCustomDonationBinding(@NonNull LinearLayout rootView,
      @NonNull FontEditText etDialogCustomDonationInput,
      @NonNull TextInputLayout tilDialogCustomDonationInput,
      @NonNull AppCompatTextView tvDonationError) {
    this.rootView = rootView;
    this.etDialogCustomDonationInput = etDialogCustomDonationInput;
    this.tilDialogCustomDonationInput = tilDialogCustomDonationInput;
    this.tvDonationError = tvDonationError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the root is created without
   * container layout params.
   */
  @NonNull
  public static DialogCustomDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only supplies layout params, and
    // addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomDonationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first miss breaks out and leaves its id in place for the
    // error message below.
    missingId: {
      id = R.id.et_dialog_custom_donation_input;
      FontEditText etDialogCustomDonationInput = ViewBindings.findChildViewById(rootView, id);
      if (etDialogCustomDonationInput == null) {
        break missingId;
      }

      id = R.id.til_dialog_custom_donation_input;
      TextInputLayout tilDialogCustomDonationInput = ViewBindings.findChildViewById(rootView, id);
      if (tilDialogCustomDonationInput == null) {
        break missingId;
      }

      id = R.id.tv_donation_error;
      AppCompatTextView tvDonationError = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationError == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new DialogCustomDonationBinding((LinearLayout) rootView, etDialogCustomDonationInput,
          tilDialogCustomDonationInput, tvDonationError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
