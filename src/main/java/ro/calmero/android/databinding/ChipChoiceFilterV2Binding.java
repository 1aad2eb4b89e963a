/*
 * Provides a binding for the chip_choice_filter_v2 layout, where the whole layout is one Chip.
 * getRoot and the chip field therefore return the same instance. Creation always goes through
 * bind, either directly or via the inflate overloads, which call it after inflating.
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

public final class ChipChoiceFilterV2Binding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ChipChoiceFilterV2Binding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipChoiceFilterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipChoiceFilterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated Chip, not parent, is returned. Manual attachment
    // follows when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.chip_choice_filter_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipChoiceFilterV2Binding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming rootView. Otherwise the cast below would pass
    // a null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip chip = (Chip) rootView;

    return new ChipChoiceFilterV2Binding((Chip) rootView, chip);
  }
}
