/*
 * Holds typed references to the close button, the schedule view and seven text views of the pickup
 * point details layout, so callers can reach them without their own findViewById calls. The layout
 * is inflated straight into a parent the caller supplies: inflate adds the content to that parent
 * and then runs bind on the parent, so the parent itself becomes the binding's root. bind resolves
 * all nine children by ID, and the private constructor runs only once every lookup has succeeded,
 * so each public field is non-null for the life of the binding. If a child is missing, binding
 * stops with a NullPointerException that names the first absent ID in lookup order.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.checkout.delivery.CheckoutViewPickupPointSchedule;

public final class IncludeCheckoutPickupPointDetailsBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind, unchanged; it is typed as plain
   * View, so no cast is made and any container with these children can serve as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnCheckoutPickupPointDetailsClose;

  @NonNull
  public final CheckoutViewPickupPointSchedule customCheckoutPickupPointDetailsSchedule;

  @NonNull
  public final FontTextView tvCheckoutPickupPointDetailsAddress;

  @NonNull
  public final FontTextView tvCheckoutPickupPointDetailsAddressLabel;

  @NonNull
  public final FontTextView tvCheckoutPickupPointDetailsDistance;

  @NonNull
  public final FontTextView tvCheckoutPickupPointDetailsDistanceLabel;

  @NonNull
  public final FontTextView tvCheckoutPickupPointDetailsName;

  @NonNull
  public final FontTextView tvCheckoutPickupPointDetailsScheduleLabel;

  @NonNull
  public final FontTextView tvPickupPointEstimate;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument is checked here.
   */
  private IncludeCheckoutPickupPointDetailsBinding(@NonNull View rootView,
      @NonNull ImageButton btnCheckoutPickupPointDetailsClose,
      @NonNull CheckoutViewPickupPointSchedule customCheckoutPickupPointDetailsSchedule,
      @NonNull FontTextView tvCheckoutPickupPointDetailsAddress,
      @NonNull FontTextView tvCheckoutPickupPointDetailsAddressLabel,
      @NonNull FontTextView tvCheckoutPickupPointDetailsDistance,
      @NonNull FontTextView tvCheckoutPickupPointDetailsDistanceLabel,
      @NonNull FontTextView tvCheckoutPickupPointDetailsName,
      @NonNull FontTextView tvCheckoutPickupPointDetailsScheduleLabel,
      @NonNull FontTextView tvPickupPointEstimate) {
    this.rootView = rootView;
    this.btnCheckoutPickupPointDetailsClose = btnCheckoutPickupPointDetailsClose;
    this.customCheckoutPickupPointDetailsSchedule = customCheckoutPickupPointDetailsSchedule;
    this.tvCheckoutPickupPointDetailsAddress = tvCheckoutPickupPointDetailsAddress;
    this.tvCheckoutPickupPointDetailsAddressLabel = tvCheckoutPickupPointDetailsAddressLabel;
    this.tvCheckoutPickupPointDetailsDistance = tvCheckoutPickupPointDetailsDistance;
    this.tvCheckoutPickupPointDetailsDistanceLabel = tvCheckoutPickupPointDetailsDistanceLabel;
    this.tvCheckoutPickupPointDetailsName = tvCheckoutPickupPointDetailsName;
    this.tvCheckoutPickupPointDetailsScheduleLabel = tvCheckoutPickupPointDetailsScheduleLabel;
    this.tvPickupPointEstimate = tvPickupPointEstimate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory because the two-argument LayoutInflater.inflate attaches the layout's
   * content to it, and the returned binding wraps that parent rather than a new view.
   */
  @NonNull
  public static IncludeCheckoutPickupPointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation, since the annotation alone does
    // not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored because, with a non-null parent, inflate returns that parent,
    // which bind then searches.
    inflater.inflate(R.layout.include_checkout_pickup_point_details, parent);
    return bind(parent);
  }

  /**
   * Also works on a view that already holds these children; the lookups go through
   * ViewBindings.findChildViewById, which searches the children of rootView rather than rootView
   * itself.
   */
  @NonNull
  public static IncludeCheckoutPickupPointDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path while id still
    // holds the ID that failed; for example, if the address text is absent, id is
    // R.id.tv_checkout_pickup_point_details_address when the break lands.
    missingId: {
      id = R.id.btn_checkout_pickup_point_details_close;
      ImageButton btnCheckoutPickupPointDetailsClose = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckoutPickupPointDetailsClose == null) {
        break missingId;
      }

      id = R.id.custom_checkout_pickup_point_details_schedule;
      CheckoutViewPickupPointSchedule customCheckoutPickupPointDetailsSchedule = ViewBindings.findChildViewById(rootView, id);
      if (customCheckoutPickupPointDetailsSchedule == null) {
        break missingId;
      }

      id = R.id.tv_checkout_pickup_point_details_address;
      FontTextView tvCheckoutPickupPointDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPickupPointDetailsAddress == null) {
        break missingId;
      }

      id = R.id.tv_checkout_pickup_point_details_address_label;
      FontTextView tvCheckoutPickupPointDetailsAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPickupPointDetailsAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_checkout_pickup_point_details_distance;
      FontTextView tvCheckoutPickupPointDetailsDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPickupPointDetailsDistance == null) {
        break missingId;
      }

      id = R.id.tv_checkout_pickup_point_details_distance_label;
      FontTextView tvCheckoutPickupPointDetailsDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPickupPointDetailsDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_checkout_pickup_point_details_name;
      FontTextView tvCheckoutPickupPointDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPickupPointDetailsName == null) {
        break missingId;
      }

      id = R.id.tv_checkout_pickup_point_details_schedule_label;
      FontTextView tvCheckoutPickupPointDetailsScheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPickupPointDetailsScheduleLabel == null) {
        break missingId;
      }

      id = R.id.tv_pickup_point_estimate;
      FontTextView tvPickupPointEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupPointEstimate == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is the invariant behind the
      // @NonNull fields.
      return new IncludeCheckoutPickupPointDetailsBinding(rootView,
          btnCheckoutPickupPointDetailsClose, customCheckoutPickupPointDetailsSchedule,
          tvCheckoutPickupPointDetailsAddress, tvCheckoutPickupPointDetailsAddressLabel,
          tvCheckoutPickupPointDetailsDistance, tvCheckoutPickupPointDetailsDistanceLabel,
          tvCheckoutPickupPointDetailsName, tvCheckoutPickupPointDetailsScheduleLabel,
          tvPickupPointEstimate);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form, so the
    // message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
