/*
 * Binds one list row for saving or editing filters: a LinearLayout root with a title text view and
 * a FlowLayout for the filter values. inflate creates the row and delegates to bind. bind requires
 * both children and builds the binding from them, or throws with the name of the first one
 * missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FlowLayout;
import ro.calmero.android.views.FontTextView;

public final class SaveEditFiltersListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView filterItemTitle;

  @NonNull
  public final FlowLayout filterValuesFlowLayout;

  private SaveEditFiltersListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView filterItemTitle, @NonNull FlowLayout filterValuesFlowLayout) {
    this.rootView = rootView;
    this.filterItemTitle = filterItemTitle;
    this.filterValuesFlowLayout = filterValuesFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveEditFiltersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveEditFiltersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the row is added only when
    // attachToParent is true. That case requires parent to be non-null.
    View root = inflater.inflate(R.layout.save_edit_filters_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveEditFiltersListItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's id left in `id`.
    int id;
    missingId: {
      // The title is looked up first, so if both children are absent the error names
      // filter_item_title.
      id = R.id.filter_item_title;
      FontTextView filterItemTitle = rootView.findViewById(id);
      if (filterItemTitle == null) {
        break missingId;
      }

      id = R.id.filter_values_flowLayout;
      FlowLayout filterValuesFlowLayout = rootView.findViewById(id);
      if (filterValuesFlowLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new SaveEditFiltersListItemBinding((LinearLayout) rootView, filterItemTitle,
          filterValuesFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
