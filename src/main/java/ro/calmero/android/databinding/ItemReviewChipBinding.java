/*
 * Wraps the item_review_chip layout, whose root is itself a Material Chip, so the binding makes no
 * child lookups and cannot fail on a missing ID.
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

public final class ItemReviewChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * Refers to the same Chip object as rootView, so getRoot and this field give the one view.
   */
  @NonNull
  public final Chip chip;

  private ItemReviewChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewChipBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only explicit check: a null rootView throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the inflated root is not a Chip.
    Chip chip = (Chip) rootView;

    return new ItemReviewChipBinding((Chip) rootView, chip);
  }
}
