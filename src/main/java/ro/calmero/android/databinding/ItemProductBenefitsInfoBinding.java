/*
 * Binds the item_product_benefits_info layout: a LinearLayout root with an ImageView and two
 * FontTextView descendants, found by id and kept in final fields. Both inflate overloads lead to
 * bind, which checks the views in the order icon, description, details and throws on the first one
 * missing. The private constructor is reached only with all three in hand, so no field of a built
 * binding is null.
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

@SuppressWarnings("all")
public final class ItemProductBenefitsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBenefitIcon;

  @NonNull
  public final FontTextView tvBenefitDescription;

  @NonNull
  public final FontTextView tvBenefitDetails;

  private ItemProductBenefitsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBenefitIcon, @NonNull FontTextView tvBenefitDescription,
      @NonNull FontTextView tvBenefitDetails) {
    this.rootView = rootView;
    this.ivBenefitIcon = ivBenefitIcon;
    this.tvBenefitDescription = tvBenefitDescription;
    this.tvBenefitDetails = tvBenefitDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBenefitsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBenefitsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root; attaching through addView
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_benefits_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBenefitsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if only tvBenefitDetails is missing, the icon and description lookups pass, id is
      // R.id.tvBenefitDetails at the break, and the message names that view.
      id = R.id.ivBenefitIcon;
      ImageView ivBenefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitIcon == null) {
        break missingId;
      }

      id = R.id.tvBenefitDescription;
      // The generic lookup casts to FontTextView at this assignment, so a plain TextView under
      // this id throws ClassCastException here.
      FontTextView tvBenefitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitDescription == null) {
        break missingId;
      }

      id = R.id.tvBenefitDetails;
      FontTextView tvBenefitDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitDetails == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; throws ClassCastException if the root is not
      // a LinearLayout.
      return new ItemProductBenefitsInfoBinding((LinearLayout) rootView, ivBenefitIcon,
          tvBenefitDescription, tvBenefitDetails);
    }
    // Turns the failing numeric id into its package:type/entry name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
