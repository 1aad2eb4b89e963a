/*
 * Keeps typed references to the checkbox and total-count text view of the
 * item_filter_choice_multiple layout, whose root is a ConstraintLayout. Both inflate overloads end
 * in bind, and bind can also be called on a root inflated elsewhere. bind looks up each child by
 * id and throws a NullPointerException naming the first one it cannot find, so every instance that
 * gets built has all fields set.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemFilterChoiceMultipleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbFilterSelection;

  @NonNull
  public final AppCompatTextView tvTotalFilters;

  private ItemFilterChoiceMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbFilterSelection, @NonNull AppCompatTextView tvTotalFilters) {
    this.rootView = rootView;
    this.cbFilterSelection = cbFilterSelection;
    this.tvTotalFilters = tvTotalFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterChoiceMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterChoiceMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params for the root; attaching
    // happens below, and when attachToParent is true parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_filter_choice_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterChoiceMultipleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves the missing one for the error
    // message; a layout lacking tvTotalFilters, for example, reports that id's full resource name.
    missingId: {
      id = R.id.cbFilterSelection;
      AppCompatCheckBox cbFilterSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbFilterSelection == null) {
        break missingId;
      }

      id = R.id.tvTotalFilters;
      AppCompatTextView tvTotalFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFilters == null) {
        break missingId;
      }

      return new ItemFilterChoiceMultipleBinding((ConstraintLayout) rootView, cbFilterSelection,
          tvTotalFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
