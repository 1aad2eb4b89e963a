/*
 * Wraps a RelativeLayout row showing one saved-search filter value beside an x area, with both
 * views looked up once in bind. inflate builds the row from its resource, attaches it only when
 * asked, and delegates to bind, which throws if either child is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class SavedSearchValueItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView filterValueItem;

  /**
   * Typed only as View, so any widget carrying this id passes the lookup.
   */
  @NonNull
  public final View xButtonArea;

  private SavedSearchValueItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView filterValueItem, @NonNull View xButtonArea) {
    this.rootView = rootView;
    this.filterValueItem = filterValueItem;
    this.xButtonArea = xButtonArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedSearchValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedSearchValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params, and the manual addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.saved_search_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedSearchValueItemBinding bind(@NonNull View rootView) {
    int id;
    // If filterValueItem is missing, the block exits at once, so xButtonArea is never looked up
    // and the message names filterValueItem.
    missingId: {
      id = R.id.filterValueItem;
      TextView filterValueItem = ViewBindings.findChildViewById(rootView, id);
      if (filterValueItem == null) {
        break missingId;
      }

      id = R.id.xButtonArea;
      View xButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (xButtonArea == null) {
        break missingId;
      }

      return new SavedSearchValueItemBinding((RelativeLayout) rootView, filterValueItem,
          xButtonArea);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
