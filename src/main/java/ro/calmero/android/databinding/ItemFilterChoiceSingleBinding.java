/*
 * Binds the item_filter_choice_single layout: a ConstraintLayout root holding a radio button and a
 * total-count text view. The static inflate overloads create the view tree and pass it to bind.
 * bind resolves the two children by id in a fixed order and throws on the first one that is
 * absent, so a returned binding never holds a null child.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemFilterChoiceSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbSelectedItem;

  @NonNull
  public final AppCompatTextView tvTotalFilters;

  private ItemFilterChoiceSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton rbSelectedItem, @NonNull AppCompatTextView tvTotalFilters) {
    this.rootView = rootView;
    this.rbSelectedItem = rbSelectedItem;
    this.tvTotalFilters = tvTotalFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterChoiceSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterChoiceSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_choice_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterChoiceSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbSelectedItem;
      AppCompatRadioButton rbSelectedItem = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedItem == null) {
        break missingId;
      }

      id = R.id.tvTotalFilters;
      AppCompatTextView tvTotalFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFilters == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises a
      // ClassCastException here rather than a missing-id error.
      return new ItemFilterChoiceSingleBinding((ConstraintLayout) rootView, rbSelectedItem,
          tvTotalFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
