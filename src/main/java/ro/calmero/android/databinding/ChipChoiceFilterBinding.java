/*
 * Binds the chip_choice_filter layout, which consists of one Chip serving as both root and the
 * public chip field. The inflate overloads inflate the layout and delegate to bind, and bind
 * performs no child lookups, only a null check and a cast.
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

public final class ChipChoiceFilterBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ChipChoiceFilterBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipChoiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipChoiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the Chip for that container
    // while still returning the Chip, which bind needs.
    View root = inflater.inflate(R.layout.chip_choice_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipChoiceFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the Chip is the layout root. The single cast result fills
    // both the root and the chip field, so a non-Chip view throws ClassCastException here.
    Chip chip = (Chip) rootView;

    return new ChipChoiceFilterBinding((Chip) rootView, chip);
  }
}
