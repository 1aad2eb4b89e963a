/*
 * Wraps a sort popup whose LinearLayout root holds a RecyclerView of sort options. inflate loads
 * the layout and calls bind. bind needs only one lookup, because mainSortLayout is the root
 * itself.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class SortPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under its own field name.
   */
  @NonNull
  public final LinearLayout mainSortLayout;

  @NonNull
  public final RecyclerView sortItemsRecyclerView;

  private SortPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainSortLayout,
      @NonNull RecyclerView sortItemsRecyclerView) {
    this.rootView = rootView;
    this.mainSortLayout = mainSortLayout;
    this.sortItemsRecyclerView = sortItemsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the check below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sort_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortPopupBinding bind(@NonNull View rootView) {
    // Casting the root first means a root that is not a LinearLayout fails with ClassCastException
    // before any lookup.
    LinearLayout mainSortLayout = (LinearLayout) rootView;

    int id = R.id.sort_items_recycler_view;
    RecyclerView sortItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labeled block, and the missing id is resolved and
    // thrown right here.
    if (sortItemsRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SortPopupBinding((LinearLayout) rootView, mainSortLayout, sortItemsRecyclerView);
  }
}
