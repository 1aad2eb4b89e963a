/*
 * Gives typed access to the three required views of the history products layout under a
 * CoordinatorLayout root; inflate builds the tree and bind either returns a binding holding all
 * three or throws naming the first ID it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.CompareFab;

public final class HistoryProductsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CompareFab fabCompare;

  @NonNull
  public final RecyclerView rcvHistoryProducts;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after fabCompare, rcvHistoryProducts and toolbar have each been found.
   */
  private HistoryProductsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CompareFab fabCompare, @NonNull RecyclerView rcvHistoryProducts,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fabCompare = fabCompare;
    this.rcvHistoryProducts = rcvHistoryProducts;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryProductsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryProductsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params, and attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.history_products_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryProductsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run fabCompare, then rcvHistoryProducts, then toolbar; if only the toolbar is
    // absent, id holds the toolbar ID from hu.emag.android.R when the block is left.
    missingId: {
      id = R.id.fab_compare;
      CompareFab fabCompare = rootView.findViewById(R.id.fab_compare);
      if (fabCompare == null) {
        break missingId;
      }

      id = R.id.rcv_history_products;
      RecyclerView rcvHistoryProducts = rootView.findViewById(R.id.rcv_history_products);
      if (rcvHistoryProducts == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(hu.emag.android.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given anything other than a
      // CoordinatorLayout.
      return new HistoryProductsActivityBinding((CoordinatorLayout) rootView, fabCompare,
          rcvHistoryProducts, toolbar);
    }
    // The message carries the full package:type/entry resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
