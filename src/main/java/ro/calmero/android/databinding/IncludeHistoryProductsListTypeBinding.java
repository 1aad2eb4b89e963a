/*
 * Binds a layout whose root is a single HistoryProductsLineTypeView, exposed both as getRoot() and
 * as customHistoryProductsContainer. bind performs no id lookups; it checks for null and casts the
 * root. inflate builds the tree, optionally adds it to a parent, and passes the root in.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.history.presentation.ui.HistoryProductsLineTypeView;

public final class IncludeHistoryProductsListTypeBinding implements ViewBinding {
  @NonNull
  private final HistoryProductsLineTypeView rootView;

  @NonNull
  public final HistoryProductsLineTypeView customHistoryProductsContainer;

  private IncludeHistoryProductsListTypeBinding(@NonNull HistoryProductsLineTypeView rootView,
      @NonNull HistoryProductsLineTypeView customHistoryProductsContainer) {
    this.rootView = rootView;
    this.customHistoryProductsContainer = customHistoryProductsContainer;
  }

  @Override
  @NonNull
  public HistoryProductsLineTypeView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHistoryProductsListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHistoryProductsListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_history_products_list_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHistoryProductsListTypeBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException here.
    HistoryProductsLineTypeView customHistoryProductsContainer = (HistoryProductsLineTypeView) rootView;

    // The same reference fills both slots.
    return new IncludeHistoryProductsListTypeBinding((HistoryProductsLineTypeView) rootView,
        customHistoryProductsContainer);
  }
}
