/*
 * Wraps a layout whose only view is an AppCompatTextView, so the binding holds no children and
 * getRoot returns the text view itself. inflate inflates the view unattached, adds it to a parent
 * when asked, and passes it to bind.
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

public final class EmagSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private EmagSpinnerItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmagSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmagSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes this return the text view, not the parent. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.emag_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmagSpinnerItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected by name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type throws ClassCastException here.
    return new EmagSpinnerItemBinding((AppCompatTextView) rootView);
  }
}
