/*
 * Wraps the FrameLayout root of the item_home_search_space layout, which exposes no children.
 * Either inflate overload ends in bind, which rejects a null view and casts any other; a root of
 * another type fails with a ClassCastException.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemHomeSearchSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemHomeSearchSpaceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout parameters without attaching; addView below attaches only on request
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_search_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeSearchSpaceBinding((FrameLayout) rootView);
  }
}
