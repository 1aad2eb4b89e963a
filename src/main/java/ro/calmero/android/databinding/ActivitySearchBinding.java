/*
 * Binds the search screen layout, whose root is a FrameLayout, to typed fields for the query
 * field, the back and clear icons, a container and the results list. inflate loads the layout
 * unattached, optionally adds it to a parent, then calls bind. bind resolves each child by ID and
 * throws a NullPointerException naming the first one that is missing. The root itself is also
 * exposed as flSearchContainer, so that field and getRoot refer to the same view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchQuery;

  /**
   * Same object as rootView; bind assigns the root to this field instead of looking it up.
   */
  @NonNull
  public final FrameLayout flSearchContainer;

  @NonNull
  public final AppCompatImageView ivSearchBack;

  @NonNull
  public final AppCompatImageView ivSearchClear;

  @NonNull
  public final RelativeLayout rlSearchContainer;

  @NonNull
  public final RecyclerView rvSearch;

  private ActivitySearchBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etSearchQuery, @NonNull FrameLayout flSearchContainer,
      @NonNull AppCompatImageView ivSearchBack, @NonNull AppCompatImageView ivSearchClear,
      @NonNull RelativeLayout rlSearchContainer, @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.etSearchQuery = etSearchQuery;
    this.flSearchContainer = flSearchContainer;
    this.ivSearchBack = ivSearchBack;
    this.ivSearchClear = ivSearchClear;
    this.rlSearchContainer = rlSearchContainer;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; if attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, leaving id set to the view that was not found for the message
    // below.
    missingId: {
      id = hu.emag.android.R.id.etSearchQuery;
      AppCompatEditText etSearchQuery = rootView.findViewById(id);
      if (etSearchQuery == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is the container, and id is left
      // unchanged. The cast fails with a ClassCastException if the root is not a FrameLayout.
      FrameLayout flSearchContainer = (FrameLayout) rootView;

      id = hu.emag.android.R.id.ivSearchBack;
      AppCompatImageView ivSearchBack = rootView.findViewById(id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivSearchClear;
      AppCompatImageView ivSearchClear = rootView.findViewById(id);
      if (ivSearchClear == null) {
        break missingId;
      }

      // Unlike the other lookups in this method, this ID comes from this app's R class rather than
      // the other package's.
      id = R.id.rlSearchContainer;
      RelativeLayout rlSearchContainer = rootView.findViewById(id);
      if (rlSearchContainer == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.rvSearch;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      return new ActivitySearchBinding((FrameLayout) rootView, etSearchQuery, flSearchContainer,
          ivSearchBack, ivSearchClear, rlSearchContainer, rvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
