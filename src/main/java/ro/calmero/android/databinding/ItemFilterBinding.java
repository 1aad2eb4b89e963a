/*
 * Gives typed access to the filter item layout: an icon, a chip list and a value label under a
 * LinearLayout root. inflate builds the layout detached, optionally adds it to the parent, then
 * calls bind to find all three children by id. A binding is constructed only once every child has
 * been found; otherwise bind throws.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemFilterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivFilterLogo;

  public final RecyclerView rvChipFilters;

  public final AppCompatTextView tvFilterValueName;

  private ItemFilterBinding(LinearLayout rootView, AppCompatImageView ivFilterLogo,
      RecyclerView rvChipFilters, AppCompatTextView tvFilterValueName) {
    this.rootView = rootView;
    this.ivFilterLogo = ivFilterLogo;
    this.rvChipFilters = rvChipFilters;
    this.tvFilterValueName = tvFilterValueName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and calling addView afterwards keeps the returned view the
   * layout root rather than the parent; attachToParent true needs a non-null parent.
   */
  public static ItemFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFilterBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first missing child breaks out of the block with id
    // still set to that child's id.
    missingId: {
      id = R.id.ivFilterLogo;
      AppCompatImageView ivFilterLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterLogo == null) {
        break missingId;
      }

      id = R.id.rvChipFilters;
      RecyclerView rvChipFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvChipFilters == null) {
        break missingId;
      }

      id = R.id.tvFilterValueName;
      AppCompatTextView tvFilterValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterValueName == null) {
        break missingId;
      }

      return new ItemFilterBinding((LinearLayout) rootView, ivFilterLogo, rvChipFilters,
          tvFilterValueName);
    }
    // Reached only through a break; the resource name of the missing id makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
