/*
 * Binds the fragment_checkout_billing_select_list layout to typed fields for a list, a text view
 * and a plain View. inflate turns the layout into a root and calls bind. bind looks up the three
 * children in a fixed order and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentCheckoutBillingSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSelectBillingAddress;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Typed only as View, so callers get no subclass methods without casting.
   */
  @NonNull
  public final View vwDisable;

  private FragmentCheckoutBillingSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSelectBillingAddress, @NonNull AppCompatTextView tvMessage,
      @NonNull View vwDisable) {
    this.rootView = rootView;
    this.rvSelectBillingAddress = rvSelectBillingAddress;
    this.tvMessage = tvMessage;
    this.vwDisable = vwDisable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBillingSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBillingSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root matching layout params. The later
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checkout_billing_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBillingSelectListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break leaves it at the first ID not found. If
    // rvSelectBillingAddress is missing, tvMessage and vwDisable are never searched.
    missingId: {
      id = R.id.rvSelectBillingAddress;
      RecyclerView rvSelectBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectBillingAddress == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.vwDisable;
      View vwDisable = ViewBindings.findChildViewById(rootView, id);
      if (vwDisable == null) {
        break missingId;
      }

      // All three locals are non-null here; a ConstraintLayout cast failure on the root can still
      // throw.
      return new FragmentCheckoutBillingSelectListBinding((ConstraintLayout) rootView,
          rvSelectBillingAddress, tvMessage, vwDisable);
    }
    // The resource name, not the number, goes into the message, so the missing view can be
    // identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
