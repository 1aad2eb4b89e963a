/*
 * Holds the item_banners_carousel layout: a FrameLayout root with a RecyclerView carousel and a
 * ScrollingPagerIndicator. bind looks both up in a fixed order inside a labeled block; the first
 * one not found stops the search, and its id is turned into a resource name for the thrown
 * NullPointerException. Fields are final, so a holder stays tied to the tree it was bound to.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemBannersCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBannerCarousel;

  @NonNull
  public final ScrollingPagerIndicator scrollIndicator;

  private ItemBannersCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvBannerCarousel,
      @NonNull ScrollingPagerIndicator scrollIndicator) {
    this.rootView = rootView;
    this.rvBannerCarousel = rvBannerCarousel;
    this.scrollIndicator = scrollIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannersCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannersCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banners_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannersCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvBannerCarousel is checked first, so if both views are missing the error names
      // rvBannerCarousel and the indicator is never searched.
      id = R.id.rvBannerCarousel;
      RecyclerView rvBannerCarousel = ViewBindings.findChildViewById(rootView, id);
      if (rvBannerCarousel == null) {
        break missingId;
      }

      id = R.id.scrollIndicator;
      ScrollingPagerIndicator scrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator == null) {
        break missingId;
      }

      return new ItemBannersCarouselBinding((FrameLayout) rootView, rvBannerCarousel,
          scrollIndicator);
    }
    // getResourceName gives the package:type/entry form, so when only the indicator is missing the
    // message ends in id/scrollIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
