/*
 * Binds the views of the frag_locations_list layout to typed fields so callers do not need their
 * own id lookups. The inflate methods build the view tree from that layout and pass its root to
 * bind. bind finds a search field, a clear button, a fast-scroll list and an empty-state label by
 * id, then wraps them with the ConstraintLayout root in one holder whose fields never change. If
 * any view is missing, bind throws a NullPointerException naming the first missing id, so a holder
 * never carries a null view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontEditText;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.fastscrollerrecyclerview.FastScrollRecyclerView;

public final class FragLocationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontEditText etSearchBar;

  @NonNull
  public final ImageButton ibClearSearch;

  @NonNull
  public final FastScrollRecyclerView rvLocationsList;

  @NonNull
  public final FontTextView tvEmptyState;

  private FragLocationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontEditText etSearchBar, @NonNull ImageButton ibClearSearch,
      @NonNull FastScrollRecyclerView rvLocationsList, @NonNull FontTextView tvEmptyState) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.ibClearSearch = ibClearSearch;
    this.rvLocationsList = rvLocationsList;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLocationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLocationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root itself rather than
    // the parent. When attaching is asked for, the addView below does it, and that step needs a
    // non-null parent; true with a null parent throws there.
    View root = inflater.inflate(R.layout.frag_locations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLocationsListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break, id names the view that was
    // missing. The search stops at the first miss, in the order etSearchBar, ibClearSearch,
    // rv_locations_list, tvEmptyState.
    missingId: {
      id = R.id.etSearchBar;
      FontEditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.ibClearSearch;
      ImageButton ibClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibClearSearch == null) {
        break missingId;
      }

      id = R.id.rv_locations_list;
      FastScrollRecyclerView rvLocationsList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationsList == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      FontTextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragLocationsListBinding((ConstraintLayout) rootView, etSearchBar, ibClearSearch,
          rvLocationsList, tvEmptyState);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
