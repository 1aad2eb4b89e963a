/*
 * Binds the billing address selection layout, exposing its address RecyclerView, toolbar and
 * add-address text view beneath a LinearLayout root. inflate creates the tree and hands the root
 * to bind. bind resolves the three IDs in that order and either returns a binding with all fields
 * set or throws NullPointerException naming the first ID it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularBoldTextView;

public final class ActivityCheckoutSelectBillingAddressBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectBillingAddress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FRegularBoldTextView tvAddBillingAddress;

  private ActivityCheckoutSelectBillingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectBillingAddress, @NonNull Toolbar toolbar,
      @NonNull FRegularBoldTextView tvAddBillingAddress) {
    this.rootView = rootView;
    this.rvSelectBillingAddress = rvSelectBillingAddress;
    this.toolbar = toolbar;
    this.tvAddBillingAddress = tvAddBillingAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutSelectBillingAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; callers attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutSelectBillingAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_checkout_select_billing_address, parent, false);
    // Needs a non-null parent when true, since the root is added to it here rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutSelectBillingAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id unchanged, so the message below names exactly the view
    // that was missing; a found view of an incompatible type throws ClassCastException on
    // assignment instead.
    missingId: {
      id = R.id.rv_select_billing_address;
      RecyclerView rvSelectBillingAddress = rootView.findViewById(id);
      if (rvSelectBillingAddress == null) {
        break missingId;
      }

      // Resolved from hu.emag.android.R rather than the ro.calmero.android.R used for the other IDs.
      id = hu.emag.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_billing_address;
      FRegularBoldTextView tvAddBillingAddress = rootView.findViewById(id);
      if (tvAddBillingAddress == null) {
        break missingId;
      }

      return new ActivityCheckoutSelectBillingAddressBinding((LinearLayout) rootView,
          rvSelectBillingAddress, toolbar, tvAddBillingAddress);
    }
    // getResourceName turns the failing int id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
