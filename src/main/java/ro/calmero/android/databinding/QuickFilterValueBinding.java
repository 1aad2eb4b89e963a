/*
 * Binds a layout whose root is a ChipGroup and has no children looked up by id; bind casts the
 * inflated root once and exposes it both through getRoot and the chipGroup field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import ro.calmero.android.R;

public final class QuickFilterValueBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  /**
   * Refers to the same ChipGroup instance as rootView.
   */
  @NonNull
  public final ChipGroup chipGroup;

  private QuickFilterValueBinding(@NonNull ChipGroup rootView, @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFilterValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickFilterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_filter_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickFilterValueBinding bind(@NonNull View rootView) {
    // The explicit check throws with the message rootView even though the parameter is annotated
    // non-null, before the cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ChipGroup chipGroup = (ChipGroup) rootView;

    return new QuickFilterValueBinding((ChipGroup) rootView, chipGroup);
  }
}
