/*
 * Binds a layout whose root is itself a ShapeableImageView, so there are no children to look up
 * and the same view serves as both root and ivProductImage.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;

public final class ItemOrderProductBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivProductImage;

  private ItemOrderProductBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivProductImage) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, this one rejects a null root explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image view; a root of any other type throws ClassCastException here, and
    // both fields end up referring to this one object.
    ShapeableImageView ivProductImage = (ShapeableImageView) rootView;

    return new ItemOrderProductBinding((ShapeableImageView) rootView, ivProductImage);
  }
}
