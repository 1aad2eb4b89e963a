/*
 * Binds the item_compare_product layout, a RelativeLayout with three ImageViews, to typed fields.
 * inflate creates the view tree, optionally attaches it, and defers to bind. bind looks up the
 * three ids in order and either builds the binding or throws for the first missing one.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCompareProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ibDelete;

  @NonNull
  public final ImageView ivAddCompareItem;

  @NonNull
  public final ImageView ivComparePicture;

  /**
   * Private, so every instance has passed bind's checks for all three views.
   */
  private ItemCompareProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ibDelete,
      @NonNull ImageView ivAddCompareItem, @NonNull ImageView ivComparePicture) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.ivAddCompareItem = ivAddCompareItem;
    this.ivComparePicture = ivComparePicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the RelativeLayout root, not parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_compare_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareProductBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // For example, if ivComparePicture is missing, ibDelete and ivAddCompareItem are found
      // first. id is then R.id.ivComparePicture at the break, and the message below names it.
      id = R.id.ibDelete;
      ImageView ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ivAddCompareItem;
      ImageView ivAddCompareItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCompareItem == null) {
        break missingId;
      }

      id = R.id.ivComparePicture;
      ImageView ivComparePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivComparePicture == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemCompareProductBinding((RelativeLayout) rootView, ibDelete, ivAddCompareItem,
          ivComparePicture);
    }
    // Converts the failing id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
