/*
 * Binds the include_product_compare_list layout, a ConstraintLayout root with a single
 * RecyclerView child. The inflate overloads build the tree, attach it to the parent only when
 * asked, and pass the root to bind. bind finds the list by ID or throws with its resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductCompareListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCompareProduct;

  private IncludeProductCompareListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCompareProduct) {
    this.rootView = rootView;
    this.rvCompareProduct = rvCompareProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductCompareListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductCompareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent, and that
    // root can be bound directly.
    View root = inflater.inflate(R.layout.include_product_compare_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductCompareListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The rvCompareProduct ID is also used by IncludeProductCompareBinding, but here it is
      // searched only within this layout's root.
      id = R.id.rvCompareProduct;
      RecyclerView rvCompareProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvCompareProduct == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout at the top of this layout.
      return new IncludeProductCompareListBinding((ConstraintLayout) rootView, rvCompareProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
