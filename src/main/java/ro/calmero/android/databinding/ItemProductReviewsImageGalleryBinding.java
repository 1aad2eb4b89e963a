/*
 * Binds the review image gallery item layout: a ConstraintLayout root holding a RecyclerView of
 * pictures and a title. inflate produces the root and passes it to bind, which finds the two
 * children by id, rvPictures then tvTitle. bind throws a NullPointerException naming the first
 * child that is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * ro.calmero.android.databinding.ItemProductReviewsImageGalleryBinding
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ItemProductReviewsImageGalleryBinding implements ViewBinding {
  /**
   * rootView: androidx.constraintlayout.widget.ConstraintLayout
   */
  private final ConstraintLayout rootView;

  /**
   * rvPictures: androidx.recyclerview.widget.RecyclerView
   */
  public final RecyclerView rvPictures;

  /**
   * Title text view found by R.id.tvTitle in bind; set once and never null after construction.
   */
  public final AppCompatTextView tvTitle;

  private ItemProductReviewsImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPictures, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvPictures = rvPictures;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewsImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewsImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated ConstraintLayout, not parent, which is what bind
    // needs; a true attachToParent calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_reviews_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReviewsImageGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id at the missing view; if
    // rvPictures is absent, tvTitle is never searched.
    missingId: {
      id = R.id.rvPictures;
      RecyclerView rvPictures = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPictures == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemProductReviewsImageGalleryBinding((ConstraintLayout) rootView, rvPictures,
          tvTitle);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
