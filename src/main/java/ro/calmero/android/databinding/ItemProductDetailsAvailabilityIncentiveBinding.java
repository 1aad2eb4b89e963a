/*
 * Wraps the inflated availability incentive layout in a typed holder: inflate loads the layout and
 * passes its root to bind, which finds the one label view and builds the holder or throws naming
 * the missing ID.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemProductDetailsAvailabilityIncentiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView tvLabel;

  private ItemProductDetailsAvailabilityIncentiveBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsAvailabilityIncentiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached view that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsAvailabilityIncentiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so the returned root is the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.item_product_details_availability_incentive, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsAvailabilityIncentiveBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found.
    int id;
    missingId: {
      id = R.id.tvLabel;
      FontTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemProductDetailsAvailabilityIncentiveBinding((FrameLayout) rootView, tvLabel);
    }
    // id holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
