/*
 * Holds the item_bundle_display_listing layout: a CardView root wrapping a BundleDisplayItemView.
 * bind finds that one child, throws if it is absent, and casts the root to CardView, so the layout
 * must keep both that id and that root type.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.bundle.BundleDisplayItemView;

public final class ItemBundleDisplayListingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The custom view holding the card's content; callers reach it through this field and the card
   * itself through getRoot.
   */
  @NonNull
  public final BundleDisplayItemView customBundleItemContent;

  private ItemBundleDisplayListingBinding(@NonNull CardView rootView,
      @NonNull BundleDisplayItemView customBundleItemContent) {
    this.rootView = rootView;
    this.customBundleItemContent = customBundleItemContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBundleDisplayListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBundleDisplayListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; adding the root here instead keeps root
    // equal to the inflated card, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_bundle_display_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBundleDisplayListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customBundleItemContent;
      BundleDisplayItemView customBundleItemContent = ViewBindings.findChildViewById(rootView, id);
      if (customBundleItemContent == null) {
        break missingId;
      }

      return new ItemBundleDisplayListingBinding((CardView) rootView, customBundleItemContent);
    }
    // Only reached when customBundleItemContent was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
