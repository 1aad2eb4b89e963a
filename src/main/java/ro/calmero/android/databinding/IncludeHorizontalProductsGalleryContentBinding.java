/*
 * Binds the horizontal products gallery content, whose views are inflated straight into a parent
 * supplied by the caller. inflate requires that parent, attaches the layout to it and then binds
 * against the parent, so getRoot() is that parent. bind finds the secondary LinearLayout and the
 * WrapContentViewPager by id and throws on the first one absent, naming it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.WrapContentViewPager;

public final class IncludeHorizontalProductsGalleryContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llHorizontalProductsGalleryTypeSecondary;

  @NonNull
  public final WrapContentViewPager vpHorizontalProductsGallery;

  private IncludeHorizontalProductsGalleryContentBinding(@NonNull View rootView,
      @NonNull LinearLayout llHorizontalProductsGalleryTypeSecondary,
      @NonNull WrapContentViewPager vpHorizontalProductsGallery) {
    this.rootView = rootView;
    this.llHorizontalProductsGalleryTypeSecondary = llHorizontalProductsGalleryTypeSecondary;
    this.vpHorizontalProductsGallery = vpHorizontalProductsGallery;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHorizontalProductsGalleryContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused up front, since it serves both as the inflation target and as the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_horizontal_products_gallery_content, parent);
    // Binding the parent means the lookups search everything already in it, not only the views
    // just added.
    return bind(parent);
  }

  @NonNull
  public static IncludeHorizontalProductsGalleryContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The secondary layout is checked first, so if both views are absent only its id is reported.
    missingId: {
      id = hu.emag.android.R.id.ll_horizontal_products_gallery_type_secondary;
      LinearLayout llHorizontalProductsGalleryTypeSecondary = rootView.findViewById(id);
      if (llHorizontalProductsGalleryTypeSecondary == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.vp_horizontal_products_gallery;
      WrapContentViewPager vpHorizontalProductsGallery = rootView.findViewById(id);
      if (vpHorizontalProductsGallery == null) {
        break missingId;
      }

      return new IncludeHorizontalProductsGalleryContentBinding(rootView,
          llHorizontalProductsGalleryTypeSecondary, vpHorizontalProductsGallery);
    }
    // id is the lookup that failed, for example the pager's id when the LinearLayout was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
