/*
 * Wraps the delivery_estimate_title layout, whose root is itself the only bound view, so getRoot
 * and tvLocationName return the same AppCompatTextView.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class DeliveryEstimateTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvLocationName;

  private DeliveryEstimateTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvLocationName) {
    this.rootView = rootView;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryEstimateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryEstimateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_estimate_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryEstimateTitleBinding bind(@NonNull View rootView) {
    // This check is explicit because bind does no child lookups, and casting null never fails.
    // Without it, a null root would give a binding whose NonNull fields hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done, because the root is the location text. Both fields get this one
    // reference, and a root of another class throws ClassCastException.
    AppCompatTextView tvLocationName = (AppCompatTextView) rootView;

    return new DeliveryEstimateTitleBinding((AppCompatTextView) rootView, tvLocationName);
  }
}
