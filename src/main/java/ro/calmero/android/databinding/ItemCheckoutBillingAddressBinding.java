/*
 * Binds the item_checkout_billing_address layout, a LinearLayout root, to typed fields for its add
 * and change buttons, inner address container, header, address, placeholder and contact texts.
 * inflate builds the tree and passes its root to bind. bind finds the seven children in a fixed
 * order and either builds the binding with all of them or throws at the first that is missing.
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

/**
 * Fields are final and are filled only by the private constructor, which bind calls only after
 * every lookup succeeds.
 */
public final class ItemCheckoutBillingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRegularBoldTextView btnAddBillingAddress;

  @NonNull
  public final FRegularBoldTextView btnChangeBillingAddress;

  /**
   * This inner LinearLayout is a searched child, separate from the root, unlike layouts where the
   * root fills a field.
   */
  @NonNull
  public final LinearLayout llBillingAddress;

  @NonNull
  public final FRegularTextView tvBillingAddress;

  @NonNull
  public final FMediumTextView tvBillingAddressHeader;

  @NonNull
  public final FRegularTextView tvBillingAddressPlaceholder;

  @NonNull
  public final FRegularTextView tvBillingContact;

  private ItemCheckoutBillingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull FRegularBoldTextView btnAddBillingAddress,
      @NonNull FRegularBoldTextView btnChangeBillingAddress, @NonNull LinearLayout llBillingAddress,
      @NonNull FRegularTextView tvBillingAddress,
      @NonNull FMediumTextView tvBillingAddressHeader,
      @NonNull FRegularTextView tvBillingAddressPlaceholder,
      @NonNull FRegularTextView tvBillingContact) {
    this.rootView = rootView;
    this.btnAddBillingAddress = btnAddBillingAddress;
    this.btnChangeBillingAddress = btnChangeBillingAddress;
    this.llBillingAddress = llBillingAddress;
    this.tvBillingAddress = tvBillingAddress;
    this.tvBillingAddressHeader = tvBillingAddressHeader;
    this.tvBillingAddressPlaceholder = tvBillingAddressPlaceholder;
    this.tvBillingContact = tvBillingContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, so the layout's root is returned; passing the parent only lets
    // the inflater create parameters of the right type for it. Attaching afterwards with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_checkout_billing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutBillingAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is btn_add_billing_address, btn_change_billing_address, ll_billing_address,
    // tv_billing_address, tv_billing_address_header, tv_billing_address_placeholder,
    // tv_billing_contact. Because id is updated before each search, the error reports the earliest
    // absent view in that order.
    missingId: {
      id = R.id.btn_add_billing_address;
      FRegularBoldTextView btnAddBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBillingAddress == null) {
        break missingId;
      }

      id = R.id.btn_change_billing_address;
      FRegularBoldTextView btnChangeBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBillingAddress == null) {
        break missingId;
      }

      id = R.id.ll_billing_address;
      LinearLayout llBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llBillingAddress == null) {
        break missingId;
      }

      id = R.id.tv_billing_address;
      FRegularTextView tvBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAddress == null) {
        break missingId;
      }

      id = R.id.tv_billing_address_header;
      FMediumTextView tvBillingAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAddressHeader == null) {
        break missingId;
      }

      id = R.id.tv_billing_address_placeholder;
      FRegularTextView tvBillingAddressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAddressPlaceholder == null) {
        break missingId;
      }

      // Last lookup: if this succeeds, every field is known to be non-null and the block returns
      // without reaching the throw.
      id = R.id.tv_billing_contact;
      FRegularTextView tvBillingContact = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingContact == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException instead of
      // the missing-view error.
      return new ItemCheckoutBillingAddressBinding((LinearLayout) rootView, btnAddBillingAddress,
          btnChangeBillingAddress, llBillingAddress, tvBillingAddress, tvBillingAddressHeader,
          tvBillingAddressPlaceholder, tvBillingContact);
    }
    // Only a break reaches this line; for example, a layout without tv_billing_contact fails with
    // that id's resource name after all six earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
