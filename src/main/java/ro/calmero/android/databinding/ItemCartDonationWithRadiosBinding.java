/*
 * Binds the cart's donation card: a ConstraintLayout with a title, an info button, an animated
 * heart, a grid of donation values, and the guidelines and barrier that position them. inflate
 * creates the tree from item_cart_donation_with_radios and defers to bind. bind resolves nine
 * child views one after another, stops at the first absent one and reports its resource name in a
 * NullPointerException. The ids come from two different generated resource classes, so the layout
 * must carry ids matching both. The binding only holds references and adds no listeners.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.ui.DividerGridLayout;
import ro.calmero.android.views.FontTextView;

public final class ItemCartDonationWithRadiosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTopOfValues;

  @NonNull
  public final DividerGridLayout glDonationValues;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageButton ibDonationInfo;

  @NonNull
  public final LottieAnimationView ivDonationHeart;

  @NonNull
  public final FontTextView tvDonationTitle;

  @NonNull
  public final View vDonationValuesTopDivider;

  private ItemCartDonationWithRadiosBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTopOfValues, @NonNull DividerGridLayout glDonationValues,
      @NonNull Guideline guidelineLeftMargin, @NonNull Guideline guidelineRightMargin,
      @NonNull Guideline guidelineTopMargin, @NonNull ImageButton ibDonationInfo,
      @NonNull LottieAnimationView ivDonationHeart,
      @NonNull FontTextView tvDonationTitle, @NonNull View vDonationValuesTopDivider) {
    this.rootView = rootView;
    this.barrierTopOfValues = barrierTopOfValues;
    this.glDonationValues = glDonationValues;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.ibDonationInfo = ibDonationInfo;
    this.ivDonationHeart = ivDonationHeart;
    this.tvDonationTitle = tvDonationTitle;
    this.vDonationValuesTopDivider = vDonationValuesTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDonationWithRadiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDonationWithRadiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens by hand below, so
    // attachToParent true with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_cart_donation_with_radios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDonationWithRadiosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The barrier and the three guidelines are ConstraintLayout helpers with no visible content,
      // yet binding still requires each one in the tree under its id; a missing helper aborts
      // binding like any visible view.
      id = R.id.barrierTopOfValues;
      Barrier barrierTopOfValues = rootView.findViewById(id);
      if (barrierTopOfValues == null) {
        break missingId;
      }

      // This id and several others come from hu.emag.android.R rather than ro.calmero.android.R, so
      // both resource classes must define them for lookup to succeed.
      id = hu.emag.android.R.id.glDonationValues;
      DividerGridLayout glDonationValues = rootView.findViewById(id);
      if (glDonationValues == null) {
        break missingId;
      }

      id = R.id.guidelineLeftMargin;
      Guideline guidelineLeftMargin = rootView.findViewById(id);
      if (guidelineLeftMargin == null) {
        break missingId;
      }

      // This id is snake case while the field and the other two guidelines use camel case, so the
      // layout must declare exactly guideline_right_margin.
      id = R.id.guideline_right_margin;
      Guideline guidelineRightMargin = rootView.findViewById(id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      id = R.id.guidelineTopMargin;
      Guideline guidelineTopMargin = rootView.findViewById(id);
      if (guidelineTopMargin == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ibDonationInfo;
      ImageButton ibDonationInfo = rootView.findViewById(id);
      if (ibDonationInfo == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ivDonationHeart;
      // The heart is a LottieAnimationView; the layout must declare a Lottie view there, or the
      // assignment fails with ClassCastException.
      LottieAnimationView ivDonationHeart = rootView.findViewById(id);
      if (ivDonationHeart == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvDonationTitle;
      FontTextView tvDonationTitle = rootView.findViewById(id);
      if (tvDonationTitle == null) {
        break missingId;
      }

      id = R.id.vDonationValuesTopDivider;
      // The divider is kept as a plain View, so any view class in the layout satisfies this
      // lookup; only its absence fails.
      View vDonationValuesTopDivider = rootView.findViewById(id);
      if (vDonationValuesTopDivider == null) {
        break missingId;
      }

      // The root is cast last, after every child is found, so a layout whose root is not a
      // ConstraintLayout passes all nine lookups and then fails here with ClassCastException.
      return new ItemCartDonationWithRadiosBinding((ConstraintLayout) rootView, barrierTopOfValues,
          glDonationValues, guidelineLeftMargin, guidelineRightMargin, guidelineTopMargin,
          ibDonationInfo, ivDonationHeart, tvDonationTitle, vDonationValuesTopDivider);
    }
    // Example: if the layout lacks the heart view, the six lookups before it succeed, id still
    // holds the heart's id when the block is left, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
