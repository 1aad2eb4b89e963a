/*
 * Wraps a layout whose root is itself a Chip, so no child lookup is needed. Both inflate overloads
 * reach bind, which casts the root and uses it for both fields.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ro.calmero.android.R;

public final class ToggleChipQuickFilterBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * Same object as rootView; bind passes the one cast Chip to both.
   */
  @NonNull
  public final Chip chip;

  private ToggleChipQuickFilterBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleChipQuickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleChipQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_chip_quick_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleChipQuickFilterBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would yield a binding whose
    // two fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException here.
    Chip chip = (Chip) rootView;

    return new ToggleChipQuickFilterBinding((Chip) rootView, chip);
  }
}
