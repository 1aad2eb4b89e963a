/*
 * Holds typed references to the views of the courier delivery checkout layout, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view to bind directly. bind
 * looks up all eleven children by resource id in a fixed order and builds the object only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id. All
 * fields are final, so a binding always describes the one view tree it was built from.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularBoldTextView;
import ro.calmero.android.views.FRegularTextView;
import ro.calmero.android.views.FontTextView;

public final class ItemCheckoutCourierDeliveryBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind fills it by casting the passed view to LinearLayout, so
   * getRoot returns the exact view that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRegularBoldTextView btnAddDeliveryAddress;

  @NonNull
  public final FRegularBoldTextView btnChangeDeliveryAddress;

  @NonNull
  public final AppCompatCheckBox checkboxUseAddressForBilling;

  @NonNull
  public final LinearLayout llCourierDelivery;

  @NonNull
  public final LinearLayout llDeliveryAddress;

  /**
   * Holds a nested binding object rather than a raw view: bind finds the separator view and wraps
   * it with SeparatorBinding.bind before storing it here.
   */
  @NonNull
  public final SeparatorBinding separator;

  @NonNull
  public final FRegularTextView tvDeliveryAddress;

  @NonNull
  public final FontTextView tvDeliveryAddressHeader;

  @NonNull
  public final FRegularTextView tvDeliveryContact;

  @NonNull
  public final FontTextView tvDeliveryExtraCharge;

  @NonNull
  public final FRegularTextView tvDeliveryPlaceholder;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemCheckoutCourierDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull FRegularBoldTextView btnAddDeliveryAddress,
      @NonNull FRegularBoldTextView btnChangeDeliveryAddress,
      @NonNull AppCompatCheckBox checkboxUseAddressForBilling,
      @NonNull LinearLayout llCourierDelivery, @NonNull LinearLayout llDeliveryAddress,
      @NonNull SeparatorBinding separator, @NonNull FRegularTextView tvDeliveryAddress,
      @NonNull FontTextView tvDeliveryAddressHeader, @NonNull FRegularTextView tvDeliveryContact,
      @NonNull FontTextView tvDeliveryExtraCharge,
      @NonNull FRegularTextView tvDeliveryPlaceholder) {
    this.rootView = rootView;
    this.btnAddDeliveryAddress = btnAddDeliveryAddress;
    this.btnChangeDeliveryAddress = btnChangeDeliveryAddress;
    this.checkboxUseAddressForBilling = checkboxUseAddressForBilling;
    this.llCourierDelivery = llCourierDelivery;
    this.llDeliveryAddress = llDeliveryAddress;
    this.separator = separator;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryAddressHeader = tvDeliveryAddressHeader;
    this.tvDeliveryContact = tvDeliveryContact;
    this.tvDeliveryExtraCharge = tvDeliveryExtraCharge;
    this.tvDeliveryPlaceholder = tvDeliveryPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutCourierDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view gets no layout parameters from a container and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutCourierDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout parameters suited to
    // parent without attaching; the next lines attach when asked. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_checkout_courier_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutCourierDeliveryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the failing constant. The lookup order decides which id is reported: if both the add
    // and change buttons are absent, only btn_add_delivery_address is named.
    missingId: {
      id = R.id.btn_add_delivery_address;
      FRegularBoldTextView btnAddDeliveryAddress = rootView.findViewById(id);
      if (btnAddDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.btn_change_delivery_address;
      FRegularBoldTextView btnChangeDeliveryAddress = rootView.findViewById(id);
      if (btnChangeDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.checkbox_use_address_for_billing;
      AppCompatCheckBox checkboxUseAddressForBilling = rootView.findViewById(id);
      if (checkboxUseAddressForBilling == null) {
        break missingId;
      }

      id = R.id.ll_courier_delivery;
      LinearLayout llCourierDelivery = rootView.findViewById(id);
      if (llCourierDelivery == null) {
        break missingId;
      }

      id = R.id.ll_delivery_address;
      LinearLayout llDeliveryAddress = rootView.findViewById(id);
      if (llDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so SeparatorBinding.bind is called on the separator
      // view even if a later view turns out to be missing and the method then throws.
      SeparatorBinding binding_separator = SeparatorBinding.bind(separator);

      id = R.id.tv_delivery_address;
      FRegularTextView tvDeliveryAddress = rootView.findViewById(id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address_header;
      FontTextView tvDeliveryAddressHeader = rootView.findViewById(id);
      if (tvDeliveryAddressHeader == null) {
        break missingId;
      }

      id = R.id.tv_delivery_contact;
      FRegularTextView tvDeliveryContact = rootView.findViewById(id);
      if (tvDeliveryContact == null) {
        break missingId;
      }

      id = R.id.tv_delivery_extra_charge;
      FontTextView tvDeliveryExtraCharge = rootView.findViewById(id);
      if (tvDeliveryExtraCharge == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPlaceholder;
      FRegularTextView tvDeliveryPlaceholder = rootView.findViewById(id);
      if (tvDeliveryPlaceholder == null) {
        break missingId;
      }

      // The cast comes only after every child has been found, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new ItemCheckoutCourierDeliveryBinding((LinearLayout) rootView, btnAddDeliveryAddress,
          btnChangeDeliveryAddress, checkboxUseAddressForBilling, llCourierDelivery,
          llDeliveryAddress, binding_separator, tvDeliveryAddress, tvDeliveryAddressHeader,
          tvDeliveryContact, tvDeliveryExtraCharge, tvDeliveryPlaceholder);
    }
    // Turns the numeric id of the first missing view back into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
