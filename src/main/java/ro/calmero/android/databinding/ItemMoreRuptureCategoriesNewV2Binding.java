/*
 * Wraps item_more_rupture_categories_new_v2, which binds the same three children as
 * ItemMoreRuptureCategoriesNewBinding under a FrameLayout root instead of a RelativeLayout.
 * inflate produces the tree unattached, attaches it to the parent when asked, and calls bind. bind
 * checks the container, image and name views in that order and builds the binding only when all
 * three exist, otherwise throwing with the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemMoreRuptureCategoriesNewV2Binding implements ViewBinding {
  /**
   * Typed as FrameLayout, so bind's cast fails with ClassCastException if the inflated root is any
   * other type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvImageContainer;

  @NonNull
  public final AppCompatImageView ivSiblingPicture;

  @NonNull
  public final AppCompatTextView tvSiblingName;

  /**
   * Private; bind is the only caller and passes three children it has checked for null.
   */
  private ItemMoreRuptureCategoriesNewV2Binding(@NonNull FrameLayout rootView,
      @NonNull CardView cvImageContainer, @NonNull AppCompatImageView ivSiblingPicture,
      @NonNull AppCompatTextView tvSiblingName) {
    this.rootView = rootView;
    this.cvImageContainer = cvImageContainer;
    this.ivSiblingPicture = ivSiblingPicture;
    this.tvSiblingName = tvSiblingName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreRuptureCategoriesNewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreRuptureCategoriesNewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView below attaches, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_more_rupture_categories_new_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreRuptureCategoriesNewV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Checking stops at the first missing child: with cvImageContainer absent, id stays
    // R.id.cvImageContainer and the later ids are never looked up.
    missingId: {
      id = R.id.cvImageContainer;
      CardView cvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageContainer == null) {
        break missingId;
      }

      id = R.id.ivSiblingPicture;
      AppCompatImageView ivSiblingPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSiblingPicture == null) {
        break missingId;
      }

      id = R.id.tvSiblingName;
      // A view under this id that is not an AppCompatTextView throws ClassCastException at this
      // assignment rather than reaching the break.
      AppCompatTextView tvSiblingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiblingName == null) {
        break missingId;
      }

      return new ItemMoreRuptureCategoriesNewV2Binding((FrameLayout) rootView, cvImageContainer,
          ivSiblingPicture, tvSiblingName);
    }
    // Reached only through a break, so id names exactly one missing child, the first in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
