/*
 * Binds the supra-category band card: a card root with an image and a name label inside it.
 * inflate builds the tree and passes the root to bind, which checks the two children in order. It
 * returns a holder in which the root and cvItemListingGridProductContainer are the same object, or
 * throws naming the first missing child.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemSupracategoryBandBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final CardView cvItemListingGridProductContainer;

  @NonNull
  public final ImageView ivSupracategoryHome;

  @NonNull
  public final FontTextView tvSupracategoryName;

  private ItemSupracategoryBandBinding(@NonNull CardView rootView,
      @NonNull CardView cvItemListingGridProductContainer,
      @NonNull ImageView ivSupracategoryHome,
      @NonNull FontTextView tvSupracategoryName) {
    this.rootView = rootView;
    this.cvItemListingGridProductContainer = cvItemListingGridProductContainer;
    this.ivSupracategoryHome = ivSupracategoryHome;
    this.tvSupracategoryName = tvSupracategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupracategoryBandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupracategoryBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned view the layout root for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_supracategory_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupracategoryBandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root rather than looked up; a non-CardView root throws ClassCastException
      // here, before any id check.
      CardView cvItemListingGridProductContainer = (CardView) rootView;

      // Child ids come from hu.emag.android.R while the layout comes from ro.calmero.android.R; both
      // must agree on these ids.
      id = hu.emag.android.R.id.ivSupracategoryHome;
      ImageView ivSupracategoryHome = rootView.findViewById(id);
      if (ivSupracategoryHome == null) {
        break missingId;
      }

      // Checked after the image, so with both children missing the message names
      // ivSupracategoryHome.
      id = hu.emag.android.R.id.tvSupracategoryName;
      FontTextView tvSupracategoryName = rootView.findViewById(id);
      if (tvSupracategoryName == null) {
        break missingId;
      }

      // Both children exist at this point; the root goes into two fields.
      return new ItemSupracategoryBandBinding((CardView) rootView, cvItemListingGridProductContainer,
          ivSupracategoryHome, tvSupracategoryName);
    }
    // id still holds the failing lookup's id; getResourceName throws Resources.NotFoundException
    // if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
