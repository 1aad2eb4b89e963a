/*
 * Wraps the inflated bottom_sheet_voucher layout, keeping a ConstraintLayout root and eleven child
 * views in final fields so callers reach them without repeated lookups. Both inflate overloads go
 * through the three-argument form, which inflates the layout and hands the root to bind. bind
 * resolves each child by ID in a fixed order and calls the private constructor only after every
 * lookup has succeeded. A built binding therefore never holds a null field, and a layout lacking
 * any of these IDs ends in an exception naming the first one missing.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class BottomSheetVoucherBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveVoucher;

  /**
   * Typed as AppCompatTextView rather than a button, so callers get text-view members only.
   */
  @NonNull
  public final AppCompatTextView btnSavedVoucher;

  @NonNull
  public final AppCompatButton btnViewVoucher;

  @NonNull
  public final ConstraintLayout clVoucherSaved;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSavedVoucher;

  @NonNull
  public final AppCompatImageView ivVoucherIcon;

  @NonNull
  public final AppCompatTextView tvVoucherDescription;

  @NonNull
  public final AppCompatTextView tvVoucherExpire;

  @NonNull
  public final AppCompatTextView tvVoucherLabel;

  @NonNull
  public final View viewSlideIndicator;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null.
   */
  private BottomSheetVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveVoucher, @NonNull AppCompatTextView btnSavedVoucher,
      @NonNull AppCompatButton btnViewVoucher, @NonNull ConstraintLayout clVoucherSaved,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSavedVoucher,
      @NonNull AppCompatImageView ivVoucherIcon, @NonNull AppCompatTextView tvVoucherDescription,
      @NonNull AppCompatTextView tvVoucherExpire, @NonNull AppCompatTextView tvVoucherLabel,
      @NonNull View viewSlideIndicator) {
    this.rootView = rootView;
    this.btnSaveVoucher = btnSaveVoucher;
    this.btnSavedVoucher = btnSavedVoucher;
    this.btnViewVoucher = btnViewVoucher;
    this.clVoucherSaved = clVoucherSaved;
    this.ivClose = ivClose;
    this.ivSavedVoucher = ivSavedVoucher;
    this.ivVoucherIcon = ivVoucherIcon;
    this.tvVoucherDescription = tvVoucherDescription;
    this.tvVoucherExpire = tvVoucherExpire;
    this.tvVoucherLabel = tvVoucherLabel;
    this.viewSlideIndicator = viewSlideIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params from it,
    // while attaching is done explicitly below; with attachToParent true a null parent throws on
    // the addView call.
    View root = inflater.inflate(R.layout.bottom_sheet_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVoucherBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so it can be reported.
    int id;
    // Each step stores the ID in id before its lookup, so on a break id names the view that was
    // not found. Lookups run in field order, so only the first missing view is reported: if
    // ivClose is absent, the four checks before it pass and the break leaves id equal to
    // R.id.ivClose.
    missingId: {
      id = R.id.btnSaveVoucher;
      AppCompatButton btnSaveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveVoucher == null) {
        break missingId;
      }

      id = R.id.btnSavedVoucher;
      AppCompatTextView btnSavedVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnSavedVoucher == null) {
        break missingId;
      }

      id = R.id.btnViewVoucher;
      AppCompatButton btnViewVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnViewVoucher == null) {
        break missingId;
      }

      id = R.id.clVoucherSaved;
      ConstraintLayout clVoucherSaved = ViewBindings.findChildViewById(rootView, id);
      if (clVoucherSaved == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSavedVoucher;
      AppCompatImageView ivSavedVoucher = ViewBindings.findChildViewById(rootView, id);
      if (ivSavedVoucher == null) {
        break missingId;
      }

      id = R.id.ivVoucherIcon;
      AppCompatImageView ivVoucherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoucherIcon == null) {
        break missingId;
      }

      id = R.id.tvVoucherDescription;
      AppCompatTextView tvVoucherDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherDescription == null) {
        break missingId;
      }

      id = R.id.tvVoucherExpire;
      AppCompatTextView tvVoucherExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherExpire == null) {
        break missingId;
      }

      id = R.id.tvVoucherLabel;
      AppCompatTextView tvVoucherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherLabel == null) {
        break missingId;
      }

      id = R.id.viewSlideIndicator;
      View viewSlideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewSlideIndicator == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views; the root cast here throws
      // ClassCastException if the top element is not a ConstraintLayout.
      return new BottomSheetVoucherBinding((ConstraintLayout) rootView, btnSaveVoucher, btnSavedVoucher,
          btnViewVoucher, clVoucherSaved, ivClose, ivSavedVoucher, ivVoucherIcon, tvVoucherDescription,
          tvVoucherExpire, tvVoucherLabel, viewSlideIndicator);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, such as the
    // id/ivClose entry, so the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
