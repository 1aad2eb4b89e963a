/*
 * Binds the item_footer_cancel_reason layout, a FrameLayout holding one text view, to a final
 * field. inflate creates the tree and hands the root to bind. bind then either finds the child and
 * builds the binding, or throws with the child's resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FRegularTextView;

public final class ItemFooterCancelReasonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FRegularTextView tvItemCancelReason;

  private ItemFooterCancelReasonBinding(@NonNull FrameLayout rootView,
      @NonNull FRegularTextView tvItemCancelReason) {
    this.rootView = rootView;
    this.tvItemCancelReason = tvItemCancelReason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching, when requested, happens by hand with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_footer_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterCancelReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Only one lookup, so on failure id is always R.id.tv_item_cancel_reason and the message names
    // it.
    missingId: {
      id = R.id.tv_item_cancel_reason;
      FRegularTextView tvItemCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancelReason == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException here.
      return new ItemFooterCancelReasonBinding((FrameLayout) rootView, tvItemCancelReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
