/*
 * Binds include_payment_slice_info_step: a ConstraintLayout root with a circle background view,
 * start and end dividers, a ProgressBar, and text views for step, date and price. The inflate
 * overloads build the tree, attach it only on request and call bind. bind searches for seven
 * children in field order and either returns the binding or throws a NullPointerException naming
 * the first id it did not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludePaymentSliceInfoStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * circleBackground, dividerEnd and dividerStart are typed as plain View, so any view class with
   * those ids passes their lookups.
   */
  @NonNull
  public final View circleBackground;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvStep;

  private IncludePaymentSliceInfoStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circleBackground, @NonNull View dividerEnd, @NonNull View dividerStart,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvStep) {
    this.rootView = rootView;
    this.circleBackground = circleBackground;
    this.dividerEnd = dividerEnd;
    this.dividerStart = dividerStart;
    this.progress = progress;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaymentSliceInfoStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePaymentSliceInfoStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attaching is the explicit addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_payment_slice_info_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaymentSliceInfoStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so dividerEnd is tested before dividerStart. If both are missing,
    // the message names R.id.dividerEnd. If only tvDate is missing, the first four lookups pass,
    // id holds R.id.tvDate, and tvPrice and tvStep are never searched.
    missingId: {
      id = R.id.circleBackground;
      View circleBackground = ViewBindings.findChildViewById(rootView, id);
      if (circleBackground == null) {
        break missingId;
      }

      id = R.id.dividerEnd;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.dividerStart;
      View dividerStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerStart == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStep;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, only after all seven
      // children were found.
      return new IncludePaymentSliceInfoStepBinding((ConstraintLayout) rootView, circleBackground,
          dividerEnd, dividerStart, progress, tvDate, tvPrice, tvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
