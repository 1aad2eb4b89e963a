/*
 * Binds the item_location layout, whose root is a single TextView. That one view is exposed both
 * through getRoot and as tvLocationName.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

@SuppressWarnings({"TypeParameterUnusedInFormals", "unused"})
public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLocationName;

  private ItemLocationBinding(@NonNull final TextView rootView,
      @NonNull final TextView tvLocationName) {
    this.rootView = rootView;
    this.tvLocationName = tvLocationName;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies only layout parameters. Attaching is done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    final View view = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull final View rootView) {
    // The @NonNull annotation is not checked at runtime, so this explicit test turns a null
    // argument into an exception that names it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    final TextView tvLocationName = (TextView) rootView;
    // One TextView fills both constructor arguments, so the root and tvLocationName are always the
    // same object. The cast throws ClassCastException for a non-TextView root.
    return new ItemLocationBinding(tvLocationName, tvLocationName);
  }
}
