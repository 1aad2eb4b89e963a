/*
 * Wraps the installments notification item layout and keeps direct references to its six child
 * views, so callers can reach them without repeated lookups. Either inflate overload turns the
 * layout into a view tree and passes it to bind, which looks up each child by id and then builds
 * the instance. bind can also be called on a tree that was inflated elsewhere. The fields are
 * final and set once, so a binding reflects the views that were present when it was built.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemProductDetailsInstallmentsNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ConstraintLayout llVoucherNotification;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewDetails;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null.
   */
  private ItemProductDetailsInstallmentsNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatImageView ivLogo,
      @NonNull ConstraintLayout llVoucherNotification, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvViewDetails) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivLogo = ivLogo;
    this.llVoucherNotification = llVoucherNotification;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsInstallmentsNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsInstallmentsNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent. A given parent still supplies layout params, and the root is added by hand
    // below.
    View root = inflater.inflate(R.layout.item_product_details_installments_notification, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsInstallmentsNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the block is left at the first one that returns null; id
    // still holds that view's id, so the message below names it. Example: if ivLogo is absent,
    // barrier is found, id is set to R.id.ivLogo, the null check breaks out, and the exception
    // names that id.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llVoucherNotification;
      ConstraintLayout llVoucherNotification = ViewBindings.findChildViewById(rootView, id);
      if (llVoucherNotification == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewDetails;
      AppCompatTextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the root to be a FrameLayout
      // and throws ClassCastException otherwise.
      return new ItemProductDetailsInstallmentsNotificationBinding((FrameLayout) rootView, barrier,
          ivLogo, llVoucherNotification, tvDescription, tvTitle, tvViewDetails);
    }
    // Converts the numeric id to its resource name so the error identifies the view; an exception
    // is thrown rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
