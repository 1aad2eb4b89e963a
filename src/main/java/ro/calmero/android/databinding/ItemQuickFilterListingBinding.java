/*
 * Binds the quick-filter listing layout, a frame holding one RecyclerView. inflate builds the tree
 * and passes its root to bind, which requires the list by id and then casts the root to
 * FrameLayout; getRoot() returns the frame and rvQuickFilter the list.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemQuickFilterListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvQuickFilter;

  private ItemQuickFilterListingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvQuickFilter) {
    this.rootView = rootView;
    this.rvQuickFilter = rvQuickFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickFilterListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickFilterListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater size the root from the parent's layout
    // params without changing which view it returns.
    View root = inflater.inflate(R.layout.item_quick_filter_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickFilterListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvQuickFilter;
      RecyclerView rvQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickFilter == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing list is reported before
      // a wrong root type.
      return new ItemQuickFilterListingBinding((FrameLayout) rootView, rvQuickFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
