/*
 * Wraps item_more_rupture_categories_old, a ConstraintLayout root holding a CardView image
 * container, an image view and a text view. inflate builds the tree unattached, attaches it when
 * asked and passes it to bind. bind stores the root itself as clContainer, then looks up the three
 * children in order and either builds the binding or throws naming the first missing id.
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

public final class ItemMoreRuptureCategoriesOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root and passes it for both constructor arguments,
   * so no separate lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CardView cvImageContainer;

  @NonNull
  public final AppCompatImageView ivSiblingPicture;

  @NonNull
  public final AppCompatTextView tvSiblingName;

  private ItemMoreRuptureCategoriesOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull CardView cvImageContainer,
      @NonNull AppCompatImageView ivSiblingPicture, @NonNull AppCompatTextView tvSiblingName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.cvImageContainer = cvImageContainer;
    this.ivSiblingPicture = ivSiblingPicture;
    this.tvSiblingName = tvSiblingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreRuptureCategoriesOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreRuptureCategoriesOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the addView call below is the only attach path; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_more_rupture_categories_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreRuptureCategoriesOldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-ConstraintLayout root fails here with
      // ClassCastException, and because clContainer is never searched for, its id can never appear
      // in the error message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cvImageContainer;
      // First of three lookups; with this container and the image both missing, the message names
      // only R.id.cvImageContainer.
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
      AppCompatTextView tvSiblingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiblingName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView and clContainer are the same object.
      return new ItemMoreRuptureCategoriesOldBinding((ConstraintLayout) rootView, clContainer,
          cvImageContainer, ivSiblingPicture, tvSiblingName);
    }
    // id holds the value set just before the break, e.g. R.id.tvSiblingName when only the name
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
