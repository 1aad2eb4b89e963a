/*
 * Provides a binding for the chip_quick_value_filter layout, whose root view is the Chip itself.
 * There are no child views, so getRoot and the chip field return the same object. The inflate
 * overloads inflate the layout, attach it only on request, and pass the view to bind.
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

public final class ChipQuickValueFilterBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ChipQuickValueFilterBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipQuickValueFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipQuickValueFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated Chip. That view is what bind casts and
    // what getRoot later returns.
    View root = inflater.inflate(R.layout.chip_quick_value_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipQuickValueFilterBinding bind(@NonNull View rootView) {
    // Null is rejected here with a NullPointerException carrying the message rootView. A view of
    // the wrong class fails at the following cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip chip = (Chip) rootView;

    return new ChipQuickValueFilterBinding((Chip) rootView, chip);
  }
}
