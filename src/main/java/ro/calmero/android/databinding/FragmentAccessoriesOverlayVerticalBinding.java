/*
 * Binds a ConstraintLayout-rooted layout with one required RecyclerView: inflate builds the views
 * and bind finds the list by ID, throwing with the ID's resource name if it is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class FragmentAccessoriesOverlayVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProducts;

  private FragmentAccessoriesOverlayVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoriesOverlayVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoriesOverlayVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout's own ConstraintLayout root for bind,
    // while passing parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_accessories_overlay_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoriesOverlayVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list's ID comes from the other package's R class, not this package's R, yet it must be
      // found inside this layout.
      id = hu.emag.android.R.id.rvProducts;
      RecyclerView rvProducts = (RecyclerView) rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      return new FragmentAccessoriesOverlayVerticalBinding((ConstraintLayout) rootView, rvProducts);
    }
    // With a single lookup, id here is always the RecyclerView's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
