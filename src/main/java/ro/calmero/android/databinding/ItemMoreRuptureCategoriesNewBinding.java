/*
 * Wraps item_more_rupture_categories_new, a RelativeLayout root holding a CardView image
 * container, an image view and a text view. inflate builds the tree unattached, adds it to the
 * parent on request, and passes it to bind. bind looks the three children up by id in a fixed
 * order and builds the binding only when all are present, otherwise throwing with the first
 * missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemMoreRuptureCategoriesNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout after the child lookups, so another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvImageContainer;

  @NonNull
  public final AppCompatImageView ivSiblingPicture;

  @NonNull
  public final AppCompatTextView tvSiblingName;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private ItemMoreRuptureCategoriesNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvImageContainer, @NonNull AppCompatImageView ivSiblingPicture,
      @NonNull AppCompatTextView tvSiblingName) {
    this.rootView = rootView;
    this.cvImageContainer = cvImageContainer;
    this.ivSiblingPicture = ivSiblingPicture;
    this.tvSiblingName = tvSiblingName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreRuptureCategoriesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreRuptureCategoriesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so addView below is the only attach step; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_more_rupture_categories_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreRuptureCategoriesNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Order matters for the message: if ivSiblingPicture and tvSiblingName are both absent, the
    // break happens with id set to R.id.ivSiblingPicture and only that one is reported.
    missingId: {
      id = R.id.cvImageContainer;
      CardView cvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageContainer == null) {
        break missingId;
      }

      id = R.id.ivSiblingPicture;
      // The lookup result is cast at this assignment, so a view of another type under this id
      // throws ClassCastException instead of breaking out.
      AppCompatImageView ivSiblingPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSiblingPicture == null) {
        break missingId;
      }

      id = R.id.tvSiblingName;
      AppCompatTextView tvSiblingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiblingName == null) {
        break missingId;
      }

      return new ItemMoreRuptureCategoriesNewBinding((RelativeLayout) rootView, cvImageContainer,
          ivSiblingPicture, tvSiblingName);
    }
    // id holds the last value set before the break, e.g. R.id.cvImageContainer when the container
    // is missing even if the others are too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
