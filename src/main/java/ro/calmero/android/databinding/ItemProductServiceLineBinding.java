/*
 * Binds the product service line item layout: a ConstraintLayout root with a service image, a
 * name, a remove image button, current and initial price texts and a barrier. The inflate
 * overloads produce the root and defer to bind. bind resolves the six children by id in
 * declaration order and constructs the binding only when every one of them is present. The first
 * absent child ends the search, and its id is turned into a resource name for the
 * NullPointerException message. All public fields are final and set once by the private
 * constructor.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

/**
 * ro.calmero.android.databinding.ItemProductServiceLineBinding
 *
 * @see android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)
 */
public final class ItemProductServiceLineBinding implements ViewBinding {
  /**
   * rootView: androidx.constraintlayout.widget.ConstraintLayout
   */
  private final ConstraintLayout rootView;

  /**
   * barrierPrices: androidx.constraintlayout.widget.Barrier
   */
  public final Barrier barrierPrices;

  /**
   * ibServiceRemove: androidx.appcompat.widget.AppCompatImageButton
   */
  public final AppCompatImageButton ibServiceRemove;

  /**
   * ivService: androidx.appcompat.widget.AppCompatImageView
   */
  public final AppCompatImageView ivService;

  /**
   * tvServiceCurrentPrice: androidx.appcompat.widget.AppCompatTextView
   */
  public final AppCompatTextView tvServiceCurrentPrice;

  /**
   * tvServiceInitialPrice: androidx.appcompat.widget.AppCompatTextView
   */
  public final AppCompatTextView tvServiceInitialPrice;

  /**
   * tvServiceName: androidx.appcompat.widget.AppCompatTextView
   */
  public final AppCompatTextView tvServiceName;

  /**
   * Called only from bind after all six lookups succeed, so no field is null.
   */
  private ItemProductServiceLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPrices, @NonNull AppCompatImageButton ibServiceRemove,
      @NonNull AppCompatImageView ivService, @NonNull AppCompatTextView tvServiceCurrentPrice,
      @NonNull AppCompatTextView tvServiceInitialPrice, @NonNull AppCompatTextView tvServiceName) {
    this.rootView = rootView;
    this.barrierPrices = barrierPrices;
    this.ibServiceRemove = ibServiceRemove;
    this.ivService = ivService;
    this.tvServiceCurrentPrice = tvServiceCurrentPrice;
    this.tvServiceInitialPrice = tvServiceInitialPrice;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductServiceLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductServiceLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind casts to
    // ConstraintLayout; parent only lends layout params, and it must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_product_service_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductServiceLineBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so on break it names the first missing child; later
    // children are not searched.
    missingId: {
      id = R.id.barrierPrices;
      Barrier barrierPrices = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierPrices == null) {
        break missingId;
      }

      id = R.id.ibServiceRemove;
      AppCompatImageButton ibServiceRemove =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibServiceRemove == null) {
        break missingId;
      }

      id = R.id.ivService;
      AppCompatImageView ivService = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.tvServiceCurrentPrice;
      AppCompatTextView tvServiceCurrentPrice =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceInitialPrice;
      AppCompatTextView tvServiceInitialPrice =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceInitialPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      AppCompatTextView tvServiceName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException here
      // even though every child was found.
      return new ItemProductServiceLineBinding((ConstraintLayout) rootView, barrierPrices,
          ibServiceRemove, ivService, tvServiceCurrentPrice, tvServiceInitialPrice, tvServiceName);
    }
    // Example: with ivService absent, the two lookups before it succeed, the break leaves id at
    // R.id.ivService, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
