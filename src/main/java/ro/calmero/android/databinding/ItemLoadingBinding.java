/*
 * Binds the item_loading layout, whose root is a single ProgressWheel. The binding exposes that
 * one view both through getRoot and as loadingProgressWheel.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.materialdesign.ProgressWheel;

@SuppressWarnings({"TypeParameterUnusedInFormals", "unused"})
public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressWheel rootView;

  @NonNull
  public final ProgressWheel loadingProgressWheel;

  private ItemLoadingBinding(@NonNull final ProgressWheel rootView,
      @NonNull final ProgressWheel loadingProgressWheel) {
    this.rootView = rootView;
    this.loadingProgressWheel = loadingProgressWheel;
  }

  @NonNull
  @Override
  public ProgressWheel getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies only layout parameters; attaching is left to addView, which needs parent
    // to be non-null when attachToParent is true.
    final View view = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull final View rootView) {
    // @NonNull is not enforced at runtime, so a null view fails here with a named exception
    // instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    final ProgressWheel loadingProgressWheel = (ProgressWheel) rootView;
    // The same ProgressWheel fills both constructor arguments, so getRoot and loadingProgressWheel
    // always refer to one object.
    return new ItemLoadingBinding(loadingProgressWheel, loadingProgressWheel);
  }
}
