/*
 * Binds the item_siblings_category_listing layout: a RelativeLayout root with a card container, a
 * RecyclerView and a label. inflate builds the layout and sends its root to bind. bind looks up
 * the three views by id and builds the holder only if all are found; otherwise it throws with the
 * name of the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemSiblingsCategoryListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final RecyclerView rvSiblingsCategoryListing;

  @NonNull
  public final AppCompatTextView tvLabel;

  /**
   * Private, so every instance comes from bind with all three views already confirmed.
   */
  private ItemSiblingsCategoryListingBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvContainer, @NonNull RecyclerView rvSiblingsCategoryListing,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.rvSiblingsCategoryListing = rvSiblingsCategoryListing;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiblingsCategoryListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_* attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiblingsCategoryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is always the layout root; attaching to parent happens explicitly
    // next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_siblings_category_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiblingsCategoryListingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go cvContainer, rvSiblingsCategoryListing, then tvLabel. Example: if only tvLabel is
    // missing, the first two succeed and the block exits with id equal to R.id.tvLabel.
    missingId: {
      id = R.id.cvContainer;
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.rvSiblingsCategoryListing;
      RecyclerView rvSiblingsCategoryListing = ViewBindings.findChildViewById(rootView, id);
      if (rvSiblingsCategoryListing == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemSiblingsCategoryListingBinding((RelativeLayout) rootView, cvContainer,
          rvSiblingsCategoryListing, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
