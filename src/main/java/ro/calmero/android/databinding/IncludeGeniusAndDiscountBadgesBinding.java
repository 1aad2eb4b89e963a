/*
 * Inflates the badge row directly into a required parent and binds that parent as the root. The
 * row has three images and two texts. The parent is checked, the layout's views are attached under
 * it, and bind then resolves the five children in a fixed order. The first absent child stops
 * binding with an error naming its id. Otherwise every reference is kept in final fields.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressWarnings("unused")
public final class IncludeGeniusAndDiscountBadgesBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final AppCompatImageView ivExclusiveGenius;
  @NonNull
  public final AppCompatImageView ivGenius;
  @NonNull
  public final AppCompatImageView ivGift;
  @NonNull
  public final AppCompatTextView tvCommercial;
  @NonNull
  public final AppCompatTextView tvDiscount;

  private IncludeGeniusAndDiscountBadgesBinding(@NonNull final View rootView,
      @NonNull final AppCompatImageView ivExclusiveGenius,
      @NonNull final AppCompatImageView ivGenius, @NonNull final AppCompatImageView ivGift,
      @NonNull final AppCompatTextView tvCommercial, @NonNull final AppCompatTextView tvDiscount) {
    this.rootView = rootView;
    this.ivExclusiveGenius = ivExclusiveGenius;
    this.ivGenius = ivGenius;
    this.ivGift = ivGift;
    this.tvCommercial = tvCommercial;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGeniusAndDiscountBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with "parent" before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches to the non-null parent, so the badge views become the parent's
    // children and bind searches the parent. Inflating twice into one parent adds a duplicate set.
    inflater.inflate(R.layout.include_genius_and_discount_badges, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeGeniusAndDiscountBadgesBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, report the id that was not found.
    int id;
    // The order is ivExclusiveGenius, ivGenius, ivGift, tvCommercial, tvDiscount. The first miss
    // ends the block, so only one missing id is ever reported even when several are absent.
    missingId: {
      id = R.id.ivExclusiveGenius;
      var ivExclusiveGenius = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExclusiveGenius == null) {
        break missingId;
      }

      id = R.id.ivGenius;
      var ivGenius = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGenius == null) {
        break missingId;
      }

      id = R.id.ivGift;
      var ivGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvCommercial;
      var tvCommercial = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommercial == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      var tvDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // The parent is kept as a plain View with no cast, so any ViewGroup that contains all five
      // ids binds.
      return new IncludeGeniusAndDiscountBadgesBinding(rootView, ivExclusiveGenius, ivGenius, ivGift,
          tvCommercial, tvDiscount);
    }
    // Example: the first three images resolve but tvCommercial is missing, so id holds
    // R.id.tvCommercial, tvDiscount is never checked, and the message names tvCommercial.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
