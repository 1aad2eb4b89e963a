/*
 * Gives typed access to the item_product_details_rec_bundle layout: its ConstraintLayout root plus
 * ten required child views, each held in a final field. Both inflate overloads build the view tree
 * and hand it to bind. bind looks up every child by id and constructs the object only if all of
 * them are found; otherwise it throws with the missing view's resource name. Callers that already
 * hold an inflated tree call bind directly. The object only keeps references and does no further
 * work after construction.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;

public final class ItemProductDetailsRecBundleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final LinearLayoutCompat llPictures;

  @NonNull
  public final LinearLayoutCompat llProducts;

  @NonNull
  public final HorizontalScrollView topScroll;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvSoldDelivered;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ListingAddToCartView viewATC;

  /**
   * Private, so instances come only from bind, which passes each view here only after finding it
   * in the layout.
   */
  private ItemProductDetailsRecBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull AppCompatImageView ivExpand,
      @NonNull LinearLayoutCompat llPictures, @NonNull LinearLayoutCompat llProducts,
      @NonNull HorizontalScrollView topScroll, @NonNull TextView tvDelivered,
      @NonNull AppCompatTextView tvPrice, @NonNull TextView tvSoldDelivered,
      @NonNull AppCompatTextView tvTitle, @NonNull ListingAddToCartView viewATC) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.ivExpand = ivExpand;
    this.llPictures = llPictures;
    this.llProducts = llProducts;
    this.topScroll = topScroll;
    this.tvDelivered = tvDelivered;
    this.tvPrice = tvPrice;
    this.tvSoldDelivered = tvSoldDelivered;
    this.tvTitle = tvTitle;
    this.viewATC = viewATC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsRecBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsRecBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. attachToRoot
    // stays false so the call returns the layout root itself, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_product_details_rec_bundle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsRecBundleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first absent view
    // in this order. For example, if llPictures is missing, then barrierEnd and ivExpand were
    // found, id equals R.id.llPictures, and the later views are never searched.
    missingId: {
      id = R.id.barrierEnd;
      // findChildViewById returns null when no view under rootView carries this id, and that null
      // is how a missing view is detected here.
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.llPictures;
      LinearLayoutCompat llPictures = ViewBindings.findChildViewById(rootView, id);
      if (llPictures == null) {
        break missingId;
      }

      id = R.id.llProducts;
      LinearLayoutCompat llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.topScroll;
      HorizontalScrollView topScroll = ViewBindings.findChildViewById(rootView, id);
      if (topScroll == null) {
        break missingId;
      }

      id = R.id.tvDelivered;
      TextView tvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSoldDelivered;
      TextView tvSoldDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldDelivered == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewATC;
      ListingAddToCartView viewATC = ViewBindings.findChildViewById(rootView, id);
      if (viewATC == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemProductDetailsRecBundleBinding((ConstraintLayout) rootView, barrierEnd,
          ivExpand, llPictures, llProducts, topScroll, tvDelivered, tvPrice, tvSoldDelivered,
          tvTitle, viewATC);
    }
    // Turns the saved id into its full resource name, ending in id/ followed by the view's name,
    // so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a thrown NullPointerException, never a null return, so callers cannot receive a
    // binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
