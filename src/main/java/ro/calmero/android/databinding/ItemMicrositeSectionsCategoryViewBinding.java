/*
 * Wraps item_microsite_sections_category_view, a CardView whose descendants include a
 * ConstraintLayout, a FlexboxLayout, a nested CardView with an image, and two text views. inflate
 * creates the tree unattached, adds it to the parent on request, and passes it to bind. bind looks
 * up all six children by id in a fixed order and either builds the binding with every one of them
 * or throws naming the first id it could not find. Each field is final and set once, so a binding
 * keeps the views of the tree it was built from.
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

import com.google.android.flexbox.FlexboxLayout;

import ro.calmero.android.R;

public final class ItemMicrositeSectionsCategoryViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to CardView only after all six child lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clMicrositeNewSections;

  /**
   * A CardView distinct from rootView; bind finds it by id below the root rather than taking the
   * root itself.
   */
  @NonNull
  public final CardView cvSingleImage;

  @NonNull
  public final FlexboxLayout flMicrositeGridSections;

  @NonNull
  public final AppCompatImageView ivSingleImage;

  @NonNull
  public final AppCompatTextView tvMicrositeBadge;

  @NonNull
  public final AppCompatTextView tvMicrositeSectionsTitle;

  /**
   * Private, so instances come only from bind, which passes a view it has checked for null for
   * every argument.
   */
  private ItemMicrositeSectionsCategoryViewBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clMicrositeNewSections, @NonNull CardView cvSingleImage,
      @NonNull FlexboxLayout flMicrositeGridSections, @NonNull AppCompatImageView ivSingleImage,
      @NonNull AppCompatTextView tvMicrositeBadge,
      @NonNull AppCompatTextView tvMicrositeSectionsTitle) {
    this.rootView = rootView;
    this.clMicrositeNewSections = clMicrositeNewSections;
    this.cvSingleImage = cvSingleImage;
    this.flMicrositeGridSections = flMicrositeGridSections;
    this.ivSingleImage = ivSingleImage;
    this.tvMicrositeBadge = tvMicrositeBadge;
    this.tvMicrositeSectionsTitle = tvMicrositeSectionsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrositeSectionsCategoryViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrositeSectionsCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with the parent given lets the parent set layout params while addView below
    // does any attaching; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_microsite_sections_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicrositeSectionsCategoryViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookup order decides which id is reported: if cvSingleImage and tvMicrositeBadge are both
    // absent, the break happens with id set to R.id.cvSingleImage and only that one is named.
    missingId: {
      id = R.id.clMicrositeNewSections;
      ConstraintLayout clMicrositeNewSections = ViewBindings.findChildViewById(rootView, id);
      if (clMicrositeNewSections == null) {
        break missingId;
      }

      id = R.id.cvSingleImage;
      CardView cvSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (cvSingleImage == null) {
        break missingId;
      }

      id = R.id.flMicrositeGridSections;
      // The generic lookup result is cast at this assignment, so a view of another type under this
      // id throws ClassCastException instead of breaking out.
      FlexboxLayout flMicrositeGridSections = ViewBindings.findChildViewById(rootView, id);
      if (flMicrositeGridSections == null) {
        break missingId;
      }

      id = R.id.ivSingleImage;
      AppCompatImageView ivSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleImage == null) {
        break missingId;
      }

      id = R.id.tvMicrositeBadge;
      AppCompatTextView tvMicrositeBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrositeBadge == null) {
        break missingId;
      }

      id = R.id.tvMicrositeSectionsTitle;
      AppCompatTextView tvMicrositeSectionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrositeSectionsTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found views; the root cast here fails with
      // ClassCastException if the root is not a CardView.
      return new ItemMicrositeSectionsCategoryViewBinding((CardView) rootView,
          clMicrositeNewSections, cvSingleImage, flMicrositeGridSections, ivSingleImage,
          tvMicrositeBadge, tvMicrositeSectionsTitle);
    }
    // id holds the last value assigned before the break, e.g. R.id.tvMicrositeSectionsTitle when
    // only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
