/*
 * Binds one delivery-estimate row layout to typed fields: three Barriers, a FrameLayout, two image
 * views, two plain separator Views, six text views and an included sub-layout held as its own
 * binding. bind looks each one up by id among the root's descendants in a fixed order. On the
 * first absent id, bind throws a NullPointerException that names it. The included layout is the
 * only lookup that is converted before storage: its view goes through IncludePromoBinding.bind,
 * and the resulting binding is kept in llPromo.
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

public final class DeliveryEstimateLineBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helper views in the hierarchy, so they are looked up and
   * required like any visible child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final FrameLayout flSubgroup;

  @NonNull
  public final Barrier iconBarrier;

  @NonNull
  public final AppCompatImageView ivDeliveryEstimateIcon;

  @NonNull
  public final AppCompatImageView ivDiscountLogo;

  /**
   * Typed as IncludePromoBinding rather than View: bind wraps the found view, so callers work with
   * the nested binding object instead of the raw view.
   */
  @NonNull
  public final IncludePromoBinding llPromo;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View subgroupSeparatorBottom;

  @NonNull
  public final View subgroupSeparatorTop;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimateChoosePickup;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimateInitialPrice;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimatePrice;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimateSubtitle;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimateType;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimationDate;

  /**
   * Private; bind is the only caller, and it passes the nested binding for llPromo instead of the
   * view it found.
   */
  private DeliveryEstimateLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier bottomBarrier, @NonNull FrameLayout flSubgroup,
      @NonNull Barrier iconBarrier, @NonNull AppCompatImageView ivDeliveryEstimateIcon,
      @NonNull AppCompatImageView ivDiscountLogo, @NonNull IncludePromoBinding llPromo,
      @NonNull View subgroupSeparatorBottom, @NonNull View subgroupSeparatorTop,
      @NonNull AppCompatTextView tvDeliveryEstimateChoosePickup,
      @NonNull AppCompatTextView tvDeliveryEstimateInitialPrice,
      @NonNull AppCompatTextView tvDeliveryEstimatePrice,
      @NonNull AppCompatTextView tvDeliveryEstimateSubtitle,
      @NonNull AppCompatTextView tvDeliveryEstimateType,
      @NonNull AppCompatTextView tvDeliveryEstimationDate) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomBarrier = bottomBarrier;
    this.flSubgroup = flSubgroup;
    this.iconBarrier = iconBarrier;
    this.ivDeliveryEstimateIcon = ivDeliveryEstimateIcon;
    this.ivDiscountLogo = ivDiscountLogo;
    this.llPromo = llPromo;
    this.subgroupSeparatorBottom = subgroupSeparatorBottom;
    this.subgroupSeparatorTop = subgroupSeparatorTop;
    this.tvDeliveryEstimateChoosePickup = tvDeliveryEstimateChoosePickup;
    this.tvDeliveryEstimateInitialPrice = tvDeliveryEstimateInitialPrice;
    this.tvDeliveryEstimatePrice = tvDeliveryEstimatePrice;
    this.tvDeliveryEstimateSubtitle = tvDeliveryEstimateSubtitle;
    this.tvDeliveryEstimateType = tvDeliveryEstimateType;
    this.tvDeliveryEstimationDate = tvDeliveryEstimationDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryEstimateLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryEstimateLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only informs the root's layout parameters;
    // attachment happens in the next step when requested. attachToParent set to true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.delivery_estimate_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryEstimateLineBinding bind(@NonNull View rootView) {
    // Set before every lookup, so once the block is left by break it still names the id that
    // returned null.
    int id;
    // A break from any failed check lands after this block and reaches the exception; only a
    // complete run reaches the return.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view carries that id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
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

      id = R.id.ivDiscountLogo;
      AppCompatImageView ivDiscountLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountLogo == null) {
        break missingId;
      }

      id = R.id.llPromo;
      // The included layout is first found as a plain View, so its absence goes through the common
      // null check before any nested binding is built.
      View llPromo = ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
        break missingId;
      }
      // Runs only after the null check has passed. Because it sits in the middle of the sequence,
      // any exception it raises propagates before the later ids are checked.
      IncludePromoBinding binding_llPromo = IncludePromoBinding.bind(llPromo);

      // Example: if llPromo exists but subgroupSeparatorBottom does not, id holds
      // R.id.subgroupSeparatorBottom at the break, and the message names that resource.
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

      id = R.id.tvDeliveryEstimateInitialPrice;
      AppCompatTextView tvDeliveryEstimateInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEstimateInitialPrice == null) {
        break missingId;
      }

      id = R.id.tvDeliveryEstimatePrice;
      AppCompatTextView tvDeliveryEstimatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEstimatePrice == null) {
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

      // The cast requires a ConstraintLayout root; another root type raises ClassCastException
      // here even though every lookup succeeded.
      return new DeliveryEstimateLineBinding((ConstraintLayout) rootView, barrier, bottomBarrier,
          flSubgroup, iconBarrier, ivDeliveryEstimateIcon, ivDiscountLogo, binding_llPromo,
          subgroupSeparatorBottom, subgroupSeparatorTop, tvDeliveryEstimateChoosePickup,
          tvDeliveryEstimateInitialPrice, tvDeliveryEstimatePrice, tvDeliveryEstimateSubtitle,
          tvDeliveryEstimateType, tvDeliveryEstimationDate);
    }
    // Converts the numeric id into its resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
