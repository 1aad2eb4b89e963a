/*
 * Binds a category card layout to typed fields: its CardView root doubles as the card layout
 * field, and it also holds an image and three text views. The inflate overloads create the tree
 * and pass it to bind. bind takes the root directly for cvCardLayout, then resolves the four
 * remaining children by id in order and throws a NullPointerException naming the first missing
 * one.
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

public final class ItemCategoriesCardsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final CardView cvCardLayout;

  @NonNull
  public final AppCompatImageView ivCardImage;

  @NonNull
  public final AppCompatTextView tvCardSimpleTitle;

  @NonNull
  public final AppCompatTextView tvCardSubtitle;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  private ItemCategoriesCardsItemBinding(@NonNull CardView rootView, @NonNull CardView cvCardLayout,
      @NonNull AppCompatImageView ivCardImage, @NonNull AppCompatTextView tvCardSimpleTitle,
      @NonNull AppCompatTextView tvCardSubtitle, @NonNull AppCompatTextView tvCardTitle) {
    this.rootView = rootView;
    this.cvCardLayout = cvCardLayout;
    this.ivCardImage = ivCardImage;
    this.tvCardSimpleTitle = tvCardSimpleTitle;
    this.tvCardSubtitle = tvCardSubtitle;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesCardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent instead of the card, so the
    // card is inflated detached and added separately.
    View root = inflater.inflate(R.layout.item_categories_cards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesCardsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Taken from the root rather than looked up, because findChildViewById searches only beneath
      // the view it is given. No id is set before this, so a wrong root type throws
      // ClassCastException here, not the missing-view error.
      CardView cvCardLayout = (CardView) rootView;

      id = R.id.ivCardImage;
      AppCompatImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      id = R.id.tvCardSimpleTitle;
      AppCompatTextView tvCardSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSimpleTitle == null) {
        break missingId;
      }

      id = R.id.tvCardSubtitle;
      AppCompatTextView tvCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new ItemCategoriesCardsItemBinding((CardView) rootView, cvCardLayout, ivCardImage,
          tvCardSimpleTitle, tvCardSubtitle, tvCardTitle);
    }
    // Example: with the image and subtitle present but tvCardTitle absent, this line is reached
    // with id equal to R.id.tvCardTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
