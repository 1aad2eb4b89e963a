/*
 * Wraps the chip_choice_filter_v2_header layout, a lone Chip serving both as the binding root and
 * as the exposed chip field. Every instance is built by bind, which the inflate overloads call
 * once the view exists. bind only validates that the view is non-null and casts it to Chip.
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

public final class ChipChoiceFilterV2HeaderBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ChipChoiceFilterV2HeaderBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipChoiceFilterV2HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipChoiceFilterV2HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred past inflation so the return value is the Chip, not parent. Layout
    // parameters still come from parent when one is given.
    View root = inflater.inflate(R.layout.chip_choice_filter_v2_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipChoiceFilterV2HeaderBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass through the cast unnoticed, because casting
    // null succeeds. This makes the failure explicit at the point of binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip chip = (Chip) rootView;

    return new ChipChoiceFilterV2HeaderBinding((Chip) rootView, chip);
  }
}
