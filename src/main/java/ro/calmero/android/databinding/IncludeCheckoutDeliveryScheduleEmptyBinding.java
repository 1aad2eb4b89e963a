/*
 * Binds a layout consisting of one TextView, the empty-state placeholder for the delivery
 * schedule. No child lookups happen: bind casts the root itself, so the placeholder field and
 * getRoot() are the same TextView. inflate builds the tree and can attach it to a parent before
 * binding.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class IncludeCheckoutDeliveryScheduleEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCheckoutDeliveryScheduleEmptyPlaceholder;

  private IncludeCheckoutDeliveryScheduleEmptyBinding(@NonNull TextView rootView,
      @NonNull TextView tvCheckoutDeliveryScheduleEmptyPlaceholder) {
    this.rootView = rootView;
    this.tvCheckoutDeliveryScheduleEmptyPlaceholder = tvCheckoutDeliveryScheduleEmptyPlaceholder;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckoutDeliveryScheduleEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckoutDeliveryScheduleEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_checkout_delivery_schedule_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckoutDeliveryScheduleEmptyBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and end up stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    TextView tvCheckoutDeliveryScheduleEmptyPlaceholder = (TextView) rootView;

    return new IncludeCheckoutDeliveryScheduleEmptyBinding((TextView) rootView,
        tvCheckoutDeliveryScheduleEmptyPlaceholder);
  }
}
