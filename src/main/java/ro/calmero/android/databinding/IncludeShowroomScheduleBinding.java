/*
 * Binds the showroom schedule layout, a RelativeLayout root holding a pickup-point schedule view,
 * an image card with its image, and an address text. Either inflate overload creates the layout
 * and passes it to bind, which resolves the children by id one after another and stops at the
 * first one absent. The rlContainerSchedule field is not looked up: it is the root itself, so it
 * and getRoot() return the same view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.checkout.delivery.CheckoutViewPickupPointSchedule;

public final class IncludeShowroomScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is assigned to this custom type, so the view with this id must be that class
   * or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final CheckoutViewPickupPointSchedule customPickupPointSchedule;

  @NonNull
  public final CardView cvShowroomImageContainer;

  @NonNull
  public final AppCompatImageView ivShowroom;

  @NonNull
  public final RelativeLayout rlContainerSchedule;

  @NonNull
  public final AppCompatTextView tvAddress;

  private IncludeShowroomScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckoutViewPickupPointSchedule customPickupPointSchedule,
      @NonNull CardView cvShowroomImageContainer, @NonNull AppCompatImageView ivShowroom,
      @NonNull RelativeLayout rlContainerSchedule, @NonNull AppCompatTextView tvAddress) {
    this.rootView = rootView;
    this.customPickupPointSchedule = customPickupPointSchedule;
    this.cvShowroomImageContainer = cvShowroomImageContainer;
    this.ivShowroom = ivShowroom;
    this.rlContainerSchedule = rlContainerSchedule;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShowroomScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShowroomScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params here; addView below does the attaching, so
    // attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.include_showroom_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShowroomScheduleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Exits with id set to the id of the first child not found; lookups run in the order of the
    // fields.
    missingId: {
      id = R.id.customPickupPointSchedule;
      CheckoutViewPickupPointSchedule customPickupPointSchedule =
          ViewBindings.findChildViewById(rootView, id);
      if (customPickupPointSchedule == null) {
        break missingId;
      }

      id = R.id.cvShowroomImageContainer;
      CardView cvShowroomImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvShowroomImageContainer == null) {
        break missingId;
      }

      id = R.id.ivShowroom;
      AppCompatImageView ivShowroom = ViewBindings.findChildViewById(rootView, id);
      if (ivShowroom == null) {
        break missingId;
      }

      // Root doubles as rlContainerSchedule; the cast throws ClassCastException if the layout root
      // is not a RelativeLayout, before tvAddress is searched.
      RelativeLayout rlContainerSchedule = (RelativeLayout) rootView;

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      return new IncludeShowroomScheduleBinding((RelativeLayout) rootView, customPickupPointSchedule,
          cvShowroomImageContainer, ivShowroom, rlContainerSchedule, tvAddress);
    }
    // Only reached after a break, so id is one of the ids tried above and the message names the
    // missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
