/*
 * Binds the product availability layout, a progress bar plus a label, by inflating it directly
 * into a caller-supplied parent. Because the children are added to the parent itself, the parent
 * becomes this binding's root and getRoot returns it. There is no parent-less inflate, and bind
 * searches the given view's descendants for both children, throwing if either is missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductAvailabilityViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progresBar;

  @NonNull
  public final AppCompatTextView tvLabel;

  private IncludeProductAvailabilityViewBinding(@NonNull View rootView,
      @NonNull ProgressBar progresBar, @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.progresBar = progresBar;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductAvailabilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit test makes a null parent
    // fail immediately with a clear message instead of deep inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to the parent, so the parent is what
    // gets bound next, not a separate root view.
    inflater.inflate(R.layout.include_product_availability_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeProductAvailabilityViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The progress bar is looked up before the label. The first one missing breaks out with id
    // still set to it, so if both were absent only progresBar would be named.
    missingId: {
      id = R.id.progresBar;
      ProgressBar progresBar = ViewBindings.findChildViewById(rootView, id);
      if (progresBar == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, whatever type the parent is.
      return new IncludeProductAvailabilityViewBinding(rootView, progresBar, tvLabel);
    }
    // Reached only via a break, and turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
