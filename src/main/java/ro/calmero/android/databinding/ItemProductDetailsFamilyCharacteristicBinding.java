/*
 * Binds the family-characteristic card, exposing the RecyclerView rvItems and the FontTextView
 * tvTitle next to the CardView root. Inflation and binding follow one path: inflate, attach only
 * if asked, then bind. bind looks up rvItems before tvTitle and fails on the first one it cannot
 * find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemProductDetailsFamilyCharacteristicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final FontTextView tvTitle;

  private ItemProductDetailsFamilyCharacteristicBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvItems, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsFamilyCharacteristicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsFamilyCharacteristicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_details_family_characteristic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsFamilyCharacteristicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvItems;
      // ViewBindings.findChildViewById searches the root's descendants, not only its direct
      // children, so rvItems may sit at any depth inside the card.
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; a root of another type fails here with
      // ClassCastException even after both children were found.
      return new ItemProductDetailsFamilyCharacteristicBinding((CardView) rootView, rvItems,
          tvTitle);
    }
    // Reached only when rvItems or tvTitle is missing; the message carries the resource name of
    // whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
