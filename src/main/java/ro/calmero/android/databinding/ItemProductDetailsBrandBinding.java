/*
 * Binds the item_product_details_brand layout: a FrameLayout root holding an AppCompatImageView
 * ivLogo and an AppCompatTextView tvSeeDetails, both exposed as public final fields. Either
 * inflate overload ends in bind. bind looks up each child by ID in a fixed order, then either
 * builds the binding or throws naming the first child it could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemProductDetailsBrandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvSeeDetails;

  private ItemProductDetailsBrandBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvSeeDetails) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvSeeDetails = tvSeeDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The optional addView
    // below does any attaching, which is why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsBrandBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvSeeDetails;
      AppCompatTextView tvSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetails == null) {
        break missingId;
      }

      return new ItemProductDetailsBrandBinding((FrameLayout) rootView, ivLogo, tvSeeDetails);
    }
    // id still holds the ID of the lookup that failed. For example, if ivLogo is found but
    // tvSeeDetails is not, the message names tvSeeDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
