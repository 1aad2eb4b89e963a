/*
 * Binds the item_checkout_showroom_delivery layout, which is inflated straight into a
 * caller-supplied parent rather than into a root of its own, so that parent becomes the binding's
 * root. inflate adds the layout's views to parent, then bind searches under parent by id for each
 * required view: the pickup schedule view, two containers, the text views and a divider. If any
 * lookup fails, bind throws with that view's resource name, so a partly filled binding is never
 * returned. Because the root is the parent, getRoot returns whatever container the caller passed,
 * not a view owned by this layout.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularBoldTextView;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.checkout.delivery.CheckoutViewPickupPointSchedule;

public final class ItemCheckoutShowroomDeliveryBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whichever parent was passed to inflate or bind, not
   * a fixed layout element.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckoutViewPickupPointSchedule customCheckoutShowroomDeliverySchedule;

  @NonNull
  public final LinearLayout llCheckoutShowroomDeliveryParent;

  @NonNull
  public final LinearLayout llCheckoutShowroomDeliveryPoint;

  @NonNull
  public final FontTextView tvCheckoutShowroomDeliveryAddress;

  @NonNull
  public final FRegularBoldTextView tvCheckoutShowroomDeliveryChange;

  @NonNull
  public final FRegularBoldTextView tvCheckoutShowroomDeliveryChoose;

  @NonNull
  public final FontTextView tvCheckoutShowroomDeliveryLocation;

  @NonNull
  public final FontTextView tvCheckoutShowroomDeliveryPlaceholder;

  @NonNull
  public final FontTextView tvPersonalPickUpHeader;

  /**
   * Declared only as View, so any element carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vCheckoutShowroomDeliveryScheduleTopDivider;

  private ItemCheckoutShowroomDeliveryBinding(@NonNull View rootView,
      @NonNull CheckoutViewPickupPointSchedule customCheckoutShowroomDeliverySchedule,
      @NonNull LinearLayout llCheckoutShowroomDeliveryParent,
      @NonNull LinearLayout llCheckoutShowroomDeliveryPoint,
      @NonNull FontTextView tvCheckoutShowroomDeliveryAddress,
      @NonNull FRegularBoldTextView tvCheckoutShowroomDeliveryChange,
      @NonNull FRegularBoldTextView tvCheckoutShowroomDeliveryChoose,
      @NonNull FontTextView tvCheckoutShowroomDeliveryLocation,
      @NonNull FontTextView tvCheckoutShowroomDeliveryPlaceholder,
      @NonNull FontTextView tvPersonalPickUpHeader,
      @NonNull View vCheckoutShowroomDeliveryScheduleTopDivider) {
    this.rootView = rootView;
    this.customCheckoutShowroomDeliverySchedule = customCheckoutShowroomDeliverySchedule;
    this.llCheckoutShowroomDeliveryParent = llCheckoutShowroomDeliveryParent;
    this.llCheckoutShowroomDeliveryPoint = llCheckoutShowroomDeliveryPoint;
    this.tvCheckoutShowroomDeliveryAddress = tvCheckoutShowroomDeliveryAddress;
    this.tvCheckoutShowroomDeliveryChange = tvCheckoutShowroomDeliveryChange;
    this.tvCheckoutShowroomDeliveryChoose = tvCheckoutShowroomDeliveryChoose;
    this.tvCheckoutShowroomDeliveryLocation = tvCheckoutShowroomDeliveryLocation;
    this.tvCheckoutShowroomDeliveryPlaceholder = tvCheckoutShowroomDeliveryPlaceholder;
    this.tvPersonalPickUpHeader = tvPersonalPickUpHeader;
    this.vCheckoutShowroomDeliveryScheduleTopDivider = vCheckoutShowroomDeliveryScheduleTopDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: this layout's views have nowhere to go except inside an
   * existing container.
   */
  @NonNull
  public static ItemCheckoutShowroomDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
    // before any inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they become parent's
    // children and bind can find them beneath it.
    inflater.inflate(R.layout.item_checkout_showroom_delivery, parent);
    // Binding to parent, not to an inflated view, makes parent the root; if parent already holds
    // another view with one of these ids, the lookup may return that one instead.
    return bind(parent);
  }

  @NonNull
  public static ItemCheckoutShowroomDeliveryBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break the error message names the first view
    // that was not found.
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the throw below;
    // only a full set of views reaches the return.
    missingId: {
      id = R.id.custom_checkout_showroom_delivery_schedule;
      CheckoutViewPickupPointSchedule customCheckoutShowroomDeliverySchedule = ViewBindings.findChildViewById(rootView, id);
      if (customCheckoutShowroomDeliverySchedule == null) {
        break missingId;
      }

      id = R.id.ll_checkout_showroom_delivery_parent;
      LinearLayout llCheckoutShowroomDeliveryParent = ViewBindings.findChildViewById(rootView, id);
      if (llCheckoutShowroomDeliveryParent == null) {
        break missingId;
      }

      id = R.id.ll_checkout_showroom_delivery_point;
      LinearLayout llCheckoutShowroomDeliveryPoint = ViewBindings.findChildViewById(rootView, id);
      if (llCheckoutShowroomDeliveryPoint == null) {
        break missingId;
      }

      id = R.id.tv_checkout_showroom_delivery_address;
      FontTextView tvCheckoutShowroomDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutShowroomDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_checkout_showroom_delivery_change;
      FRegularBoldTextView tvCheckoutShowroomDeliveryChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutShowroomDeliveryChange == null) {
        break missingId;
      }

      id = R.id.tv_checkout_showroom_delivery_choose;
      FRegularBoldTextView tvCheckoutShowroomDeliveryChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutShowroomDeliveryChoose == null) {
        break missingId;
      }

      id = R.id.tv_checkout_showroom_delivery_location;
      FontTextView tvCheckoutShowroomDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutShowroomDeliveryLocation == null) {
        break missingId;
      }

      // Its resource id is spelled in camelCase rather than with the underscores of its
      // neighbours, and the layout must declare that exact spelling.
      id = R.id.tvCheckoutShowroomDeliveryPlaceholder;
      FontTextView tvCheckoutShowroomDeliveryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutShowroomDeliveryPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_personal_pick_up_header;
      FontTextView tvPersonalPickUpHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPickUpHeader == null) {
        break missingId;
      }

      id = R.id.v_checkout_showroom_delivery_schedule_top_divider;
      View vCheckoutShowroomDeliveryScheduleTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCheckoutShowroomDeliveryScheduleTopDivider == null) {
        break missingId;
      }

      // rootView is passed through uncast, matching the View-typed root field.
      return new ItemCheckoutShowroomDeliveryBinding(rootView, customCheckoutShowroomDeliverySchedule,
          llCheckoutShowroomDeliveryParent, llCheckoutShowroomDeliveryPoint,
          tvCheckoutShowroomDeliveryAddress, tvCheckoutShowroomDeliveryChange,
          tvCheckoutShowroomDeliveryChoose, tvCheckoutShowroomDeliveryLocation,
          tvCheckoutShowroomDeliveryPlaceholder, tvPersonalPickUpHeader,
          vCheckoutShowroomDeliveryScheduleTopDivider);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
