/*
 * Binds the delivery status item layout, whose ConstraintLayout root holds a delivery number,
 * date, details text, chevron, a products view and a delivery status view. Either inflate overload
 * inflates the layout and hands its root to bind. bind finds each child by ID and throws a
 * NullPointerException naming the first missing ID; otherwise it builds an instance whose fields
 * are all non-null.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.account.chat_options.view.order_products.OrderProductsView;
import ro.calmero.android.cleancode.customerinbox.presentation.view.custom.ViewDeliveryStatus;

public final class ItemProductsDeliveryStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root, because bind casts the root itself into cl
   * instead of looking up an ID; getRoot() and cl are interchangeable.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatTextView deliveryNumber;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final OrderProductsView products;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final ViewDeliveryStatus viewDeliveryStatus;

  private ItemProductsDeliveryStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull AppCompatTextView deliveryNumber,
      @NonNull ImageView ivChevron, @NonNull OrderProductsView products,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDetails,
      @NonNull ViewDeliveryStatus viewDeliveryStatus) {
    this.rootView = rootView;
    this.cl = cl;
    this.deliveryNumber = deliveryNumber;
    this.ivChevron = ivChevron;
    this.products = products;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.viewDeliveryStatus = viewDeliveryStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsDeliveryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching
    // happens by hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_products_delivery_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsDeliveryStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, ahead of any missing-ID check. No id is assigned for cl, since
      // no search is needed.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Each lookup sets id first, so a break leaves the absent view's ID in id for the error
      // below. For example, if only tvDate is missing, the deliveryNumber, ivChevron and products
      // lookups pass and the message names tvDate.
      id = R.id.deliveryNumber;
      AppCompatTextView deliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNumber == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.products;
      OrderProductsView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.viewDeliveryStatus;
      ViewDeliveryStatus viewDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryStatus == null) {
        break missingId;
      }

      return new ItemProductsDeliveryStatusBinding((ConstraintLayout) rootView, cl, deliveryNumber,
          ivChevron, products, tvDate, tvDetails, viewDeliveryStatus);
    }
    // Reached only through a break. The resource name, not the integer ID, goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
