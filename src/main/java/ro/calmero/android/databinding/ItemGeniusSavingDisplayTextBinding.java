/*
 * Wraps a layout that consists of a single text view, exposing it both as the root and as
 * tvGeniusSavingDisplayText, so bind needs no child lookup.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemGeniusSavingDisplayTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the passed view.
   */
  @NonNull
  public final AppCompatTextView tvGeniusSavingDisplayText;

  private ItemGeniusSavingDisplayTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvGeniusSavingDisplayText) {
    this.rootView = rootView;
    this.tvGeniusSavingDisplayText = tvGeniusSavingDisplayText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeniusSavingDisplayTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeniusSavingDisplayTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a null parent combined with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_genius_saving_display_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeniusSavingDisplayTextBinding bind(@NonNull View rootView) {
    // The explicit check, despite the annotation, throws a NullPointerException with the message
    // rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an AppCompatTextView.
    AppCompatTextView tvGeniusSavingDisplayText = (AppCompatTextView) rootView;

    return new ItemGeniusSavingDisplayTextBinding((AppCompatTextView) rootView,
        tvGeniusSavingDisplayText);
  }
}
