/*
 * Gives direct access to the scheduled delivery layout: a container FrameLayout, the schedule
 * RecyclerView and the toolbar under a LinearLayout root. inflate builds the view tree and passes
 * its root to bind. bind looks up all three views and either returns a binding whose fields are
 * non-null or throws NullPointerException naming the first absent ID.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ActivityCheckoutScheduledDeliveryBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCheckoutDeliveryScheduleMainContainer;

  @NonNull
  public final RecyclerView rvCheckoutDeliverySchedule;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCheckoutScheduledDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCheckoutDeliveryScheduleMainContainer,
      @NonNull RecyclerView rvCheckoutDeliverySchedule, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.flCheckoutDeliveryScheduleMainContainer = flCheckoutDeliveryScheduleMainContainer;
    this.rvCheckoutDeliverySchedule = rvCheckoutDeliverySchedule;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutScheduledDeliveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutScheduledDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_checkout_scheduled_delivery, parent, false);
    // The attach is done here because the inflater was told not to; true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutScheduledDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves id at the missing ID and jumps past the return; lookups run in field
    // order, so with the container and the toolbar both absent the container is reported.
    missingId: {
      id = R.id.fl_checkout_delivery_schedule_main_container;
      FrameLayout flCheckoutDeliveryScheduleMainContainer = rootView.findViewById(id);
      if (flCheckoutDeliveryScheduleMainContainer == null) {
        break missingId;
      }

      id = R.id.rv_checkout_delivery_schedule;
      RecyclerView rvCheckoutDeliverySchedule = rootView.findViewById(id);
      if (rvCheckoutDeliverySchedule == null) {
        break missingId;
      }

      // This ID resolves through hu.emag.android.R, not the ro.calmero.android.R imported above.
      id = hu.emag.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root has
      // another type.
      return new ActivityCheckoutScheduledDeliveryBinding((LinearLayout) rootView,
          flCheckoutDeliveryScheduleMainContainer, rvCheckoutDeliverySchedule, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
