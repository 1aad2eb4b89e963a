/*
 * Attaches the horizontal badge row to a required parent and binds that parent as the root. The
 * row has three images and a discount text, with no commercial text. After the null check, inflate
 * adds the views under the parent. bind resolves the four children in a fixed order and throws at
 * the first one it cannot find.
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
public final class IncludeGeniusAndDiscountBadgesHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final AppCompatImageView ivExclusiveGenius;
  @NonNull
  public final AppCompatImageView ivGenius;
  @NonNull
  public final AppCompatImageView ivGift;
  @NonNull
  public final AppCompatTextView tvDiscount;

  private IncludeGeniusAndDiscountBadgesHorizontalBinding(@NonNull final View rootView,
      @NonNull final AppCompatImageView ivExclusiveGenius,
      @NonNull final AppCompatImageView ivGenius, @NonNull final AppCompatImageView ivGift,
      @NonNull final AppCompatTextView tvDiscount) {
    this.rootView = rootView;
    this.ivExclusiveGenius = ivExclusiveGenius;
    this.ivGenius = ivGenius;
    this.ivGift = ivGift;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGeniusAndDiscountBadgesHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to the parent, and the returned view is unused because bind
    // works on the parent. A repeated call on the same parent adds the views again.
    inflater.inflate(R.layout.include_genius_and_discount_badges_horizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeGeniusAndDiscountBadgesHorizontalBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, report the id that was not found.
    int id;
    // The lookups run in field order, and id always names the lookup that failed, so when several
    // children are absent the earliest in this order is reported.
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

      id = R.id.tvDiscount;
      var tvDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // No cast is applied to the root, so the binding accepts whatever parent the views were
      // attached to.
      return new IncludeGeniusAndDiscountBadgesHorizontalBinding(rootView, ivExclusiveGenius,
          ivGenius, ivGift, tvDiscount);
    }
    // Example: the three images are present but tvDiscount is not, so id stays R.id.tvDiscount and
    // the thrown message carries its full resource name.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
