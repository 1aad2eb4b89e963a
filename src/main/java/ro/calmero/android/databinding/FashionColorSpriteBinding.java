/*
 * Wraps a layout consisting of one AppCompatImageView, which serves as the binding's root with no
 * child references. inflate builds the image view unattached, adds it to a parent only when asked,
 * and delegates to bind. bind rejects a null view and casts it to the image type.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class FashionColorSpriteBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private FashionColorSpriteBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FashionColorSpriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FashionColorSpriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the image view rather than the parent. A
    // parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.fashion_color_sprite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FashionColorSpriteBinding bind(@NonNull View rootView) {
    // There are no ids to look up, so null is the only missing-view case, and it is reported under
    // the name "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatImageView throws ClassCastException.
    return new FashionColorSpriteBinding((AppCompatImageView) rootView);
  }
}
