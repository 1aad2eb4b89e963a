/*
 * Binds the item_cancel_reason layout, whose root is a LinearLayout, to typed references for its
 * separator view and reason text view. Both inflate overloads end in bind, and bind can also be
 * called on an existing root. bind finds each child by id, and the private constructor only stores
 * what it found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FLightTextView;

public final class ItemCancelReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemCancelSeparator;

  @NonNull
  public final FLightTextView tvItemCancelReason;

  private ItemCancelReasonBinding(@NonNull LinearLayout rootView,
      @NonNull View itemCancelSeparator, @NonNull FLightTextView tvItemCancelReason) {
    this.rootView = rootView;
    this.itemCancelSeparator = itemCancelSeparator;
    this.tvItemCancelReason = tvItemCancelReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the inflated LinearLayout rather than parent;
    // attaching is done by addView instead, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelReasonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.item_cancel_separator;
      View itemCancelSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemCancelSeparator == null) {
        break missingId;
      }

      id = R.id.tv_item_cancel_reason;
      FLightTextView tvItemCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancelReason == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemCancelReasonBinding((LinearLayout) rootView, itemCancelSeparator,
          tvItemCancelReason);
    }
    // getResourceName expands the id left set at the break to its full package:type/entry name, so
    // a missing separator is reported by a name ending in id/item_cancel_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
