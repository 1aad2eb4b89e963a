/*
 * Holds typed references to the views of the dialog_checkout_delivery_confirmation layout so
 * callers can reach them without repeated lookups. Creation runs one way: either inflate overload
 * produces the view tree and hands it to bind. Bind looks up every required child by id, wraps the
 * included address layout in its own binding, and passes all references to the private
 * constructor. Since the constructor is private, every instance comes from bind, so once an
 * instance exists each field has been set once and none is null.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class DialogCheckoutDeliveryConfirmationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbFavoritePickup;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFavoriteInfo;

  /**
   * Holds the binding object of the included address layout rather than a raw view, so the address
   * section's own children are reached through this nested binding.
   */
  @NonNull
  public final ItemCheckoutDeliveryItemBinding layAddress;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llEstimationContainer;

  @NonNull
  public final RelativeLayout rlFavoritePickup;

  @NonNull
  public final AppCompatTextView tvCourierTypeInfo;

  @NonNull
  public final AppCompatTextView tvEstimation;

  @NonNull
  public final AppCompatTextView tvEstimationTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewSlideIndicator;

  /**
   * Only called from bind, after each argument has been looked up and checked for null.
   */
  private DialogCheckoutDeliveryConfirmationBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatCheckBox cbFavoritePickup,
      @NonNull View divider, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivFavoriteInfo,
      @NonNull ItemCheckoutDeliveryItemBinding layAddress, @NonNull LinearLayoutCompat llContent,
      @NonNull LinearLayoutCompat llEstimationContainer, @NonNull RelativeLayout rlFavoritePickup,
      @NonNull AppCompatTextView tvCourierTypeInfo, @NonNull AppCompatTextView tvEstimation,
      @NonNull AppCompatTextView tvEstimationTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewSlideIndicator) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbFavoritePickup = cbFavoritePickup;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivFavoriteInfo = ivFavoriteInfo;
    this.layAddress = layAddress;
    this.llContent = llContent;
    this.llEstimationContainer = llEstimationContainer;
    this.rlFavoritePickup = rlFavoritePickup;
    this.tvCourierTypeInfo = tvCourierTypeInfo;
    this.tvEstimation = tvEstimation;
    this.tvEstimationTitle = tvEstimationTitle;
    this.tvTitle = tvTitle;
    this.viewSlideIndicator = viewSlideIndicator;
  }

  /**
   * Returns the root narrowed to CardView; bind casts the root to that type, so a layout whose top
   * element is another class fails there with ClassCastException.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static DialogCheckoutDeliveryConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckoutDeliveryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below, which is why false is always given here.
    View root = inflater.inflate(R.layout.dialog_checkout_delivery_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckoutDeliveryConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the remaining lookups; the code
    // after the block runs only on failure, with id still holding the id that was not found. For
    // example, if btnConfirm is present but cbFavoritePickup is missing, id equals
    // R.id.cbFavoritePickup and the twelve later views are never searched.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbFavoritePickup;
      AppCompatCheckBox cbFavoritePickup = ViewBindings.findChildViewById(rootView, id);
      if (cbFavoritePickup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFavoriteInfo;
      AppCompatImageView ivFavoriteInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteInfo == null) {
        break missingId;
      }

      id = R.id.layAddress;
      View layAddress = ViewBindings.findChildViewById(rootView, id);
      if (layAddress == null) {
        break missingId;
      }
      // The address section is an included layout, so its found root is handed to the nested
      // binding's bind, and that binding is kept instead of the raw view.
      ItemCheckoutDeliveryItemBinding binding_layAddress = ItemCheckoutDeliveryItemBinding.bind(layAddress);

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEstimationContainer;
      LinearLayoutCompat llEstimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEstimationContainer == null) {
        break missingId;
      }

      id = R.id.rlFavoritePickup;
      RelativeLayout rlFavoritePickup = ViewBindings.findChildViewById(rootView, id);
      if (rlFavoritePickup == null) {
        break missingId;
      }

      id = R.id.tvCourierTypeInfo;
      AppCompatTextView tvCourierTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierTypeInfo == null) {
        break missingId;
      }

      id = R.id.tvEstimation;
      AppCompatTextView tvEstimation = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimation == null) {
        break missingId;
      }

      id = R.id.tvEstimationTitle;
      AppCompatTextView tvEstimationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimationTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSlideIndicator;
      View viewSlideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSlideIndicator == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast assumes the layout's root
      // element is a CardView.
      return new DialogCheckoutDeliveryConfirmationBinding((CardView) rootView, btnConfirm,
          cbFavoritePickup, divider, ivClose, ivFavoriteInfo, binding_layAddress, llContent,
          llEstimationContainer, rlFavoritePickup, tvCourierTypeInfo, tvEstimation,
          tvEstimationTitle, tvTitle, viewSlideIndicator);
    }
    // Turns the numeric id into its resource name so the exception names the missing view rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
