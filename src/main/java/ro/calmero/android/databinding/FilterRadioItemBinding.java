/*
 * Binds a layout whose root is a single AppCompatRadioButton, and exposes that button twice:
 * through getRoot and as the field rbValue. inflate builds the button detached, adds it to a
 * parent when asked, and hands it to bind, which checks for null and casts.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class FilterRadioItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  /**
   * rbValue and rootView hold the same object.
   */
  @NonNull
  public final AppCompatRadioButton rbValue;

  private FilterRadioItemBinding(@NonNull AppCompatRadioButton rootView,
      @NonNull AppCompatRadioButton rbValue) {
    this.rootView = rootView;
    this.rbValue = rbValue;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the radio button itself. A true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.filter_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRadioItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The radio button is the root itself, so no id lookup is made. A root of another type throws
    // ClassCastException here.
    AppCompatRadioButton rbValue = (AppCompatRadioButton) rootView;

    return new FilterRadioItemBinding((AppCompatRadioButton) rootView, rbValue);
  }
}
