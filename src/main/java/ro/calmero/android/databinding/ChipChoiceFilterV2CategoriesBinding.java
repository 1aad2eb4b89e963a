/*
 * Binds the chip_choice_filter_v2_categories layout, which has a single Chip as its root. The root
 * and the chip field refer to one object. The inflate overloads inflate the layout without
 * attaching it, optionally add it to parent, and then rely on bind for the null check and the Chip
 * cast.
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

public final class ChipChoiceFilterV2CategoriesBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ChipChoiceFilterV2CategoriesBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipChoiceFilterV2CategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipChoiceFilterV2CategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate returns the Chip itself because attachment is false here. Attachment happens
    // afterward, only when asked for, so bind always receives the Chip.
    View root = inflater.inflate(R.layout.chip_choice_filter_v2_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipChoiceFilterV2CategoriesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child views to find, so the view passed in becomes the chip directly. A
    // non-Chip root fails this cast with ClassCastException.
    Chip chip = (Chip) rootView;

    return new ChipChoiceFilterV2CategoriesBinding((Chip) rootView, chip);
  }
}
