/*
 * Binds the item_vouchers_widget card, a CardView root that holds one RecyclerView, to typed
 * fields. inflate creates the root view and hands it to bind, which finds rvVouchers by id and
 * wraps both views. Callers reach the list through rvVouchers and the card through getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemVouchersWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvVouchers;

  private ItemVouchersWidgetBinding(@NonNull CardView rootView, @NonNull RecyclerView rvVouchers) {
    this.rootView = rootView;
    this.rvVouchers = rvVouchers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVouchersWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVouchersWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and addView attaches the view when requested, so that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vouchers_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVouchersWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvVouchers;
      // The only required child; if no view under the root has this id, bind throws instead of
      // returning a binding.
      RecyclerView rvVouchers = ViewBindings.findChildViewById(rootView, id);
      if (rvVouchers == null) {
        break missingId;
      }

      return new ItemVouchersWidgetBinding((CardView) rootView, rvVouchers);
    }
    // With a single lookup, the reported name is always rvVouchers whenever this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
