/*
 * Holds direct references to the views of the item_rupture_menu layout: a CardView holding a
 * picture, and two text views for a name and a product count, all under a ConstraintLayout root.
 * Both inflate methods build the tree and end in bind, the only creator of instances, which checks
 * each child by id before building the binding.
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

public final class ItemRuptureMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind does not look it up separately.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CardView cvImageContainer;

  @NonNull
  public final AppCompatImageView ivSiblingPicture;

  @NonNull
  public final AppCompatTextView tvNrProducts;

  @NonNull
  public final AppCompatTextView tvSiblingName;

  private ItemRuptureMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull CardView cvImageContainer,
      @NonNull AppCompatImageView ivSiblingPicture, @NonNull AppCompatTextView tvNrProducts,
      @NonNull AppCompatTextView tvSiblingName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.cvImageContainer = cvImageContainer;
    this.ivSiblingPicture = ivSiblingPicture;
    this.tvNrProducts = tvNrProducts;
    this.tvSiblingName = tvSiblingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuptureMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuptureMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than the inflater, so a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rupture_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuptureMenuBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so it can be reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child view is present.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // id is set before each possible break, which lets it be read after the block. A missing
      // cvImageContainer is reported ahead of the other three.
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

      id = R.id.tvNrProducts;
      AppCompatTextView tvNrProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvNrProducts == null) {
        break missingId;
      }

      id = R.id.tvSiblingName;
      AppCompatTextView tvSiblingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiblingName == null) {
        break missingId;
      }

      return new ItemRuptureMenuBinding((ConstraintLayout) rootView, clContainer, cvImageContainer,
          ivSiblingPicture, tvNrProducts, tvSiblingName);
    }
    // Turns the last id tried into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
