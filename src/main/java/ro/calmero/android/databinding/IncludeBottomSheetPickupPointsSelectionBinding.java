/*
 * Wraps the views of the pickup points bottom sheet layout so callers reach them through typed
 * fields instead of repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind, which resolves each required child by id and fails fast with the resource name of any id
 * it cannot find. The root must be a FrameLayout, and that same object is exposed both as
 * getRoot() and as flCheckoutPickupPointsBottomSheet. Fields are final and set once in the private
 * constructor, so a binding only ever holds views from the one inflation it was built from.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.checkout.delivery.CheckoutViewPickupPointDetails;

public final class IncludeBottomSheetPickupPointsSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckoutViewPickupPointDetails cvCheckoutPickupPointsDetails;

  /**
   * Not a child lookup: bind stores the root view itself here, so this field and getRoot() return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flCheckoutPickupPointsBottomSheet;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvCheckoutPickupPointsList;

  @NonNull
  public final TextView tvSearchBar;

  @NonNull
  public final View viewSlideIndicator;

  private IncludeBottomSheetPickupPointsSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull CheckoutViewPickupPointDetails cvCheckoutPickupPointsDetails,
      @NonNull FrameLayout flCheckoutPickupPointsBottomSheet, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvCheckoutPickupPointsList, @NonNull TextView tvSearchBar,
      @NonNull View viewSlideIndicator) {
    this.rootView = rootView;
    this.cvCheckoutPickupPointsDetails = cvCheckoutPickupPointsDetails;
    this.flCheckoutPickupPointsBottomSheet = flCheckoutPickupPointsBottomSheet;
    this.llContainer = llContainer;
    this.rvCheckoutPickupPointsList = rvCheckoutPickupPointsList;
    this.tvSearchBar = tvSearchBar;
    this.viewSlideIndicator = viewSlideIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBottomSheetPickupPointsSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBottomSheetPickupPointsSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that fit
    // parent, while attaching is left to the next step; with a null parent the root gets no
    // parent-specific params.
    View root = inflater.inflate(R.layout.include_bottom_sheet_pickup_points_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBottomSheetPickupPointsSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path below, so the
    // constructor is reached only when all five children were found.
    missingId: {
      id = R.id.cv_checkout_pickup_points_details;
      CheckoutViewPickupPointDetails cvCheckoutPickupPointsDetails = rootView.findViewById(id);
      if (cvCheckoutPickupPointsDetails == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a layout without the details view reports that
      // id, while a root of another type throws ClassCastException here instead of the
      // missing-view error.
      FrameLayout flCheckoutPickupPointsBottomSheet = (FrameLayout) rootView;

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_checkout_pickup_points_list;
      RecyclerView rvCheckoutPickupPointsList = rootView.findViewById(id);
      if (rvCheckoutPickupPointsList == null) {
        break missingId;
      }

      id = R.id.tvSearchBar;
      TextView tvSearchBar = rootView.findViewById(id);
      if (tvSearchBar == null) {
        break missingId;
      }

      id = R.id.viewSlideIndicator;
      View viewSlideIndicator = rootView.findViewById(id);
      if (viewSlideIndicator == null) {
        break missingId;
      }

      return new IncludeBottomSheetPickupPointsSelectionBinding((FrameLayout) rootView,
          cvCheckoutPickupPointsDetails, flCheckoutPickupPointsBottomSheet, llContainer,
          rvCheckoutPickupPointsList, tvSearchBar, viewSlideIndicator);
    }
    // id still holds the last id attempted, so if only tvSearchBar is absent the message names the
    // resource ending in id/tvSearchBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
