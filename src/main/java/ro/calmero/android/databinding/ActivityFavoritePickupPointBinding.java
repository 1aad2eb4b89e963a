/*
 * Binds the pickup-point layout to typed view fields. inflate loads the layout resource without
 * attaching it, optionally adds it to a parent, then hands the root to bind. bind looks up twelve
 * required child views by ID in a fixed order and builds the binding through the private
 * constructor only when all of them are found. The first lookup that returns null stops the
 * sequence and becomes a NullPointerException naming that resource, so callers get either every
 * field populated or no binding at all.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularBoldTextView;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.checkout.delivery.CheckoutViewPickupPointSchedule;

/**
 * Instances only come from bind, directly or through inflate, because the constructor is private,
 * so every public field is a non-null view inside the tree returned by getRoot.
 */
public final class ActivityFavoritePickupPointBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the ViewBinding contract returns the root typed as
   * a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabPickupPointNavigate;

  @NonNull
  public final FrameLayout flPickupPointMap;

  @NonNull
  public final CheckoutViewPickupPointSchedule pickupPointSchedule;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FRegularBoldTextView tvChoosePickupPoint;

  @NonNull
  public final FontTextView tvFavoritePickupPointAddress;

  @NonNull
  public final FontTextView tvFavoritePickupPointAddressLabel;

  @NonNull
  public final FontTextView tvFavoriteScheduleLabel;

  @NonNull
  public final AppCompatTextView tvPickupPointInfo;

  @NonNull
  public final AppCompatTextView tvPickupPointName;

  @NonNull
  public final AppCompatTextView tvPickupPointSelectOther;

  @NonNull
  public final AppCompatTextView tvPickupPointUnavailableInfo;

  /**
   * Stores the views without checking them, because bind has already confirmed that none is null
   * before calling.
   */
  private ActivityFavoritePickupPointBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabPickupPointNavigate, @NonNull FrameLayout flPickupPointMap,
      @NonNull CheckoutViewPickupPointSchedule pickupPointSchedule, @NonNull Toolbar toolbar,
      @NonNull FRegularBoldTextView tvChoosePickupPoint,
      @NonNull FontTextView tvFavoritePickupPointAddress,
      @NonNull FontTextView tvFavoritePickupPointAddressLabel,
      @NonNull FontTextView tvFavoriteScheduleLabel, @NonNull AppCompatTextView tvPickupPointInfo,
      @NonNull AppCompatTextView tvPickupPointName,
      @NonNull AppCompatTextView tvPickupPointSelectOther,
      @NonNull AppCompatTextView tvPickupPointUnavailableInfo) {
    this.rootView = rootView;
    this.fabPickupPointNavigate = fabPickupPointNavigate;
    this.flPickupPointMap = flPickupPointMap;
    this.pickupPointSchedule = pickupPointSchedule;
    this.toolbar = toolbar;
    this.tvChoosePickupPoint = tvChoosePickupPoint;
    this.tvFavoritePickupPointAddress = tvFavoritePickupPointAddress;
    this.tvFavoritePickupPointAddressLabel = tvFavoritePickupPointAddressLabel;
    this.tvFavoriteScheduleLabel = tvFavoriteScheduleLabel;
    this.tvPickupPointInfo = tvPickupPointInfo;
    this.tvPickupPointName = tvPickupPointName;
    this.tvPickupPointSelectOther = tvPickupPointSelectOther;
    this.tvPickupPointUnavailableInfo = tvPickupPointUnavailableInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityFavoritePickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityFavoritePickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root rather than the
    // parent; passing parent still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.activity_favorite_pickup_point, parent, false);
    if (attachToParent) {
      // Attaching here keeps the returned root pointing at the inflated layout, which bind
      // searches from.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritePickupPointBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the error path. For example, if the toolbar is absent, id still holds the toolbar ID when
    // the exception is built.
    missingId: {
      // IDs here come from the hu.emag.android R class while the layout comes from ro.calmero.android
      // R; the lookups only succeed if both resolve to the same values in the built app.
      id = hu.emag.android.R.id.fabPickupPointNavigate;
      FloatingActionButton fabPickupPointNavigate = rootView.findViewById(id);
      if (fabPickupPointNavigate == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.flPickupPointMap;
      FrameLayout flPickupPointMap = rootView.findViewById(id);
      if (flPickupPointMap == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.pickupPointSchedule;
      CheckoutViewPickupPointSchedule pickupPointSchedule = rootView.findViewById(id);
      if (pickupPointSchedule == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvChoosePickupPoint;
      FRegularBoldTextView tvChoosePickupPoint = rootView.findViewById(id);
      if (tvChoosePickupPoint == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvFavoritePickupPointAddress;
      FontTextView tvFavoritePickupPointAddress = rootView.findViewById(id);
      if (tvFavoritePickupPointAddress == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvFavoritePickupPointAddressLabel;
      FontTextView tvFavoritePickupPointAddressLabel = rootView.findViewById(id);
      if (tvFavoritePickupPointAddressLabel == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvFavoriteScheduleLabel;
      FontTextView tvFavoriteScheduleLabel = rootView.findViewById(id);
      if (tvFavoriteScheduleLabel == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvPickupPointInfo;
      AppCompatTextView tvPickupPointInfo = rootView.findViewById(id);
      if (tvPickupPointInfo == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvPickupPointName;
      AppCompatTextView tvPickupPointName = rootView.findViewById(id);
      if (tvPickupPointName == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvPickupPointSelectOther;
      AppCompatTextView tvPickupPointSelectOther = rootView.findViewById(id);
      if (tvPickupPointSelectOther == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvPickupPointUnavailableInfo;
      AppCompatTextView tvPickupPointUnavailableInfo = rootView.findViewById(id);
      if (tvPickupPointUnavailableInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityFavoritePickupPointBinding((CoordinatorLayout) rootView,
          fabPickupPointNavigate, flPickupPointMap, pickupPointSchedule, toolbar,
          tvChoosePickupPoint, tvFavoritePickupPointAddress, tvFavoritePickupPointAddressLabel,
          tvFavoriteScheduleLabel, tvPickupPointInfo, tvPickupPointName, tvPickupPointSelectOther,
          tvPickupPointUnavailableInfo);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
