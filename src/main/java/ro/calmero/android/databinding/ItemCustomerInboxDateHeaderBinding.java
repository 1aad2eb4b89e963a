/*
 * Binds the inbox date header layout, whose root FrameLayout also serves as cardView, and its
 * single date text view. inflate builds the tree from R.layout.item_customer_inbox_date_header and
 * calls bind, which returns a binding or throws if tvDate cannot be found.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCustomerInboxDateHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by id lookup.
   */
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final AppCompatTextView tvDate;

  private ItemCustomerInboxDateHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardView, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerInboxDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerInboxDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer_inbox_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerInboxDateHeaderBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
    // even when tvDate exists.
    FrameLayout cardView = (FrameLayout) rootView;

    int id;
    missingId: {
      // Only one child is required; if it is absent the break leaves id as R.id.tvDate for the
      // error message.
      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemCustomerInboxDateHeaderBinding((FrameLayout) rootView, cardView, tvDate);
    }
    // The resource name of the missing id becomes part of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
