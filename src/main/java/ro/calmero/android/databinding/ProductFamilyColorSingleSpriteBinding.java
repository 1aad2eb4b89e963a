/*
 * Wraps a layout whose root is a single AppCompatImageView: inflate builds the view from the
 * layout resource and passes it to bind, which casts it and stores it as the only reference, later
 * returned by getRoot.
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

public final class ProductFamilyColorSingleSpriteBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ProductFamilyColorSingleSpriteBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFamilyColorSingleSpriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFamilyColorSingleSpriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout parameters; attaching is done
    // separately below, so the same view is returned either way.
    View root = inflater.inflate(R.layout.product_family_color_single_sprite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFamilyColorSingleSpriteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ProductFamilyColorSingleSpriteBinding((AppCompatImageView) rootView);
  }
}
