/*
 * Wraps the item_filter_v2 layout: a ConstraintLayout root holding the ChipGroup
 * cgSelectedFilters, the image ivFilterLogo and the text view tvFilterValueName. Instances come
 * only from bind, reached directly or through either inflate overload. bind finds the three
 * children by id, casts the root, and throws a NullPointerException with the resource name of the
 * first absent child.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import ro.calmero.android.R;

public final class ItemFilterV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup cgSelectedFilters;

  @NonNull
  public final AppCompatImageView ivFilterLogo;

  @NonNull
  public final AppCompatTextView tvFilterValueName;

  private ItemFilterV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cgSelectedFilters, @NonNull AppCompatImageView ivFilterLogo,
      @NonNull AppCompatTextView tvFilterValueName) {
    this.rootView = rootView;
    this.cgSelectedFilters = cgSelectedFilters;
    this.ivFilterLogo = ivFilterLogo;
    this.tvFilterValueName = tvFilterValueName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent,
    // while the returned view stays the layout root itself.
    View root = inflater.inflate(R.layout.item_filter_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cgSelectedFilters;
      // findChildViewById returns null when no matching view exists, and its generic return type
      // lets the result be assigned to ChipGroup without an explicit cast.
      ChipGroup cgSelectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (cgSelectedFilters == null) {
        break missingId;
      }

      id = R.id.ivFilterLogo;
      AppCompatImageView ivFilterLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterLogo == null) {
        break missingId;
      }

      id = R.id.tvFilterValueName;
      AppCompatTextView tvFilterValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterValueName == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded.
      return new ItemFilterV2Binding((ConstraintLayout) rootView, cgSelectedFilters, ivFilterLogo,
          tvFilterValueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
