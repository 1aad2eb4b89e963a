/*
 * Binds an expandable service card whose LinearLayoutCompat root holds a header, icons, text views
 * and several nested linear containers. inflate creates the view tree and passes it to bind. bind
 * resolves nine children in a fixed order and stops at the first one missing, throwing with that
 * view's resource name. The resulting instance holds final references to every required view.
 * llParent and the root are the same object, so either one may be used to reach the top of the
 * card.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemAccessoryServiceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clServiceHeader;

  @NonNull
  public final AppCompatImageView ivService;

  @NonNull
  public final AppCompatImageView ivServiceDropdown;

  @NonNull
  public final LinearLayoutCompat llBenefits;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final LinearLayoutCompat llServicesContainer;

  @NonNull
  public final LinearLayoutCompat llServicesHeader;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  @NonNull
  public final AppCompatTextView tvService;

  @NonNull
  public final AppCompatTextView tvViewDetails;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the layout.
   */
  private ItemAccessoryServiceViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clServiceHeader, @NonNull AppCompatImageView ivService,
      @NonNull AppCompatImageView ivServiceDropdown, @NonNull LinearLayoutCompat llBenefits,
      @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayoutCompat llParent,
      @NonNull LinearLayoutCompat llServicesContainer,
      @NonNull LinearLayoutCompat llServicesHeader, @NonNull AppCompatTextView tvDisclaimer,
      @NonNull AppCompatTextView tvService, @NonNull AppCompatTextView tvViewDetails) {
    this.rootView = rootView;
    this.clServiceHeader = clServiceHeader;
    this.ivService = ivService;
    this.ivServiceDropdown = ivServiceDropdown;
    this.llBenefits = llBenefits;
    this.llContainer = llContainer;
    this.llParent = llParent;
    this.llServicesContainer = llServicesContainer;
    this.llServicesHeader = llServicesHeader;
    this.tvDisclaimer = tvDisclaimer;
    this.tvService = tvService;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccessoryServiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccessoryServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; the explicit add below
    // runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_accessory_service_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccessoryServiceViewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress; the labelled block is left early on the
    // first null, and id then points at the missing view.
    int id;
    missingId: {
      // Lookups run in field order: the header first, the details link last. A missing header is
      // reported before any later view is even searched for.
      id = R.id.clServiceHeader;
      ConstraintLayout clServiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (clServiceHeader == null) {
        break missingId;
      }

      id = R.id.ivService;
      AppCompatImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ivServiceDropdown;
      AppCompatImageView ivServiceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceDropdown == null) {
        break missingId;
      }

      id = R.id.llBenefits;
      LinearLayoutCompat llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is exposed as llParent by a direct cast, because the child search covers only
      // views below rootView. A root of another type throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayoutCompat llParent = (LinearLayoutCompat) rootView;

      id = R.id.llServicesContainer;
      LinearLayoutCompat llServicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llServicesContainer == null) {
        break missingId;
      }

      id = R.id.llServicesHeader;
      LinearLayoutCompat llServicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (llServicesHeader == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      AppCompatTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvService;
      AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvViewDetails;
      AppCompatTextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // The same root reference is passed twice, as rootView and inside llParent, so getRoot() and
      // llParent return one object.
      return new ItemAccessoryServiceViewBinding((LinearLayoutCompat) rootView, clServiceHeader,
          ivService, ivServiceDropdown, llBenefits, llContainer, llParent, llServicesContainer,
          llServicesHeader, tvDisclaimer, tvService, tvViewDetails);
    }
    // For example, if all views up to tvService are found but tvViewDetails is not, id equals
    // R.id.tvViewDetails, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
