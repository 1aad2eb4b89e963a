/*
 * Binds the item_checkout_account_details layout, whose root is a LinearLayout, to its add and
 * change buttons, header, detail and placeholder texts, and a nested separator. inflate builds the
 * view tree and calls bind. bind resolves six children in a fixed order and wraps the separator
 * view in its own SeparatorBinding. Any absent child stops the process with a NullPointerException
 * that names its id.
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
import ro.calmero.android.views.FMediumTextView;
import ro.calmero.android.views.FRegularBoldTextView;
import ro.calmero.android.views.FRegularTextView;

public final class ItemCheckoutAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRegularBoldTextView btnAddContactDetails;

  @NonNull
  public final FRegularBoldTextView btnChangeContactDetails;

  /**
   * Unlike the other fields, this holds a binding object, not a view. Its getRoot() gives the
   * separator view found under the separator id.
   */
  @NonNull
  public final SeparatorBinding separator;

  @NonNull
  public final FRegularTextView tvAccountDetails;

  @NonNull
  public final FRegularTextView tvAccountDetailsPlaceholder;

  @NonNull
  public final FMediumTextView tvContactDetailsHeader;

  private ItemCheckoutAccountDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FRegularBoldTextView btnAddContactDetails,
      @NonNull FRegularBoldTextView btnChangeContactDetails, @NonNull SeparatorBinding separator,
      @NonNull FRegularTextView tvAccountDetails,
      @NonNull FRegularTextView tvAccountDetailsPlaceholder,
      @NonNull FMediumTextView tvContactDetailsHeader) {
    this.rootView = rootView;
    this.btnAddContactDetails = btnAddContactDetails;
    this.btnChangeContactDetails = btnChangeContactDetails;
    this.separator = separator;
    this.tvAccountDetails = tvAccountDetails;
    this.tvAccountDetailsPlaceholder = tvAccountDetailsPlaceholder;
    this.tvContactDetailsHeader = tvContactDetailsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the LinearLayout from the layout file and not the
    // parent; the parent, which may be null, only shapes layout parameters. Requesting attachment
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_checkout_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutAccountDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Layout ids use underscores, such as btn_add_contact_details, while fields use camelCase.
    // Each id is stored in id before its lookup so that a break can report it.
    missingId: {
      id = R.id.btn_add_contact_details;
      FRegularBoldTextView btnAddContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContactDetails == null) {
        break missingId;
      }

      id = R.id.btn_change_contact_details;
      FRegularBoldTextView btnChangeContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeContactDetails == null) {
        break missingId;
      }

      id = R.id.separator;
      // The separator is first found as a plain View, then handed to SeparatorBinding.bind, which
      // checks that view's own children. So an incomplete separator fails inside that call, not
      // through this block's break.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      SeparatorBinding binding_separator = SeparatorBinding.bind(separator);

      id = R.id.tv_account_details;
      FRegularTextView tvAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetails == null) {
        break missingId;
      }

      id = R.id.tv_account_details_placeholder;
      FRegularTextView tvAccountDetailsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetailsPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_contact_details_header;
      FMediumTextView tvContactDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailsHeader == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another root type throws ClassCastException on this cast.
      return new ItemCheckoutAccountDetailsBinding((LinearLayout) rootView, btnAddContactDetails,
          btnChangeContactDetails, binding_separator, tvAccountDetails, tvAccountDetailsPlaceholder,
          tvContactDetailsHeader);
    }
    // The resource name of the last id assigned before the break, such as
    // tv_account_details_placeholder when that view is absent, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
