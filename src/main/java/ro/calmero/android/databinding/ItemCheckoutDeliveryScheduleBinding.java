/*
 * Wraps the item_checkout_delivery_schedule layout, whose root is a CardView, and exposes six of
 * its child views as final fields so callers need no findViewById calls of their own. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and passes them all to
 * the private constructor. The first lookup that comes back null stops the sequence, and bind
 * throws a NullPointerException naming that id. A binding holds references taken once at bind time
 * and does not follow later changes to the hierarchy.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCheckoutDeliveryScheduleBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind; getRoot returns it already typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox cbItemCheckoutDeliveryWeekDelivery;

  @NonNull
  public final AppCompatImageView ivDeliveryArrow;

  @NonNull
  public final LinearLayout llContainerDeliverySchedule;

  @NonNull
  public final AppCompatRadioButton rbItemCheckoutDeliveryScheduleSchedule;

  @NonNull
  public final AppCompatTextView tvItemCheckoutDeliveryScheduleInitialPrice;

  @NonNull
  public final AppCompatTextView tvItemCheckoutDeliverySchedulePrice;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemCheckoutDeliveryScheduleBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox cbItemCheckoutDeliveryWeekDelivery,
      @NonNull AppCompatImageView ivDeliveryArrow,
      @NonNull LinearLayout llContainerDeliverySchedule,
      @NonNull AppCompatRadioButton rbItemCheckoutDeliveryScheduleSchedule,
      @NonNull AppCompatTextView tvItemCheckoutDeliveryScheduleInitialPrice,
      @NonNull AppCompatTextView tvItemCheckoutDeliverySchedulePrice) {
    this.rootView = rootView;
    this.cbItemCheckoutDeliveryWeekDelivery = cbItemCheckoutDeliveryWeekDelivery;
    this.ivDeliveryArrow = ivDeliveryArrow;
    this.llContainerDeliverySchedule = llContainerDeliverySchedule;
    this.rbItemCheckoutDeliveryScheduleSchedule = rbItemCheckoutDeliveryScheduleSchedule;
    this.tvItemCheckoutDeliveryScheduleInitialPrice = tvItemCheckoutDeliveryScheduleInitialPrice;
    this.tvItemCheckoutDeliverySchedulePrice = tvItemCheckoutDeliverySchedulePrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutDeliveryScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDeliveryScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root itself rather than the parent; attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.item_checkout_delivery_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDeliveryScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this labelled block
    // leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.cbItemCheckoutDeliveryWeekDelivery;
      AppCompatCheckBox cbItemCheckoutDeliveryWeekDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbItemCheckoutDeliveryWeekDelivery == null) {
        break missingId;
      }

      id = R.id.ivDeliveryArrow;
      AppCompatImageView ivDeliveryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryArrow == null) {
        break missingId;
      }

      id = R.id.llContainerDeliverySchedule;
      LinearLayout llContainerDeliverySchedule = ViewBindings.findChildViewById(rootView, id);
      if (llContainerDeliverySchedule == null) {
        break missingId;
      }

      id = R.id.rbItemCheckoutDeliveryScheduleSchedule;
      AppCompatRadioButton rbItemCheckoutDeliveryScheduleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rbItemCheckoutDeliveryScheduleSchedule == null) {
        break missingId;
      }

      id = R.id.tvItemCheckoutDeliveryScheduleInitialPrice;
      AppCompatTextView tvItemCheckoutDeliveryScheduleInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckoutDeliveryScheduleInitialPrice == null) {
        break missingId;
      }

      id = R.id.tvItemCheckoutDeliverySchedulePrice;
      AppCompatTextView tvItemCheckoutDeliverySchedulePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckoutDeliverySchedulePrice == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; binding a view of another type throws
      // ClassCastException here.
      return new ItemCheckoutDeliveryScheduleBinding((CardView) rootView,
          cbItemCheckoutDeliveryWeekDelivery, ivDeliveryArrow, llContainerDeliverySchedule,
          rbItemCheckoutDeliveryScheduleSchedule, tvItemCheckoutDeliveryScheduleInitialPrice,
          tvItemCheckoutDeliverySchedulePrice);
    }
    // Example: if ivDeliveryArrow is absent, the block exits at its check with id equal to
    // R.id.ivDeliveryArrow, and getResourceName turns that into the full
    // package:id/ivDeliveryArrow name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
