/*
 * Binds the chip_value_filter_v2 layout, a single Chip acting as both root and chip field.
 * Instances come only from bind, reached either directly or after one of the inflate overloads
 * inflates the layout. No ids are looked up, because the Chip has no children to expose.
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

public final class ChipValueFilterV2Binding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ChipValueFilterV2Binding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipValueFilterV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipValueFilterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The Chip is inflated unattached so it is returned directly. It joins parent afterward only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chip_value_filter_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipValueFilterV2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check. Any non-Chip view throws ClassCastException here, before a
    // binding is created.
    Chip chip = (Chip) rootView;

    return new ChipValueFilterV2Binding((Chip) rootView, chip);
  }
}
