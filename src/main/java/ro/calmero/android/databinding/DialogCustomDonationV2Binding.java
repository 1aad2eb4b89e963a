/*
 * Binds the dialog_custom_donation_v2 layout, a CardView root holding an image, title and subtitle
 * texts, an edit field, and apply and cancel buttons. Inflation always routes through bind, which
 * resolves each of the six child views by id in a fixed order. It constructs the binding only when
 * all six are present. If any is absent, bind throws NullPointerException carrying that view's
 * resource name, so a layout edit that drops or renames an id shows up on the first bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class DialogCustomDonationV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as MaterialButton, unlike btnCancel, so Material-specific setters are available on this
   * button only.
   */
  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageView ivDonationImage;

  @NonNull
  public final AppCompatEditText tieDonation;

  @NonNull
  public final AppCompatTextView tvDonationSubTitle;

  @NonNull
  public final AppCompatTextView tvDonationTitle;

  private DialogCustomDonationV2Binding(@NonNull CardView rootView,
      @NonNull MaterialButton btnApply, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatImageView ivDonationImage, @NonNull AppCompatEditText tieDonation,
      @NonNull AppCompatTextView tvDonationSubTitle, @NonNull AppCompatTextView tvDonationTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.ivDonationImage = ivDonationImage;
    this.tieDonation = tieDonation;
    this.tvDonationSubTitle = tvDonationSubTitle;
    this.tvDonationTitle = tvDonationTitle;
  }

  /**
   * Returns the root narrowed to CardView, matching the cast done in bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomDonationV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomDonationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here; attaching happens below through addView, and
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_custom_donation_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomDonationV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup exits this labeled block early. For example, if tieDonation is missing,
    // id holds R.id.tieDonation when the block exits, and tvDonationSubTitle and tvDonationTitle
    // are never looked up.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivDonationImage;
      AppCompatImageView ivDonationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDonationImage == null) {
        break missingId;
      }

      id = R.id.tieDonation;
      AppCompatEditText tieDonation = ViewBindings.findChildViewById(rootView, id);
      if (tieDonation == null) {
        break missingId;
      }

      id = R.id.tvDonationSubTitle;
      AppCompatTextView tvDonationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDonationTitle;
      AppCompatTextView tvDonationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast requires a CardView as the layout's
      // root element.
      return new DialogCustomDonationV2Binding((CardView) rootView, btnApply, btnCancel,
          ivDonationImage, tieDonation, tvDonationSubTitle, tvDonationTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
