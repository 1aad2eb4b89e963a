/*
 * Binds the view_voucher_details_dialog layout, rooted in a ConstraintLayout, to a holder of ten
 * typed child references, one of which is itself a nested binding for an included layout. inflate
 * creates the tree, attaching it only when asked, and bind resolves each child by id in
 * declaration order. The first id that cannot be found ends the search and is reported by resource
 * name in a NullPointerException, so a returned binding has every field set. llLoading is first
 * found as a plain View and then wrapped by IncludeProgressLoadingBinding.bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ViewVoucherDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llEmptyState;

  /**
   * Holds a binding object rather than a view; the included subtree's root and children are
   * reached through that binding's own members.
   */
  @NonNull
  public final IncludeProgressLoadingBinding llLoading;

  @NonNull
  public final LinearLayout llVoucherDetails;

  @NonNull
  public final LinearLayout llVoucherExtraInfo;

  /**
   * Typed as plain View, so whatever view class sits at this id is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View topBackgroundView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView voucherExpirationDate;

  @NonNull
  public final AppCompatTextView voucherInfo;

  @NonNull
  public final AppCompatTextView voucherTitle;

  private ViewVoucherDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llEmptyState,
      @NonNull IncludeProgressLoadingBinding llLoading, @NonNull LinearLayout llVoucherDetails,
      @NonNull LinearLayout llVoucherExtraInfo, @NonNull View topBackgroundView,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView voucherExpirationDate,
      @NonNull AppCompatTextView voucherInfo, @NonNull AppCompatTextView voucherTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llEmptyState = llEmptyState;
    this.llLoading = llLoading;
    this.llVoucherDetails = llVoucherDetails;
    this.llVoucherExtraInfo = llVoucherExtraInfo;
    this.topBackgroundView = topBackgroundView;
    this.tvTitle = tvTitle;
    this.voucherExpirationDate = voucherExpirationDate;
    this.voucherInfo = voucherInfo;
    this.voucherTitle = voucherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_voucher_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherDetailsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llEmptyState;
      LinearLayoutCompat llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.llLoading;
      View llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind is not caught here, so it propagates out of this
      // bind unchanged instead of taking the missingId exit.
      IncludeProgressLoadingBinding binding_llLoading = IncludeProgressLoadingBinding.bind(llLoading);

      id = R.id.llVoucherDetails;
      LinearLayout llVoucherDetails = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherDetails == null) {
        break missingId;
      }

      id = R.id.llVoucherExtraInfo;
      LinearLayout llVoucherExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherExtraInfo == null) {
        break missingId;
      }

      id = R.id.topBackgroundView;
      View topBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voucherExpirationDate;
      AppCompatTextView voucherExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (voucherExpirationDate == null) {
        break missingId;
      }

      id = R.id.voucherInfo;
      AppCompatTextView voucherInfo = ViewBindings.findChildViewById(rootView, id);
      if (voucherInfo == null) {
        break missingId;
      }

      id = R.id.voucherTitle;
      AppCompatTextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; by this point all ten children
      // have been found.
      return new ViewVoucherDetailsDialogBinding((ConstraintLayout) rootView, ivClose,
          llEmptyState, binding_llLoading, llVoucherDetails, llVoucherExtraInfo, topBackgroundView,
          tvTitle, voucherExpirationDate, voucherInfo, voucherTitle);
    }
    // Reached only after a break; id names the first lookup that returned null. For example, if
    // ivClose is found but llEmptyState is not, the message names llEmptyState even if later views
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
