/*
 * Wraps the activity_checkout_select_address layout, a LinearLayout root with a RecyclerView, a
 * Toolbar and an FRegularBoldTextView found by id beneath it. inflate produces the root view and
 * passes it to bind, which fills all three fields or throws, so callers may use the fields without
 * null checks.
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
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularBoldTextView;

public final class ActivityCheckoutSelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectAddress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FRegularBoldTextView tvAddAddress;

  private ActivityCheckoutSelectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectAddress, @NonNull Toolbar toolbar,
      @NonNull FRegularBoldTextView tvAddAddress) {
    this.rootView = rootView;
    this.rvSelectAddress = rvSelectAddress;
    this.toolbar = toolbar;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The inflater gets false and the root is added to parent
    // below, so a null parent must come with false.
    View root = inflater.inflate(R.layout.activity_checkout_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutSelectAddressBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw with id set to the view that
    // failed, and reaching the return means all three were found.
    missingId: {
      id = R.id.rv_select_address;
      RecyclerView rvSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      FRegularBoldTextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      return new ActivityCheckoutSelectAddressBinding((LinearLayout) rootView, rvSelectAddress,
          toolbar, tvAddAddress);
    }
    // For a layout lacking tv_add_address, id is R.id.tv_add_address here, and getResourceName
    // turns it into the readable name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
