/*
 * Binds the quick-filter section card: a chip group and a text view, both required children of the
 * root card. bind resolves the two ids in order, so if both are absent the error names
 * cgSelectedFilters. The root card is kept only as the private root returned by getRoot(), not as
 * a public field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ro.calmero.android.R;

public final class ItemQuickFilterSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ChipGroup cgSelectedFilters;

  @NonNull
  public final AppCompatTextView tvFilterValueName;

  private ItemQuickFilterSectionBinding(@NonNull CardView rootView,
      @NonNull ChipGroup cgSelectedFilters, @NonNull AppCompatTextView tvFilterValueName) {
    this.rootView = rootView;
    this.cgSelectedFilters = cgSelectedFilters;
    this.tvFilterValueName = tvFilterValueName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_filter_section, parent, false);
    // A null parent with attachToParent true would fail on addView; the inflated view is added
    // only after inflation, as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickFilterSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cgSelectedFilters;
      ChipGroup cgSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (cgSelectedFilters == null) {
        break missingId;
      }

      id = R.id.tvFilterValueName;
      AppCompatTextView tvFilterValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterValueName == null) {
        break missingId;
      }

      return new ItemQuickFilterSectionBinding((CardView) rootView, cgSelectedFilters,
          tvFilterValueName);
    }
    // Reached only by a break; the message is built from the resource name of the id that failed,
    // e.g. a missing text view gives a message ending in its tvFilterValueName name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
