/*
 * Binds item_family_options to a Barrier, an image, a radio button and three text views found
 * beneath a ConstraintLayout root. The root is also exposed as clFamilyOptions. inflate creates
 * the view tree and hands it to bind, which walks the ids in a fixed order. The root-as-field cast
 * happens midway, between the barrier lookup and the image lookup. A returned binding always has
 * all seven fields set, with rootView and clFamilyOptions pointing to the same root object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemFamilyOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, but it is still a View with an id, so it is found like
   * any other child.
   */
  @NonNull
  public final Barrier barrierPriceAndAvailability;

  /**
   * Same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout clFamilyOptions;

  @NonNull
  public final AppCompatImageView ivExclusiveGenius;

  @NonNull
  public final AppCompatRadioButton rbFamilyOptionsChecked;

  @NonNull
  public final AppCompatTextView tvProductFamilyOptionAvailability;

  @NonNull
  public final AppCompatTextView tvProductFamilyOptionName;

  @NonNull
  public final AppCompatTextView tvProductFamilyPrice;

  private ItemFamilyOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPriceAndAvailability, @NonNull ConstraintLayout clFamilyOptions,
      @NonNull AppCompatImageView ivExclusiveGenius,
      @NonNull AppCompatRadioButton rbFamilyOptionsChecked,
      @NonNull AppCompatTextView tvProductFamilyOptionAvailability,
      @NonNull AppCompatTextView tvProductFamilyOptionName,
      @NonNull AppCompatTextView tvProductFamilyPrice) {
    this.rootView = rootView;
    this.barrierPriceAndAvailability = barrierPriceAndAvailability;
    this.clFamilyOptions = clFamilyOptions;
    this.ivExclusiveGenius = ivExclusiveGenius;
    this.rbFamilyOptionsChecked = rbFamilyOptionsChecked;
    this.tvProductFamilyOptionAvailability = tvProductFamilyOptionAvailability;
    this.tvProductFamilyOptionName = tvProductFamilyOptionName;
    this.tvProductFamilyPrice = tvProductFamilyPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so the root handed to bind is the inflated view.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_family_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyOptionsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.barrierPriceAndAvailability;
      Barrier barrierPriceAndAvailability = ViewBindings.findChildViewById(rootView, id);
      if (barrierPriceAndAvailability == null) {
        break missingId;
      }

      // Not looked up because it is the root. A root of another type throws ClassCastException
      // here. This comes after the barrier check but before any later child is checked, so a
      // missing barrier is reported ahead of a wrong root type.
      ConstraintLayout clFamilyOptions = (ConstraintLayout) rootView;

      id = R.id.ivExclusiveGenius;
      AppCompatImageView ivExclusiveGenius = ViewBindings.findChildViewById(rootView, id);
      if (ivExclusiveGenius == null) {
        break missingId;
      }

      id = R.id.rbFamilyOptionsChecked;
      AppCompatRadioButton rbFamilyOptionsChecked = ViewBindings.findChildViewById(rootView, id);
      if (rbFamilyOptionsChecked == null) {
        break missingId;
      }

      id = R.id.tvProductFamilyOptionAvailability;
      AppCompatTextView tvProductFamilyOptionAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFamilyOptionAvailability == null) {
        break missingId;
      }

      id = R.id.tvProductFamilyOptionName;
      AppCompatTextView tvProductFamilyOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFamilyOptionName == null) {
        break missingId;
      }

      id = R.id.tvProductFamilyPrice;
      AppCompatTextView tvProductFamilyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductFamilyPrice == null) {
        break missingId;
      }

      // Both the first argument and clFamilyOptions come from casting the same root view.
      return new ItemFamilyOptionsBinding((ConstraintLayout) rootView,
          barrierPriceAndAvailability, clFamilyOptions, ivExclusiveGenius, rbFamilyOptionsChecked,
          tvProductFamilyOptionAvailability, tvProductFamilyOptionName, tvProductFamilyPrice);
    }
    // Example: with the barrier and image present but the radio button missing, id is
    // R.id.rbFamilyOptionsChecked when the block is left. The three text views are never searched,
    // and the message ends in id/rbFamilyOptionsChecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
