/*
 * Binds the item_review_product layout: a CardView root containing a second CardView for the
 * gallery, an image gallery, a ratings view, a name text and an add-review text view. inflate
 * builds the view tree and passes it to bind. bind resolves the children in the order
 * btnAddReview, cvGallery, imageGallery, ratingsView, tvName and throws a NullPointerException
 * naming the first one not found. The field parent is the root itself and needs no lookup.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingImageGalleryView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductRatingsView;

public final class ItemReviewProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnAddReview;

  /**
   * A child card separate from the root card; the root is reached through getRoot or parent.
   */
  @NonNull
  public final CardView cvGallery;

  @NonNull
  public final ProductListingImageGalleryView imageGallery;

  /**
   * The same object as rootView, exposed as a public field in addition to getRoot.
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final ProductRatingsView ratingsView;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemReviewProductBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnAddReview, @NonNull CardView cvGallery,
      @NonNull ProductListingImageGalleryView imageGallery, @NonNull CardView parent,
      @NonNull ProductRatingsView ratingsView, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnAddReview = btnAddReview;
    this.cvGallery = cvGallery;
    this.imageGallery = imageGallery;
    this.parent = parent;
    this.ratingsView = ratingsView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With detached inflation, the container's layout params still apply; attaching is left to the
    // flag check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewProductBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break leaves it pointing at the missing child;
    // if btnAddReview and tvName are both absent, the message names btnAddReview because it is
    // checked first.
    missingId: {
      id = R.id.btnAddReview;
      AppCompatTextView btnAddReview = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReview == null) {
        break missingId;
      }

      id = R.id.cvGallery;
      CardView cvGallery = ViewBindings.findChildViewById(rootView, id);
      if (cvGallery == null) {
        break missingId;
      }

      id = R.id.imageGallery;
      ProductListingImageGalleryView imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }

      // Cast from rootView rather than looked up, so this step cannot break out of the block; a
      // root that is not a CardView throws a ClassCastException here.
      CardView parent = (CardView) rootView;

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

      return new ItemReviewProductBinding((CardView) rootView, btnAddReview, cvGallery,
          imageGallery, parent, ratingsView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
