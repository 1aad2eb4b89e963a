/*
 * Binds the item_story_product_rec layout, whose LinearLayoutCompat root holds a gallery card, a
 * ProductListingImageGalleryView, a ProductPricesView, a ProductRatingsView and a name text view.
 * The root is exposed both through getRoot and as the field parent. Both inflate overloads end in
 * bind, which runs id lookups in declaration order, interleaving one cast of the root, and stops
 * at the first child it cannot find. The custom view types are whatever the layout declares under
 * those ids, so a mismatch there shows up when bind assigns the found view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingImageGalleryView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductPricesView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductRatingsView;

public final class ItemStoryProductRecBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cvGallery;

  @NonNull
  public final ProductListingImageGalleryView imageGallery;

  /**
   * This is the binding's own root, not the container passed to inflate under the same name.
   */
  @NonNull
  public final LinearLayoutCompat parent;

  @NonNull
  public final ProductPricesView pricesView;

  @NonNull
  public final ProductRatingsView ratingsView;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemStoryProductRecBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cvGallery, @NonNull ProductListingImageGalleryView imageGallery,
      @NonNull LinearLayoutCompat parent, @NonNull ProductPricesView pricesView,
      @NonNull ProductRatingsView ratingsView, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cvGallery = cvGallery;
    this.imageGallery = imageGallery;
    this.parent = parent;
    this.pricesView = pricesView;
    this.ratingsView = ratingsView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryProductRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryProductRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the container argument, which only supplies layout params and, when
    // attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.item_story_product_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryProductRecBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // The id variable holds the last id tried, so leaving the block reports the first absent
    // child: with imageGallery and tvName both missing, imageGallery is named.
    missingId: {
      id = R.id.cvGallery;
      CardView cvGallery = ViewBindings.findChildViewById(rootView, id);
      if (cvGallery == null) {
        break missingId;
      }

      id = R.id.imageGallery;
      // The lookup is generic, so the result is typed by this declaration; a view of another class
      // under this id fails at the assignment rather than as a missing view.
      ProductListingImageGalleryView imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after cvGallery and imageGallery are found, and the three later lookups never run.
      LinearLayoutCompat parent = (LinearLayoutCompat) rootView;

      id = R.id.pricesView;
      ProductPricesView pricesView = ViewBindings.findChildViewById(rootView, id);
      if (pricesView == null) {
        break missingId;
      }

      id = R.id.ratingsView;
      ProductRatingsView ratingsView = ViewBindings.findChildViewById(rootView, id);
      if (ratingsView == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root and parent arguments are the same object.
      return new ItemStoryProductRecBinding((LinearLayoutCompat) rootView, cvGallery, imageGallery,
          parent, pricesView, ratingsView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing id via getResourceName so the layout file can be located
    // quickly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
