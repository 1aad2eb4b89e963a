/*
 * Binds the item_exploring_categories_sibling layout to typed fields. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up four child views by id and
 * wraps them in a holder, with the root cast to CardView. Callers either inflate fresh or call
 * bind on a view that is already inflated. Either way, every field is set once in the constructor
 * and never changes afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemExploringCategoriesSiblingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvImageParent;

  @NonNull
  public final AppCompatImageView ivSiblingPicture;

  @NonNull
  public final AppCompatTextView tvNrProducts;

  @NonNull
  public final AppCompatTextView tvSiblingName;

  private ItemExploringCategoriesSiblingBinding(@NonNull CardView rootView,
      @NonNull CardView cvImageParent, @NonNull AppCompatImageView ivSiblingPicture,
      @NonNull AppCompatTextView tvNrProducts, @NonNull AppCompatTextView tvSiblingName) {
    this.rootView = rootView;
    this.cvImageParent = cvImageParent;
    this.ivSiblingPicture = ivSiblingPicture;
    this.tvNrProducts = tvNrProducts;
    this.tvSiblingName = tvSiblingName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemExploringCategoriesSiblingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only so it can build the root's layout params. Attaching is done
   * afterwards with addView, so the binding's root is always the inflated view and not the parent.
   * Passing true with a null parent fails at addView.
   */
  @NonNull
  public static ItemExploringCategoriesSiblingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exploring_categories_sibling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploringCategoriesSiblingBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.cvImageParent;
      CardView cvImageParent = ViewBindings.findChildViewById(rootView, id);
      if (cvImageParent == null) {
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

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a CardView.
      return new ItemExploringCategoriesSiblingBinding((CardView) rootView, cvImageParent,
          ivSiblingPicture, tvNrProducts, tvSiblingName);
    }
    // getResourceName turns the last id tried into its full resource name. For example, if
    // cvImageParent and ivSiblingPicture are found but tvNrProducts is not, the message ends in
    // id/tvNrProducts and tvSiblingName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
