/*
 * Binds the item_genius_slider layout, whose views are inflated directly into a parent that the
 * caller supplies rather than under a root of their own. inflate attaches the layout to that
 * parent and then binds the parent itself, so getRoot returns the caller's container. bind looks
 * up eight descendants by id in a fixed order. At the first one it does not find, it throws an
 * exception naming that id.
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

public final class ItemGeniusSliderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivFreeDeliveryThumb;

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
  public final AppCompatTextView tvGeniusDesc;

  private ItemGeniusSliderBinding(@NonNull View rootView, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView ivFreeDeliveryThumb, @NonNull ConstraintLayout parent,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout thumbContainer,
      @NonNull FrameLayout thumbProgress, @NonNull AppCompatTextView thumbText,
      @NonNull AppCompatTextView tvGeniusDesc) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivFreeDeliveryThumb = ivFreeDeliveryThumb;
    this.parent = parent;
    this.progressBar = progressBar;
    this.thumbContainer = thumbContainer;
    this.thumbProgress = thumbProgress;
    this.thumbText = thumbText;
    this.tvGeniusDesc = tvGeniusDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeniusSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at this point with the message "parent", before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent and returns parent. That is why
    // its result is ignored and parent itself is bound.
    inflater.inflate(R.layout.item_genius_slider, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemGeniusSliderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If guideline2 and thumbText
      // were both absent, only guideline2 would be named in the error, because the later lookup is
      // never reached.
      id = R.id.guideline2;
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
      // findChildViewById searches below rootView, so this finds a descendant whose id is parent.
      // It is a different view from the parent argument of inflate.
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

      id = R.id.tvGeniusDesc;
      AppCompatTextView tvGeniusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGeniusDesc == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts a root of any type, matching inflate's
      // use of an arbitrary ViewGroup.
      return new ItemGeniusSliderBinding(rootView, guideline2, ivFreeDeliveryThumb, parent,
          progressBar, thumbContainer, thumbProgress, thumbText, tvGeniusDesc);
    }
    // id still holds the lookup that failed; a missing tvGeniusDesc, for instance, yields "Missing
    // required view with ID: <package>:id/tvGeniusDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
