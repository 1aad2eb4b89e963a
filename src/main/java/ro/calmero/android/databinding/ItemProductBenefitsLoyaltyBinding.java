/*
 * Binds the item_product_benefits_loyalty layout to typed references. inflate builds the view
 * tree, attaches it to a parent only if asked, and passes the root to bind. bind looks up one icon
 * image and two font text views by ID beneath the root, and packs them with the root into one
 * immutable holder. Callers then read the children through the public fields instead of searching
 * for them again. The root must be a LinearLayout, or the cast in bind fails with a
 * ClassCastException.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemProductBenefitsLoyaltyBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is reachable only through getRoot, not as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoyaltyIcon;

  @NonNull
  public final FontTextView tvLoyaltyDescription;

  @NonNull
  public final FontTextView tvLoyaltyDetails;

  private ItemProductBenefitsLoyaltyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoyaltyIcon, @NonNull FontTextView tvLoyaltyDescription,
      @NonNull FontTextView tvLoyaltyDetails) {
    this.rootView = rootView;
    this.ivLoyaltyIcon = ivLoyaltyIcon;
    this.tvLoyaltyDescription = tvLoyaltyDescription;
    this.tvLoyaltyDetails = tvLoyaltyDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBenefitsLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBenefitsLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attaching happens by hand below.
    // So attachToParent set true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_product_benefits_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBenefitsLoyaltyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and the first miss ends the search. If both text views are
    // missing, the error names tvLoyaltyDescription, because it is checked first.
    missingId: {
      id = R.id.ivLoyaltyIcon;
      ImageView ivLoyaltyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoyaltyIcon == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyDescription;
      FontTextView tvLoyaltyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyDescription == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyDetails;
      FontTextView tvLoyaltyDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyDetails == null) {
        break missingId;
      }

      return new ItemProductBenefitsLoyaltyBinding((LinearLayout) rootView, ivLoyaltyIcon,
          tvLoyaltyDescription, tvLoyaltyDetails);
    }
    // Turns the numeric ID back into its resource name, so the message reads like package:id/name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
