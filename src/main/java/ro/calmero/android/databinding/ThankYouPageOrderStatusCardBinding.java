/*
 * Gives typed access to the order status card: two buttons, two titles and a nested schedule
 * block, all resolved once from the inflated card. Both inflate overloads end in bind. bind looks
 * up each child in a fixed order and either returns a fully filled binding or throws for the first
 * id it cannot find. The schedule child is wrapped in its own IncludeShowroomScheduleBinding, so
 * its inner views are reached through that object rather than this one.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ro.calmero.android.R;

public final class ThankYouPageOrderStatusCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnRetryPayment;

  @NonNull
  public final MaterialButton btnViewOrderDetails;

  @NonNull
  public final IncludeShowroomScheduleBinding schedule;

  @NonNull
  public final AppCompatTextView tvOrderStatusTitle;

  @NonNull
  public final AppCompatTextView tvScheduleTitle;

  private ThankYouPageOrderStatusCardBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnRetryPayment, @NonNull MaterialButton btnViewOrderDetails,
      @NonNull IncludeShowroomScheduleBinding schedule,
      @NonNull AppCompatTextView tvOrderStatusTitle, @NonNull AppCompatTextView tvScheduleTitle) {
    this.rootView = rootView;
    this.btnRetryPayment = btnRetryPayment;
    this.btnViewOrderDetails = btnViewOrderDetails;
    this.schedule = schedule;
    this.tvOrderStatusTitle = tvOrderStatusTitle;
    this.tvScheduleTitle = tvScheduleTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ThankYouPageOrderStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThankYouPageOrderStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.thank_you_page_order_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThankYouPageOrderStatusCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed, and the code
    // after this block names that id in the exception. Lookups after the first missing view are
    // skipped.
    missingId: {
      id = R.id.btnRetryPayment;
      MaterialButton btnRetryPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryPayment == null) {
        break missingId;
      }

      id = R.id.btnViewOrderDetails;
      MaterialButton btnViewOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOrderDetails == null) {
        break missingId;
      }

      id = R.id.schedule;
      View schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }
      // Bound as soon as the schedule view is found, before the two title lookups run.
      IncludeShowroomScheduleBinding scheduleBinding = IncludeShowroomScheduleBinding.bind(schedule);

      id = R.id.tvOrderStatusTitle;
      AppCompatTextView tvOrderStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvScheduleTitle;
      AppCompatTextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      // The root is cast to CardView without a check, so a root of another type fails with
      // ClassCastException only after all five lookups pass.
      return new ThankYouPageOrderStatusCardBinding((CardView) rootView, btnRetryPayment,
          btnViewOrderDetails, scheduleBinding, tvOrderStatusTitle, tvScheduleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
