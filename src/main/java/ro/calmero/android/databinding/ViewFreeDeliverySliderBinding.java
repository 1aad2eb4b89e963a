/*
 * Binds a free-delivery slider layout inflated directly into a container the caller supplies. The
 * layout holds a description text, a text used as a view-more control, a guideline, a progress
 * bar, and a thumb made of a container, a progress frame, an image and a text. inflate attaches
 * the layout to the given container and passes that container to bind as the root, so getRoot
 * returns the caller's own ViewGroup. bind resolves nine children in a fixed order and throws on
 * the first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressWarnings("all")
public final class ViewFreeDeliverySliderBinding implements ViewBinding {
  /**
   * This is the container passed to inflate, or whatever view was given to bind, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView btnViewMore;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivFreeDeliveryThumb;

  /**
   * A ConstraintLayout child found under R.id.parent inside the root; it is unrelated to the
   * parent argument of inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout thumbContainer;

  @NonNull
  public final FrameLayout thumbProgress;

  @NonNull
  public final AppCompatTextView thumbText;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Constructed only from bind, once each of the nine lookups has returned a non-null view.
   */
  private ViewFreeDeliverySliderBinding(@NonNull View rootView,
      @NonNull AppCompatTextView btnViewMore, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView ivFreeDeliveryThumb, @NonNull ConstraintLayout parent,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout thumbContainer,
      @NonNull FrameLayout thumbProgress, @NonNull AppCompatTextView thumbText,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnViewMore = btnViewMore;
    this.guideline2 = guideline2;
    this.ivFreeDeliveryThumb = ivFreeDeliveryThumb;
    this.parent = parent;
    this.progressBar = progressBar;
    this.thumbContainer = thumbContainer;
    this.thumbProgress = thumbProgress;
    this.thumbText = thumbText;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeDeliverySliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null container fails fast with the message "parent", because the layout can only be
    // attached into it and it also becomes the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag, inflate attaches to parent and returns parent. The result is
    // therefore ignored, and parent is what gets bound.
    inflater.inflate(R.layout.view_free_delivery_slider, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFreeDeliverySliderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup in turn. For example, if btnViewMore, guideline2 and
    // ivFreeDeliveryThumb are found but R.id.parent is not, the break leaves id at R.id.parent and
    // the message names that id.
    missingId: {
      id = R.id.btnViewMore;
      AppCompatTextView btnViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // A Guideline is a view too, so it must be present in the hierarchy for bind to succeed like
      // any other child.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivFreeDeliveryThumb;
      AppCompatImageView ivFreeDeliveryThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeDeliveryThumb == null) {
        break missingId;
      }

      id = R.id.parent;
      // This local shares its name with the field, not with the inflate parameter; bind takes no
      // container argument.
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbContainer;
      ConstraintLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      id = R.id.thumbProgress;
      FrameLayout thumbProgress = ViewBindings.findChildViewById(rootView, id);
      if (thumbProgress == null) {
        break missingId;
      }

      id = R.id.thumbText;
      AppCompatTextView thumbText = ViewBindings.findChildViewById(rootView, id);
      if (thumbText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // All nine references are non-null at this point, and the root is passed as a plain View
      // with no cast, so any ViewGroup holding these children can be bound.
      return new ViewFreeDeliverySliderBinding(rootView, btnViewMore, guideline2,
          ivFreeDeliveryThumb, parent, progressBar, thumbContainer, thumbProgress, thumbText,
          tvDesc);
    }
    // Reached only through a break, with id still holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
