/*
 * Wraps a single-view layout whose root is an AppCompatTextView, with no child views to look up.
 * Both inflate overloads inflate it detached from any parent, optionally add it to a parent by
 * hand, and then wrap it through bind, which only checks for null and casts.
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

public final class EmagSpinnerTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private EmagSpinnerTitleBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmagSpinnerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmagSpinnerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the text view itself. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.emag_spinner_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmagSpinnerTitleBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not an AppCompatTextView.
    return new EmagSpinnerTitleBinding((AppCompatTextView) rootView);
  }
}
