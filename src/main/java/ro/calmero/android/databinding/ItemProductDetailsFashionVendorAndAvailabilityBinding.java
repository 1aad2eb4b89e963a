/*
 * Binds the vendor and availability section: a LinearLayoutCompat root with eight required
 * children. These include two nested LinearLayoutCompat containers, an availability ProgressBar
 * with its label and state texts, and a ViewVendorRating. inflate builds the view tree and hands
 * it to bind, which looks up each child by id in a fixed order and constructs the binding only
 * when all are present. The public final fields are therefore never null and refer to views inside
 * the tree returned by getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating;
import ro.calmero.android.views.FontTextView;

public final class ItemProductDetailsFashionVendorAndAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clAvailabilityProgressBar;

  @NonNull
  public final ViewVendorRating customTvOfferRating;

  @NonNull
  public final LinearLayoutCompat llProductDetailsAvailability;

  @NonNull
  public final LinearLayoutCompat llVendorInfo;

  @NonNull
  public final ProgressBar pbAvailability;

  @NonNull
  public final AppCompatTextView tvAvailabilityProgressLabel;

  @NonNull
  public final AppCompatTextView tvAvailabilityState;

  @NonNull
  public final FontTextView tvDeliveryVendor;

  /**
   * Private, so bind is the only way to create an instance, and only after each child was
   * resolved.
   */
  private ItemProductDetailsFashionVendorAndAvailabilityBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clAvailabilityProgressBar,
      @NonNull ViewVendorRating customTvOfferRating,
      @NonNull LinearLayoutCompat llProductDetailsAvailability,
      @NonNull LinearLayoutCompat llVendorInfo, @NonNull ProgressBar pbAvailability,
      @NonNull AppCompatTextView tvAvailabilityProgressLabel,
      @NonNull AppCompatTextView tvAvailabilityState, @NonNull FontTextView tvDeliveryVendor) {
    this.rootView = rootView;
    this.clAvailabilityProgressBar = clAvailabilityProgressBar;
    this.customTvOfferRating = customTvOfferRating;
    this.llProductDetailsAvailability = llProductDetailsAvailability;
    this.llVendorInfo = llVendorInfo;
    this.pbAvailability = pbAvailability;
    this.tvAvailabilityProgressLabel = tvAvailabilityProgressLabel;
    this.tvAvailabilityState = tvAvailabilityState;
    this.tvDeliveryVendor = tvDeliveryVendor;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsFashionVendorAndAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsFashionVendorAndAvailabilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only and attaching happens by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_fashion_vendor_and_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, the root is already in the parent if bind then throws.
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsFashionVendorAndAvailabilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the target id before the lookup, so a break leaves id naming the absent
    // view. For example, if clAvailabilityProgressBar and customTvOfferRating are found but
    // llProductDetailsAvailability is missing, id is R.id.llProductDetailsAvailability and the
    // later checks never run.
    missingId: {
      id = R.id.clAvailabilityProgressBar;
      ConstraintLayout clAvailabilityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clAvailabilityProgressBar == null) {
        break missingId;
      }

      id = R.id.customTvOfferRating;
      ViewVendorRating customTvOfferRating = ViewBindings.findChildViewById(rootView, id);
      if (customTvOfferRating == null) {
        break missingId;
      }

      id = R.id.llProductDetailsAvailability;
      LinearLayoutCompat llProductDetailsAvailability = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetailsAvailability == null) {
        break missingId;
      }

      id = R.id.llVendorInfo;
      LinearLayoutCompat llVendorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVendorInfo == null) {
        break missingId;
      }

      id = R.id.pbAvailability;
      ProgressBar pbAvailability = ViewBindings.findChildViewById(rootView, id);
      if (pbAvailability == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityProgressLabel;
      AppCompatTextView tvAvailabilityProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityProgressLabel == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityState;
      AppCompatTextView tvAvailabilityState = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailabilityState == null) {
        break missingId;
      }

      id = R.id.tvDeliveryVendor;
      FontTextView tvDeliveryVendor = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryVendor == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must itself be a
      // LinearLayoutCompat, or the cast throws ClassCastException.
      return new ItemProductDetailsFashionVendorAndAvailabilityBinding((LinearLayoutCompat) rootView, clAvailabilityProgressBar, customTvOfferRating, llProductDetailsAvailability, llVendorInfo, pbAvailability, tvAvailabilityProgressLabel, tvAvailabilityState, tvDeliveryVendor);
    }
    // Maps the stored id to its resource name so the exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
