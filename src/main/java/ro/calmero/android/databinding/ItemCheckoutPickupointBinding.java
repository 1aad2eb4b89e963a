/*
 * Binds the item_checkout_pickupoint layout, a ConstraintLayout with one image view and four text
 * views, to typed fields. Callers inflate it through either inflate overload or hand an existing
 * root to bind. bind resolves the five ids in order, the private constructor stores them, and the
 * binding exposes the root through getRoot().
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemCheckoutPickupointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPickuppointIcon;

  @NonNull
  public final FontTextView tvPickuppointAddress;

  @NonNull
  public final FontTextView tvPickuppointDistance;

  @NonNull
  public final FontTextView tvPickuppointName;

  @NonNull
  public final FontTextView tvRecommendedHeader;

  /**
   * Private; instances come only from bind, after every child has been found.
   */
  private ItemCheckoutPickupointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPickuppointIcon,
      @NonNull FontTextView tvPickuppointAddress, @NonNull FontTextView tvPickuppointDistance,
      @NonNull FontTextView tvPickuppointName, @NonNull FontTextView tvRecommendedHeader) {
    this.rootView = rootView;
    this.ivPickuppointIcon = ivPickuppointIcon;
    this.tvPickuppointAddress = tvPickuppointAddress;
    this.tvPickuppointDistance = tvPickuppointDistance;
    this.tvPickuppointName = tvPickuppointName;
    this.tvRecommendedHeader = tvRecommendedHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutPickupointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutPickupointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated ConstraintLayout, not parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_checkout_pickupoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutPickupointBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Layout ids use snake_case while fields use camelCase, so iv_pickuppoint_icon fills
      // ivPickuppointIcon. For example, if only tv_pickuppoint_distance is missing, the icon and
      // address are found first. The break then leaves id at tv_pickuppoint_distance, and that
      // name is reported.
      id = R.id.iv_pickuppoint_icon;
      AppCompatImageView ivPickuppointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPickuppointIcon == null) {
        break missingId;
      }

      id = R.id.tv_pickuppoint_address;
      FontTextView tvPickuppointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickuppointAddress == null) {
        break missingId;
      }

      id = R.id.tv_pickuppoint_distance;
      FontTextView tvPickuppointDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPickuppointDistance == null) {
        break missingId;
      }

      id = R.id.tv_pickuppoint_name;
      FontTextView tvPickuppointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickuppointName == null) {
        break missingId;
      }

      id = R.id.tv_recommended_header;
      FontTextView tvRecommendedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemCheckoutPickupointBinding((ConstraintLayout) rootView, ivPickuppointIcon,
          tvPickuppointAddress, tvPickuppointDistance, tvPickuppointName, tvRecommendedHeader);
    }
    // getResourceName gives the full package:type/entry name for the id left set at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
