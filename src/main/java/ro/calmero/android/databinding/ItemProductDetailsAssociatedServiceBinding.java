/*
 * Binds the item_product_details_associated_service layout: a CardView root with seven required
 * views. These are a layout barrier, a details button, current and initial price texts, name and
 * title texts, and an add-to-cart view. inflate builds and optionally attaches the tree, then bind
 * resolves each child by ID beneath the root in declaration order. bind throws on the first one
 * missing, so a built holder always has every field set. Callers fill in the texts and wire up the
 * button and cart view through the public fields.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.ListingAddToCartView;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class ItemProductDetailsAssociatedServiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Barrier is a helper view that takes its position from other views. It is
   * still a View, so bind requires it to be present like any other child.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final FontButton btnDetails;

  @NonNull
  public final FontTextView tvCurrentPrice;

  @NonNull
  public final FontTextView tvInitialPrice;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Project-specific add-to-cart view. It is found by ID like the others, and its own internals
   * are not touched by this binding.
   */
  @NonNull
  public final ListingAddToCartView viewAddToCart;

  private ItemProductDetailsAssociatedServiceBinding(@NonNull CardView rootView,
      @NonNull Barrier barrierBottom, @NonNull FontButton btnDetails,
      @NonNull FontTextView tvCurrentPrice, @NonNull FontTextView tvInitialPrice,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle,
      @NonNull ListingAddToCartView viewAddToCart) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnDetails = btnDetails;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvInitialPrice = tvInitialPrice;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewAddToCart = viewAddToCart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsAssociatedServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsAssociatedServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to the inflater but done by hand. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_product_details_associated_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsAssociatedServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Seven lookups run in a fixed order, and the first null exits the block. For example, with
    // tvName missing, the barrier, the button and both price views are found first. The exception
    // then names tvName, and tvTitle and viewAddToCart are never searched.
    missingId: {
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      FontButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      FontTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvInitialPrice;
      FontTextView tvInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAddToCart;
      ListingAddToCartView viewAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (viewAddToCart == null) {
        break missingId;
      }

      // All seven views were found. The root must be a CardView, or this cast throws
      // ClassCastException.
      return new ItemProductDetailsAssociatedServiceBinding((CardView) rootView, barrierBottom,
          btnDetails, tvCurrentPrice, tvInitialPrice, tvName, tvTitle, viewAddToCart);
    }
    // The id variable still holds the ID of the view that was not found, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
