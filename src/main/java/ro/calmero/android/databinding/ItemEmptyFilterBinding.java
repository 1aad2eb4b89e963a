/*
 * Binds the item_empty_filter layout, a LinearLayout root that also serves as emptyStateView, with
 * an ImageView and a FontTextView under it. inflate inflates without attaching, optionally adds
 * the root to the parent, then calls bind. bind casts the root and looks up the two child ids,
 * throwing with the first missing one's name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemEmptyFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as the private root, also reached through getRoot().
   */
  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final FontTextView tvClearFilter;

  private ItemEmptyFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyStateView, @NonNull ImageView emptyView,
      @NonNull FontTextView tvClearFilter) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.emptyView = emptyView;
    this.tvClearFilter = tvClearFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A cast, not a lookup, so it never breaks out; a root of another type throws
      // ClassCastException before any child is searched.
      LinearLayout emptyStateView = (LinearLayout) rootView;

      // If emptyView is missing, tvClearFilter is never searched and the message names
      // R.id.emptyView.
      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tvClearFilter;
      FontTextView tvClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFilter == null) {
        break missingId;
      }

      // The root is passed twice, as root and as emptyStateView.
      return new ItemEmptyFilterBinding((LinearLayout) rootView, emptyStateView, emptyView,
          tvClearFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
