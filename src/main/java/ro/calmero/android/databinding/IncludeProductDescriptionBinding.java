/*
 * Gives typed access to the views of the include_product_description layout: a ConstraintLayout
 * root with a button, a CardView, a plain View, two image views and two text views. inflate
 * produces the tree detached, adds it to a parent only when attachToParent is true, and always
 * finishes by calling bind on the inflated root. bind searches the root for seven children in a
 * fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontButton btnDescriptionMore;

  @NonNull
  public final CardView cvDescriptionVideo;

  @NonNull
  public final View fadeDescriptionContentBottom;

  @NonNull
  public final AppCompatImageView ivDescriptionPlayVideo;

  @NonNull
  public final AppCompatImageView ivDescriptionVideoImage;

  @NonNull
  public final FontTextView tvDescriptionContent;

  @NonNull
  public final AppCompatTextView tvDescriptionTitle;

  private IncludeProductDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton btnDescriptionMore, @NonNull CardView cvDescriptionVideo,
      @NonNull View fadeDescriptionContentBottom,
      @NonNull AppCompatImageView ivDescriptionPlayVideo,
      @NonNull AppCompatImageView ivDescriptionVideoImage,
      @NonNull FontTextView tvDescriptionContent, @NonNull AppCompatTextView tvDescriptionTitle) {
    this.rootView = rootView;
    this.btnDescriptionMore = btnDescriptionMore;
    this.cvDescriptionVideo = cvDescriptionVideo;
    this.fadeDescriptionContentBottom = fadeDescriptionContentBottom;
    this.ivDescriptionPlayVideo = ivDescriptionPlayVideo;
    this.ivDescriptionVideoImage = ivDescriptionVideoImage;
    this.tvDescriptionContent = tvDescriptionContent;
    this.tvDescriptionTitle = tvDescriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no parent; the result must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for the root's layout
    // params while keeping attachment under this method's control.
    View root = inflater.inflate(R.layout.include_product_description, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnDescriptionMore to tvDescriptionTitle, with id holding the ID being
    // searched. A break leaves id pointing at the first view not found, even if later ones are
    // missing too.
    missingId: {
      id = R.id.btnDescriptionMore;
      FontButton btnDescriptionMore = ViewBindings.findChildViewById(rootView, id);
      if (btnDescriptionMore == null) {
        break missingId;
      }

      id = R.id.cvDescriptionVideo;
      CardView cvDescriptionVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvDescriptionVideo == null) {
        break missingId;
      }

      id = R.id.fadeDescriptionContentBottom;
      // Typed as plain View, so a view of any class under this ID satisfies the lookup.
      View fadeDescriptionContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (fadeDescriptionContentBottom == null) {
        break missingId;
      }

      id = R.id.ivDescriptionPlayVideo;
      AppCompatImageView ivDescriptionPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDescriptionPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivDescriptionVideoImage;
      AppCompatImageView ivDescriptionVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDescriptionVideoImage == null) {
        break missingId;
      }

      id = R.id.tvDescriptionContent;
      FontTextView tvDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionContent == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      AppCompatTextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      // Once construction succeeds, all seven references are final and non-null; the root cast
      // assumes a ConstraintLayout.
      return new IncludeProductDescriptionBinding((ConstraintLayout) rootView, btnDescriptionMore,
          cvDescriptionVideo, fadeDescriptionContentBottom, ivDescriptionPlayVideo,
          ivDescriptionVideoImage, tvDescriptionContent, tvDescriptionTitle);
    }
    // For example, if only cvDescriptionVideo were absent, the block stops at the second lookup
    // and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
