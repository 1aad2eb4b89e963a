/*
 * Wraps a benefit-details layout whose ConstraintLayout root contains a guideline, an image, and
 * title and description texts. The inflate overloads create that root, optionally attach it to a
 * parent, and pass it to bind. bind looks up the four children in field order and throws a
 * NullPointerException naming the first one missing. Otherwise it casts the root and builds the
 * holder.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

@SuppressWarnings("all")
public final class ViewGeniusBenefitDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the other children: bind fails if no view with this id exists under the root.
   */
  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final AppCompatImageView ivBenefitImage;

  @NonNull
  public final AppCompatTextView tvBenefitDescription;

  @NonNull
  public final AppCompatTextView tvBenefitTitle;

  /**
   * Only reachable through bind, after all four lookups have succeeded.
   */
  private ViewGeniusBenefitDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline imageGuideline, @NonNull AppCompatImageView ivBenefitImage,
      @NonNull AppCompatTextView tvBenefitDescription, @NonNull AppCompatTextView tvBenefitTitle) {
    this.rootView = rootView;
    this.imageGuideline = imageGuideline;
    this.ivBenefitImage = ivBenefitImage;
    this.tvBenefitDescription = tvBenefitDescription;
    this.tvBenefitTitle = tvBenefitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeniusBenefitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeniusBenefitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if present, supplies only layout params; adding the view is left to addView so the
    // returned view is always the layout's root. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.view_genius_benefit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeniusBenefitDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order imageGuideline, ivBenefitImage, tvBenefitDescription, tvBenefitTitle
    // decides which id is reported when several are missing. With both texts absent, the message
    // names tvBenefitDescription because it is checked first.
    missingId: {
      id = R.id.imageGuideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.ivBenefitImage;
      AppCompatImageView ivBenefitImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitImage == null) {
        break missingId;
      }

      id = R.id.tvBenefitDescription;
      AppCompatTextView tvBenefitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitDescription == null) {
        break missingId;
      }

      id = R.id.tvBenefitTitle;
      AppCompatTextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after every child was found, so missing children
      // are reported ahead of a wrong root type.
      return new ViewGeniusBenefitDetailsBinding((ConstraintLayout) rootView, imageGuideline,
          ivBenefitImage, tvBenefitDescription, tvBenefitTitle);
    }
    // Only a break leads here, and getResourceName converts the remembered id into text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
