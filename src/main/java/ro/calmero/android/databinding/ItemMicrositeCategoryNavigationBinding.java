/*
 * Binds the item_microsite_category_navigation layout: a CardView root holding a nested CardView,
 * an AppCompatImageView and an AppCompatTextView. inflate builds the tree and calls bind. bind
 * looks up cvImageParent, ivCategoryImage and tvTitle in that order and builds the binding only
 * when all three exist. If one is missing, it throws a NullPointerException naming the first
 * absent id.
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

@SuppressWarnings({"TypeParameterUnusedInFormals", "unused"})
public final class ItemMicrositeCategoryNavigationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvImageParent;

  @NonNull
  public final AppCompatImageView ivCategoryImage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMicrositeCategoryNavigationBinding(@NonNull final CardView rootView,
      @NonNull final CardView cvImageParent, @NonNull final AppCompatImageView ivCategoryImage,
      @NonNull final AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvImageParent = cvImageParent;
    this.ivCategoryImage = ivCategoryImage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrositeCategoryNavigationBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrositeCategoryNavigationBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The parent lends only layout parameters to the root. addView performs the attach and
    // dereferences parent, so parent must be non-null when attachToParent is true.
    final View view = inflater.inflate(R.layout.item_microsite_category_navigation, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemMicrositeCategoryNavigationBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // One labeled block covers all three lookups. Each sets id first, so a break carries the id
    // that failed to the error path.
    missingId: {
      id = R.id.cvImageParent;
      // cvImageParent is a second CardView, looked up by its own id beneath the root and stored
      // separately from rootView. If both it and tvTitle were absent, only cvImageParent would be
      // reported, since it is checked first.
      final CardView cvImageParent = ViewBindings.findChildViewById(rootView, id);
      if (cvImageParent == null) {
        break missingId;
      }

      id = R.id.ivCategoryImage;
      final AppCompatImageView ivCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all three children are found. The root cast throws ClassCastException if
      // the layout root is not a CardView.
      return new ItemMicrositeCategoryNavigationBinding((CardView) rootView, cvImageParent,
          ivCategoryImage, tvTitle);
    }
    // The id that was not found is turned into its package:type/entry name for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
