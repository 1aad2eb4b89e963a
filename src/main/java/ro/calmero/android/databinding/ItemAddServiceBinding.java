/*
 * Binds a layout whose root is itself a ViewAddServices. No child lookup is needed, and the root
 * and customItemService refer to the same object. inflate follows the
 * detached-then-optionally-attached pattern and finishes in bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.ViewAddServices;

public final class ItemAddServiceBinding implements ViewBinding {
  @NonNull
  private final ViewAddServices rootView;

  @NonNull
  public final ViewAddServices customItemService;

  private ItemAddServiceBinding(@NonNull ViewAddServices rootView,
      @NonNull ViewAddServices customItemService) {
    this.rootView = rootView;
    this.customItemService = customItemService;
  }

  @Override
  @NonNull
  public ViewAddServices getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddServiceBinding bind(@NonNull View rootView) {
    // Needs an explicit check, because casting null succeeds and would otherwise yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with a ClassCastException; this is the only check on
    // the layout's shape.
    ViewAddServices customItemService = (ViewAddServices) rootView;

    return new ItemAddServiceBinding((ViewAddServices) rootView, customItemService);
  }
}
