/*
 * Wraps a layout whose root is itself a BoughtServiceView, so no child lookups are needed. bind
 * checks for null and casts the root. inflate builds the view and delegates to bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.service.presentation.view.BoughtServiceView;

public final class ItemAccountBoughtExtraServiceBinding implements ViewBinding {
  @NonNull
  private final BoughtServiceView rootView;

  private ItemAccountBoughtExtraServiceBinding(@NonNull BoughtServiceView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BoughtServiceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBoughtExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBoughtExtraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; when attachToParent is true the view is added below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_account_bought_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBoughtExtraServiceBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null argument is rejected here with
    // an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new ItemAccountBoughtExtraServiceBinding((BoughtServiceView) rootView);
  }
}
