/*
 * Binds a filter value item layout whose RelativeLayout root is also exposed as rlChipContainer,
 * with a text view and a plain View beneath it. bind requires both descendants and throws a
 * NullPointerException naming the first id it cannot find, checking filterValueItem before
 * xButtonArea.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FilterValueItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView filterValueItem;

  /**
   * This is the same object as the root returned by getRoot, not a separate child container.
   */
  @NonNull
  public final RelativeLayout rlChipContainer;

  /**
   * Typed as plain View, so any view class placed under that id satisfies the lookup.
   */
  @NonNull
  public final View xButtonArea;

  private FilterValueItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView filterValueItem, @NonNull RelativeLayout rlChipContainer,
      @NonNull View xButtonArea) {
    this.rootView = rootView;
    this.filterValueItem = filterValueItem;
    this.rlChipContainer = rlChipContainer;
    this.xButtonArea = xButtonArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; the root is added to parent below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterValueItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterValueItem;
      AppCompatTextView filterValueItem = ViewBindings.findChildViewById(rootView, id);
      if (filterValueItem == null) {
        break missingId;
      }

      // findChildViewById searches only descendants and would never return the root, so the root
      // is cast here. No null check follows because rootView is required to be non-null.
      RelativeLayout rlChipContainer = (RelativeLayout) rootView;

      id = R.id.xButtonArea;
      View xButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (xButtonArea == null) {
        break missingId;
      }

      // rootView and rlChipContainer are the same object passed twice; a root that is not a
      // RelativeLayout has already failed at the earlier cast.
      return new FilterValueItemBinding((RelativeLayout) rootView, filterValueItem, rlChipContainer,
          xButtonArea);
    }
    // The resource name of the id that was being looked up at the break becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
