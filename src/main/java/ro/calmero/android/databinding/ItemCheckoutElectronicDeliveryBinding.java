/*
 * Binds item_checkout_electronic_delivery, a LinearLayout root with two text views of the app's
 * FRegularTextView and FMediumTextView types. bind finds both children by id and wraps them
 * together with the root, throwing a NullPointerException with the resource name of whichever is
 * missing. The two inflate overloads inflate the layout and hand the result to bind.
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
import ro.calmero.android.views.FRegularTextView;

public final class ItemCheckoutElectronicDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRegularTextView tvDeliveryEmail;

  @NonNull
  public final FMediumTextView tvElectronicDeliveryHeader;

  private ItemCheckoutElectronicDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull FRegularTextView tvDeliveryEmail,
      @NonNull FMediumTextView tvElectronicDeliveryHeader) {
    this.rootView = rootView;
    this.tvDeliveryEmail = tvDeliveryEmail;
    this.tvElectronicDeliveryHeader = tvElectronicDeliveryHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutElectronicDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutElectronicDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the item itself; attaching happens afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkout_electronic_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutElectronicDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_delivery_email;
      // findChildViewById is generic, so the type comes from this assignment; a view of another
      // class under this id throws ClassCastException here rather than returning null.
      FRegularTextView tvDeliveryEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEmail == null) {
        break missingId;
      }

      id = R.id.tv_electronic_delivery_header;
      FMediumTextView tvElectronicDeliveryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronicDeliveryHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemCheckoutElectronicDeliveryBinding((LinearLayout) rootView, tvDeliveryEmail,
          tvElectronicDeliveryHeader);
    }
    // Reached only through a break, with id naming whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
