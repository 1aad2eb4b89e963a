/*
 * Binds item_filter_category_section to a CardView root with a ChipGroup, a HorizontalScrollView
 * and a text view below it. inflate builds the tree and delegates to bind. bind must find all
 * three children by id before it constructs the holder, so there is no partial binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ro.calmero.android.R;

public final class ItemFilterCategorySectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ChipGroup cgSelectedFilters;

  @NonNull
  public final HorizontalScrollView svFilters;

  @NonNull
  public final AppCompatTextView tvFilterValueName;

  private ItemFilterCategorySectionBinding(@NonNull CardView rootView,
      @NonNull ChipGroup cgSelectedFilters, @NonNull HorizontalScrollView svFilters,
      @NonNull AppCompatTextView tvFilterValueName) {
    this.rootView = rootView;
    this.cgSelectedFilters = cgSelectedFilters;
    this.svFilters = svFilters;
    this.tvFilterValueName = tvFilterValueName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCategorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root has no parent-derived layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned root is the card and not the
    // parent. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.item_filter_category_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCategorySectionBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.cgSelectedFilters;
      // cgSelectedFilters and svFilters are each searched for from the root. Finding one does not
      // depend on how the two are nested.
      ChipGroup cgSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (cgSelectedFilters == null) {
        break missingId;
      }

      id = R.id.svFilters;
      HorizontalScrollView svFilters = ViewBindings.findChildViewById(rootView, id);
      if (svFilters == null) {
        break missingId;
      }

      id = R.id.tvFilterValueName;
      AppCompatTextView tvFilterValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterValueName == null) {
        break missingId;
      }

      // Casting the root to CardView comes last, so missing children are reported before a wrong
      // root type.
      return new ItemFilterCategorySectionBinding((CardView) rootView, cgSelectedFilters, svFilters,
          tvFilterValueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
