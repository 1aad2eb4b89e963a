/*
 * Binds the product e-credit bottom sheet layout. Bind checks, in order, the toolbar row, its back
 * and close icons, the loading include, the list, the installment summary view, the title and the
 * slide indicator. An instance is built only when all of them are present. The root
 * CoordinatorLayout is stored twice, as rootView and as llContainer, and the loading include is
 * wrapped through IncludeProgressLoadingBinding.bind.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.widget.WalletInstallmentSummaryView;

public final class BottomSheetProductEcreditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout llContainer;

  @NonNull
  public final IncludeProgressLoadingBinding loadingView;

  @NonNull
  public final RecyclerView rvProductEcredit;

  @NonNull
  public final WalletInstallmentSummaryView summaryView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View viewSlideIndicator;

  private BottomSheetProductEcreditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivClose, @NonNull CoordinatorLayout llContainer,
      @NonNull IncludeProgressLoadingBinding loadingView,
      @NonNull RecyclerView rvProductEcredit,
      @NonNull WalletInstallmentSummaryView summaryView, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewSlideIndicator) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.rvProductEcredit = rvProductEcredit;
    this.summaryView = summaryView;
    this.tvTitle = tvTitle;
    this.viewSlideIndicator = viewSlideIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductEcreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductEcreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload arrives here with parent null and attachToParent false. In that
    // case the root gets no parent-derived layout params and is not added anywhere.
    View root = inflater.inflate(R.layout.bottom_sheet_product_ecredit, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductEcreditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // llContainer needs no lookup because it reuses the root. id is not updated here, and a
      // wrong root type fails as a ClassCastException rather than a missing-view report.
      CoordinatorLayout llContainer = (CoordinatorLayout) rootView;

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // A missing child inside the loading include makes this nested bind throw with that child's
      // id before the remaining views here are checked.
      IncludeProgressLoadingBinding binding_loadingView = IncludeProgressLoadingBinding.bind(loadingView);

      id = R.id.rvProductEcredit;
      RecyclerView rvProductEcredit = ViewBindings.findChildViewById(rootView, id);
      if (rvProductEcredit == null) {
        break missingId;
      }

      id = R.id.summaryView;
      // Assigning the found view to this type throws ClassCastException if the view with this id
      // is of another class.
      WalletInstallmentSummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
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

      return new BottomSheetProductEcreditBinding((CoordinatorLayout) rootView, clToolbar, ivBack,
          ivClose, llContainer, binding_loadingView, rvProductEcredit, summaryView, tvTitle,
          viewSlideIndicator);
    }
    // For example, if tvTitle is absent but every earlier view exists, id still equals
    // R.id.tvTitle and the message ends with ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
