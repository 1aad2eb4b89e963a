/*
 * Binds a product icon gallery made of a RecyclerView and a ScrollingPagerIndicator, both inflated
 * directly into a caller's parent, which becomes the binding root. bind looks up the indicator
 * first and the list second, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator;

public final class IncludeProductListingIconGalleryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Held next to rvItemBigIcons; the binding only exposes the two views and does nothing to
   * connect them.
   */
  @NonNull
  public final ScrollingPagerIndicator customScrollingIndicatorProductIcon;

  @NonNull
  public final RecyclerView rvItemBigIcons;

  private IncludeProductListingIconGalleryBinding(@NonNull View rootView,
      @NonNull ScrollingPagerIndicator customScrollingIndicatorProductIcon,
      @NonNull RecyclerView rvItemBigIcons) {
    this.rootView = rootView;
    this.customScrollingIndicatorProductIcon = customScrollingIndicatorProductIcon;
    this.rvItemBigIcons = rvItemBigIcons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductListingIconGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the return value is dropped because parent is what
    // gets bound.
    inflater.inflate(R.layout.include_product_listing_icon_gallery, parent);
    return IncludeProductListingIconGalleryBinding.bind(parent);
  }

  @NonNull
  public static IncludeProductListingIconGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for errors: if both views are absent, the message names
    // customScrollingIndicatorProductIcon, since that lookup breaks first.
    missingId: {
      id = R.id.customScrollingIndicatorProductIcon;
      ScrollingPagerIndicator customScrollingIndicatorProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (customScrollingIndicatorProductIcon == null) {
        break missingId;
      }

      id = R.id.rvItemBigIcons;
      RecyclerView rvItemBigIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvItemBigIcons == null) {
        break missingId;
      }

      return new IncludeProductListingIconGalleryBinding(rootView,
          customScrollingIndicatorProductIcon, rvItemBigIcons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
