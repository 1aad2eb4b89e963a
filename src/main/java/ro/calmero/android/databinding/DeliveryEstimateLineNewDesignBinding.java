/*
 * Holds typed references to every child view of the delivery_estimate_line_new_design layout, so
 * callers reach its icon, text lines, separators, subgroup frame, promo view and checkout view
 * without their own lookups. Both inflate overloads end in bind, which looks up the twelve
 * children by id in a fixed order and passes them all to the private constructor at once. Each
 * field is final and set exactly once, so a binding never changes after it is built. If any child
 * is absent, bind throws instead of returning a partly filled binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.view.component.ViewDeliveryPromo;
import ro.calmero.android.cleancode.product.presentation.details._genius.GeniusFastCheckoutView;

public final class DeliveryEstimateLineNewDesignBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type is enforced by the
   * cast in bind, not by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final FrameLayout flSubgroup;

  @NonNull
  public final Barrier iconBarrier;

  @NonNull
  public final AppCompatImageView ivDeliveryEstimateIcon;

  @NonNull
  public final View subgroupSeparatorBottom;

  @NonNull
  public final View subgroupSeparatorTop;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimateChoosePickup;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimateSubtitle;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimateType;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimationDate;

  @NonNull
  public final ViewDeliveryPromo viewDeliveryPromo;

  @NonNull
  public final GeniusFastCheckoutView viewGeniusFastCheckout;

  /**
   * Private, so bind is the only way to build a binding; it does no checks itself and relies on
   * bind having already found every argument.
   */
  private DeliveryEstimateLineNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull FrameLayout flSubgroup,
      @NonNull Barrier iconBarrier, @NonNull AppCompatImageView ivDeliveryEstimateIcon,
      @NonNull View subgroupSeparatorBottom, @NonNull View subgroupSeparatorTop,
      @NonNull AppCompatTextView tvDeliveryEstimateChoosePickup,
      @NonNull AppCompatTextView tvDeliveryEstimateSubtitle,
      @NonNull AppCompatTextView tvDeliveryEstimateType,
      @NonNull AppCompatTextView tvDeliveryEstimationDate,
      @NonNull ViewDeliveryPromo viewDeliveryPromo,
      @NonNull GeniusFastCheckoutView viewGeniusFastCheckout) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.flSubgroup = flSubgroup;
    this.iconBarrier = iconBarrier;
    this.ivDeliveryEstimateIcon = ivDeliveryEstimateIcon;
    this.subgroupSeparatorBottom = subgroupSeparatorBottom;
    this.subgroupSeparatorTop = subgroupSeparatorTop;
    this.tvDeliveryEstimateChoosePickup = tvDeliveryEstimateChoosePickup;
    this.tvDeliveryEstimateSubtitle = tvDeliveryEstimateSubtitle;
    this.tvDeliveryEstimateType = tvDeliveryEstimateType;
    this.tvDeliveryEstimationDate = tvDeliveryEstimationDate;
    this.viewDeliveryPromo = viewDeliveryPromo;
    this.viewGeniusFastCheckout = viewGeniusFastCheckout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryEstimateLineNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryEstimateLineNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from its
    // layout attributes. Attachment is always false here and done by addView below, so the
    // inflater returns the layout root rather than the parent. When attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.delivery_estimate_line_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryEstimateLineNewDesignBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id first and leaves this block on null, so the throw below is reached
    // only with the id of the first absent view in the order listed. When every lookup succeeds,
    // the return inside the block exits before the throw.
    missingId: {
      id = R.id.bottomBarrier;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // if nothing matches or rootView is not a ViewGroup. Its generic result is cast on
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // being reported as missing.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.flSubgroup;
      FrameLayout flSubgroup = ViewBindings.findChildViewById(rootView, id);
      if (flSubgroup == null) {
        break missingId;
      }

      id = R.id.iconBarrier;
      Barrier iconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconBarrier == null) {
        break missingId;
      }

      id = R.id.ivDeliveryEstimateIcon;
      AppCompatImageView ivDeliveryEstimateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryEstimateIcon == null) {
        break missingId;
      }

      id = R.id.subgroupSeparatorBottom;
      View subgroupSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (subgroupSeparatorBottom == null) {
        break missingId;
      }

      id = R.id.subgroupSeparatorTop;
      View subgroupSeparatorTop = ViewBindings.findChildViewById(rootView, id);
      if (subgroupSeparatorTop == null) {
        break missingId;
      }

      id = R.id.tvDeliveryEstimateChoosePickup;
      AppCompatTextView tvDeliveryEstimateChoosePickup = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEstimateChoosePickup == null) {
        break missingId;
      }

      id = R.id.tvDeliveryEstimateSubtitle;
      AppCompatTextView tvDeliveryEstimateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEstimateSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryEstimateType;
      AppCompatTextView tvDeliveryEstimateType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEstimateType == null) {
        break missingId;
      }

      id = R.id.tvDeliveryEstimationDate;
      AppCompatTextView tvDeliveryEstimationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEstimationDate == null) {
        break missingId;
      }

      id = R.id.viewDeliveryPromo;
      ViewDeliveryPromo viewDeliveryPromo = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryPromo == null) {
        break missingId;
      }

      id = R.id.viewGeniusFastCheckout;
      GeniusFastCheckoutView viewGeniusFastCheckout = ViewBindings.findChildViewById(rootView, id);
      if (viewGeniusFastCheckout == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DeliveryEstimateLineNewDesignBinding((ConstraintLayout) rootView, bottomBarrier,
          flSubgroup, iconBarrier, ivDeliveryEstimateIcon, subgroupSeparatorBottom,
          subgroupSeparatorTop, tvDeliveryEstimateChoosePickup, tvDeliveryEstimateSubtitle,
          tvDeliveryEstimateType, tvDeliveryEstimationDate, viewDeliveryPromo,
          viewGeniusFastCheckout);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if
    // bottomBarrier is found but flSubgroup is not, id still holds R.id.flSubgroup and the message
    // ends in id/flSubgroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
