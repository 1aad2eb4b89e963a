/*
 * Wraps a view inflated from item_extra_services_vh whose root is itself the ExtraServicesView.
 * The binding does no child lookups, so rootView and extraServicesView refer to the same object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.services.ExtraServicesView;

public final class ItemExtraServicesVhBinding implements ViewBinding {
  @NonNull
  private final ExtraServicesView rootView;

  @NonNull
  public final ExtraServicesView extraServicesView;

  private ItemExtraServicesVhBinding(@NonNull ExtraServicesView rootView,
      @NonNull ExtraServicesView extraServicesView) {
    this.rootView = rootView;
    this.extraServicesView = extraServicesView;
  }

  @Override
  @NonNull
  public ExtraServicesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraServicesVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraServicesVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so the returned root is the inflated view. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_extra_services_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraServicesVhBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unnoticed and be stored, so it is rejected here with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type.
    ExtraServicesView extraServicesView = (ExtraServicesView) rootView;

    return new ItemExtraServicesVhBinding((ExtraServicesView) rootView, extraServicesView);
  }
}
