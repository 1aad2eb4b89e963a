/*
 * Exposes typed references to the eight required children of an error dialog layout rooted in a
 * ConstraintLayout, from the card container down to its images, texts and separator. Inflation
 * goes through bind, which checks each id in declaration order. Bind builds the binding only once
 * all are found. The first absent view aborts binding with a NullPointerException naming that id.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;

public final class DialogEmagErrorCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This card sits inside the root and is a separate view from the ConstraintLayout returned by
   * getRoot.
   */
  @NonNull
  public final MaterialCardView cvDialogContainer;

  @NonNull
  public final CardView cvRoundMap;

  @NonNull
  public final ShapeableImageView ivCircle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivResource;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewTopSeparator;

  /**
   * Private, so every instance comes from bind, where each argument was checked for null.
   */
  private DialogEmagErrorCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvDialogContainer, @NonNull CardView cvRoundMap,
      @NonNull ShapeableImageView ivCircle, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivResource, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewTopSeparator) {
    this.rootView = rootView;
    this.cvDialogContainer = cvDialogContainer;
    this.cvRoundMap = cvRoundMap;
    this.ivCircle = ivCircle;
    this.ivClose = ivClose;
    this.ivResource = ivResource;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewTopSeparator = viewTopSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static DialogEmagErrorCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmagErrorCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater is told not to attach, and addView
    // below does it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_emag_error_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmagErrorCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labeled block with id still set to the missing view. For
    // example, if ivCircle is absent, id equals R.id.ivCircle on exit, and ivClose through
    // viewTopSeparator are never searched.
    missingId: {
      id = R.id.cvDialogContainer;
      MaterialCardView cvDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvDialogContainer == null) {
        break missingId;
      }

      id = R.id.cvRoundMap;
      CardView cvRoundMap = ViewBindings.findChildViewById(rootView, id);
      if (cvRoundMap == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ShapeableImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivResource;
      AppCompatImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTopSeparator;
      View viewTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSeparator == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new DialogEmagErrorCustomBinding((ConstraintLayout) rootView, cvDialogContainer,
          cvRoundMap, ivCircle, ivClose, ivResource, tvSubTitle, tvTitle, viewTopSeparator);
    }
    // Converts the id left by the failed lookup into its resource name so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
