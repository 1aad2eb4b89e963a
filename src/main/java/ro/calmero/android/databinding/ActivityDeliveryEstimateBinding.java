/*
 * Gives typed access to the delivery estimate layout under a LinearLayout root: the courier card,
 * the pickup point map container and content, showroom and location texts, a navigation button and
 * the toolbar. inflate creates the tree and passes its root to bind. bind looks up each child in
 * field order and stores them through the private constructor; it never returns a partly filled
 * binding. A missing child stops bind with NullPointerException naming that ID, so a returned
 * binding has every field set and getRoot gives back the same root bind received.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularBoldTextView;
import ro.calmero.android.views.FRegularTextView;
import ro.calmero.android.views.FontTextView;

/**
 * Binding for activity_delivery_estimate, holding fifteen child views. Most IDs resolve through
 * hu.emag.android.R, only scroll_add_review_content and tv_delivery_address_header through
 * ro.calmero.android.R, so both R classes must define the IDs this layout uses.
 */
public final class ActivityDeliveryEstimateBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it for the caller to attach or
   * set as content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FRegularBoldTextView, so whatever view carries this ID in the layout must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FRegularBoldTextView btnChangeLocation;

  @NonNull
  public final CardView cvCourierDeliveryEstimate;

  @NonNull
  public final FloatingActionButton fabDeliveryEstimateNavigation;

  @NonNull
  public final FrameLayout flPickupPointMap;

  @NonNull
  public final LinearLayout llPickupPointDeliveryContent;

  @NonNull
  public final ScrollView scrollAddReviewContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FontTextView tvDeliveryAddressHeader;

  @NonNull
  public final FontTextView tvDeliveryTitle;

  @NonNull
  public final FRegularTextView tvEtaLocality;

  @NonNull
  public final FRegularTextView tvLocationName;

  @NonNull
  public final FontTextView tvPickupPointEmptyViewLabel;

  @NonNull
  public final FRegularBoldTextView tvShowroomChoose;

  @NonNull
  public final FRegularTextView tvShowroomEstimate;

  @NonNull
  public final FRegularTextView tvShowroomName;

  /**
   * Private and only stores its arguments; bind calls it after all fifteen lookups have passed
   * their null checks, so no null reaches it from there.
   */
  private ActivityDeliveryEstimateBinding(@NonNull LinearLayout rootView,
      @NonNull FRegularBoldTextView btnChangeLocation, @NonNull CardView cvCourierDeliveryEstimate,
      @NonNull FloatingActionButton fabDeliveryEstimateNavigation,
      @NonNull FrameLayout flPickupPointMap,
      @NonNull LinearLayout llPickupPointDeliveryContent,
      @NonNull ScrollView scrollAddReviewContent, @NonNull Toolbar toolbar,
      @NonNull FontTextView tvDeliveryAddressHeader, @NonNull FontTextView tvDeliveryTitle,
      @NonNull FRegularTextView tvEtaLocality, @NonNull FRegularTextView tvLocationName,
      @NonNull FontTextView tvPickupPointEmptyViewLabel,
      @NonNull FRegularBoldTextView tvShowroomChoose, @NonNull FRegularTextView tvShowroomEstimate,
      @NonNull FRegularTextView tvShowroomName) {
    this.rootView = rootView;
    this.btnChangeLocation = btnChangeLocation;
    this.cvCourierDeliveryEstimate = cvCourierDeliveryEstimate;
    this.fabDeliveryEstimateNavigation = fabDeliveryEstimateNavigation;
    this.flPickupPointMap = flPickupPointMap;
    this.llPickupPointDeliveryContent = llPickupPointDeliveryContent;
    this.scrollAddReviewContent = scrollAddReviewContent;
    this.toolbar = toolbar;
    this.tvDeliveryAddressHeader = tvDeliveryAddressHeader;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvEtaLocality = tvEtaLocality;
    this.tvLocationName = tvLocationName;
    this.tvPickupPointEmptyViewLabel = tvPickupPointEmptyViewLabel;
    this.tvShowroomChoose = tvShowroomChoose;
    this.tvShowroomEstimate = tvShowroomEstimate;
    this.tvShowroomName = tvShowroomName;
  }

  /**
   * Declares LinearLayout rather than View as the return type, so callers get the root's real type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root comes back detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root itself, which bind needs; a non-null parent
    // only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_delivery_estimate, parent, false);
    // Attaching needs a non-null parent, since addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryEstimateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives the fifteen lookups one failure exit: a null result breaks out with
    // id holding the failing ID, skipping the return. Lookups run in field order, so if both
    // btnChangeLocation and tvShowroomName are missing, the message names btnChangeLocation's ID.
    missingId: {
      id = hu.emag.android.R.id.btnChangeLocation;
      FRegularBoldTextView btnChangeLocation = rootView.findViewById(id);
      if (btnChangeLocation == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.cvCourierDeliveryEstimate;
      CardView cvCourierDeliveryEstimate = rootView.findViewById(id);
      if (cvCourierDeliveryEstimate == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.fab_delivery_estimate_navigation;
      FloatingActionButton fabDeliveryEstimateNavigation = rootView.findViewById(id);
      if (fabDeliveryEstimateNavigation == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.flPickupPointMap;
      FrameLayout flPickupPointMap = rootView.findViewById(id);
      if (flPickupPointMap == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.llPickupPointDeliveryContent;
      LinearLayout llPickupPointDeliveryContent = rootView.findViewById(id);
      if (llPickupPointDeliveryContent == null) {
        break missingId;
      }

      // This ID and tv_delivery_address_header use ro.calmero.android.R instead of hu.emag.android.R.
      id = R.id.scroll_add_review_content;
      ScrollView scrollAddReviewContent = rootView.findViewById(id);
      if (scrollAddReviewContent == null) {
        break missingId;
      }

      // The toolbar is resolved through hu.emag.android.R, as in the four checkout bindings, so
      // all five bindings expect a toolbar under that same ID.
      id = hu.emag.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address_header;
      FontTextView tvDeliveryAddressHeader = rootView.findViewById(id);
      if (tvDeliveryAddressHeader == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_delivery_title;
      FontTextView tvDeliveryTitle = rootView.findViewById(id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_eta_locality;
      FRegularTextView tvEtaLocality = rootView.findViewById(id);
      if (tvEtaLocality == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvLocationName;
      FRegularTextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_pickup_point_empty_view_label;
      FontTextView tvPickupPointEmptyViewLabel = rootView.findViewById(id);
      if (tvPickupPointEmptyViewLabel == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_showroom_choose;
      FRegularBoldTextView tvShowroomChoose = rootView.findViewById(id);
      if (tvShowroomChoose == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tv_showroom_estimate;
      FRegularTextView tvShowroomEstimate = rootView.findViewById(id);
      if (tvShowroomEstimate == null) {
        break missingId;
      }

      // Last lookup; if only this one fails, every earlier field was found and tvShowroomName's ID
      // is the one reported.
      id = hu.emag.android.R.id.tv_showroom_name;
      FRegularTextView tvShowroomName = rootView.findViewById(id);
      if (tvShowroomName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityDeliveryEstimateBinding((LinearLayout) rootView, btnChangeLocation,
          cvCourierDeliveryEstimate, fabDeliveryEstimateNavigation, flPickupPointMap,
          llPickupPointDeliveryContent, scrollAddReviewContent, toolbar, tvDeliveryAddressHeader,
          tvDeliveryTitle, tvEtaLocality, tvLocationName, tvPickupPointEmptyViewLabel,
          tvShowroomChoose, tvShowroomEstimate, tvShowroomName);
    }
    // Reached only by break; getResourceName expands the failing id into a package:type/entry
    // string, and that string ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
