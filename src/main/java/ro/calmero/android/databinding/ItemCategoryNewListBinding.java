/*
 * Binds the item_category_new_list layout, whose root is a CardView, to typed fields for its
 * container, card, adult-content mask, image and two text views. Both inflate methods inflate the
 * layout and delegate to bind. bind looks up the children one by one and reports the first one it
 * cannot find. The root view is reused directly for one field instead of being searched for.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewConsentAdult;

/**
 * Every field is final and checked before construction, so a returned binding never holds a null
 * view.
 */
public final class ItemCategoryNewListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clCategoryNew;

  @NonNull
  public final CardView cvCategory;

  @NonNull
  public final CardView cvItemListingGridProductContainer;

  /**
   * ViewConsentAdult is a project view class; bind only requires that some child with
   * ivAdultOnlyMask's id can be returned as that type.
   */
  @NonNull
  public final ViewConsentAdult ivAdultOnlyMask;

  @NonNull
  public final AppCompatImageView ivCategory;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvCategoryCentered;

  private ItemCategoryNewListBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clCategoryNew, @NonNull CardView cvCategory,
      @NonNull CardView cvItemListingGridProductContainer,
      @NonNull ViewConsentAdult ivAdultOnlyMask, @NonNull AppCompatImageView ivCategory,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvCategoryCentered) {
    this.rootView = rootView;
    this.clCategoryNew = clCategoryNew;
    this.cvCategory = cvCategory;
    this.cvItemListingGridProductContainer = cvItemListingGridProductContainer;
    this.ivAdultOnlyMask = ivAdultOnlyMask;
    this.ivCategory = ivCategory;
    this.tvCategory = tvCategory;
    this.tvCategoryCentered = tvCategoryCentered;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the inflater never attaches, so the
    // returned root is the CardView itself, and attaching happens only on request just below.
    View root = inflater.inflate(R.layout.item_category_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryNewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, and id is overwritten before each one. When a search returns
    // null, the break carries the failing id out of the block for the error message.
    missingId: {
      id = R.id.clCategoryNew;
      ConstraintLayout clCategoryNew = ViewBindings.findChildViewById(rootView, id);
      if (clCategoryNew == null) {
        break missingId;
      }

      id = R.id.cvCategory;
      CardView cvCategory = ViewBindings.findChildViewById(rootView, id);
      if (cvCategory == null) {
        break missingId;
      }

      // This field is the root cast to CardView, not a searched child, so
      // cvItemListingGridProductContainer and getRoot() return the same object. A root of another
      // type throws ClassCastException here.
      CardView cvItemListingGridProductContainer2 = (CardView) rootView;

      id = R.id.ivAdultOnlyMask;
      ViewConsentAdult ivAdultOnlyMask = ViewBindings.findChildViewById(rootView, id);
      if (ivAdultOnlyMask == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      AppCompatImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryCentered;
      AppCompatTextView tvCategoryCentered = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCentered == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts refer to one view.
      return new ItemCategoryNewListBinding((CardView) rootView, clCategoryNew, cvCategory,
          cvItemListingGridProductContainer2, ivAdultOnlyMask, ivCategory, tvCategory,
          tvCategoryCentered);
    }
    // For example, if ivCategory is absent, the loop stops at the fourth lookup and its resource
    // name appears in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
