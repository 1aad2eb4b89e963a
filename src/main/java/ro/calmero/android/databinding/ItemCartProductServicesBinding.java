/*
 * Binds item_cart_product_services, a LinearLayout root with three required children: an offers
 * ConstraintLayout, a service-type image and an inner LinearLayout. The inflate overloads create
 * the view detached, attach it only on request, and pass it to bind. bind resolves the children
 * one by one in field order and stops at the first missing id, throwing with its resource name.
 * Otherwise it hands all three to the private constructor, which stores them in final fields.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCartProductServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clProductOtherOffers;

  @NonNull
  public final AppCompatImageView ivProductServiceType;

  /**
   * Looked up by id as a child of the root, separately from the root LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llCartProductServices;

  private ItemCartProductServicesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProductOtherOffers,
      @NonNull AppCompatImageView ivProductServiceType,
      @NonNull LinearLayout llCartProductServices) {
    this.rootView = rootView;
    this.clProductOtherOffers = clProductOtherOffers;
    this.ivProductServiceType = ivProductServiceType;
    this.llCartProductServices = llCartProductServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form inflates without a parent, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_product_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductServicesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block: a null lookup breaks out with id still set to the view being searched, and
    // reaching the return means all three were found.
    missingId: {
      id = R.id.clProductOtherOffers;
      ConstraintLayout clProductOtherOffers = ViewBindings.findChildViewById(rootView, id);
      if (clProductOtherOffers == null) {
        break missingId;
      }

      id = R.id.ivProductServiceType;
      AppCompatImageView ivProductServiceType = ViewBindings.findChildViewById(rootView, id);
      if (ivProductServiceType == null) {
        break missingId;
      }

      id = R.id.llCartProductServices;
      LinearLayout llCartProductServices = ViewBindings.findChildViewById(rootView, id);
      if (llCartProductServices == null) {
        break missingId;
      }

      return new ItemCartProductServicesBinding((LinearLayout) rootView, clProductOtherOffers,
          ivProductServiceType, llCartProductServices);
    }
    // For example, if clProductOtherOffers and ivProductServiceType are found but
    // llCartProductServices is not, id still holds R.id.llCartProductServices, and that resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
