/*
 * Binds the item_delivery_option_interval layout, whose root is a CardView, to final fields for
 * its ten required child views, so callers reach them without repeated lookups. Both inflate
 * overloads funnel into bind. bind looks each id up in a fixed order, then either builds the
 * binding through the private constructor or throws naming the first id it could not find. Every
 * field is set once, so one instance describes one fixed view tree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemDeliveryOptionIntervalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The three Barrier fields only position other views in the layout, yet bind still requires
   * them, so a layout lacking one fails to bind.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierPrices;

  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final AppCompatCheckBox cbWeekendDelivery;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivWeekendDeliveryArrow;

  @NonNull
  public final AppCompatRadioButton rbEstimation;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvInitialPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemDeliveryOptionIntervalBinding(@NonNull CardView rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierPrices, @NonNull Barrier barrierTitle,
      @NonNull AppCompatCheckBox cbWeekendDelivery, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivWeekendDeliveryArrow,
      @NonNull AppCompatRadioButton rbEstimation, @NonNull AppCompatTextView tvCurrentPrice,
      @NonNull AppCompatTextView tvInitialPrice, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierPrices = barrierPrices;
    this.barrierTitle = barrierTitle;
    this.cbWeekendDelivery = cbWeekendDelivery;
    this.ivLogo = ivLogo;
    this.ivWeekendDeliveryArrow = ivWeekendDeliveryArrow;
    this.rbEstimation = rbEstimation;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvInitialPrice = tvInitialPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryOptionIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryOptionIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the layout root rather than the parent. A
    // non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_delivery_option_interval, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryOptionIntervalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so a break leaves id on the missing view. If
    // ivLogo is absent, the four earlier views were found, id holds R.id.ivLogo and the lookups
    // after it never run.
    missingId: {
      id = R.id.barrierBottom;
      // findChildViewById searches below rootView and returns null when no descendant has the id,
      // which triggers the break.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierPrices;
      Barrier barrierPrices = ViewBindings.findChildViewById(rootView, id);
      if (barrierPrices == null) {
        break missingId;
      }

      id = R.id.barrierTitle;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.cbWeekendDelivery;
      AppCompatCheckBox cbWeekendDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbWeekendDelivery == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivWeekendDeliveryArrow;
      AppCompatImageView ivWeekendDeliveryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekendDeliveryArrow == null) {
        break missingId;
      }

      id = R.id.rbEstimation;
      AppCompatRadioButton rbEstimation = ViewBindings.findChildViewById(rootView, id);
      if (rbEstimation == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvInitialPrice;
      AppCompatTextView tvInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires a CardView root and fails
      // with ClassCastException otherwise.
      return new ItemDeliveryOptionIntervalBinding((CardView) rootView, barrierBottom,
          barrierPrices, barrierTitle, cbWeekendDelivery, ivLogo, ivWeekendDeliveryArrow,
          rbEstimation, tvCurrentPrice, tvInitialPrice, tvTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
