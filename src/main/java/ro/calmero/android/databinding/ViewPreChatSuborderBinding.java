/*
 * Gives typed access to the pre-chat suborder layout's order-details text, order id, registration
 * date and OrderProductsView. inflate creates the layout, optionally attaching it to a parent, and
 * passes its root to bind, which resolves the four views in order and requires the root to be a
 * ConstraintLayout.
 */
package ro.calmero.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.account.chat_options.view.order_products.OrderProductsView;

@SuppressLint("NonConstantResourceId")
public final class ViewPreChatSuborderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnOrderDetails;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvRegistrationDate;

  @NonNull
  public final OrderProductsView viewProducts;

  private ViewPreChatSuborderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnOrderDetails, @NonNull AppCompatTextView tvOrderId,
      @NonNull AppCompatTextView tvRegistrationDate, @NonNull OrderProductsView viewProducts) {
    this.rootView = rootView;
    this.btnOrderDetails = btnOrderDetails;
    this.tvOrderId = tvOrderId;
    this.tvRegistrationDate = tvRegistrationDate;
    this.viewProducts = viewProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreChatSuborderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is responsible for placing the
    // returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreChatSuborderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pre_chat_suborder, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the layout's own root
    // view, which is what bind expects; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreChatSuborderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // If any lookup returns null the block is left early and the code after it throws; reaching
    // the return means all four views exist.
    missingId: {
      id = R.id.btnOrderDetails;
      AppCompatTextView btnOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      AppCompatTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvRegistrationDate;
      AppCompatTextView tvRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationDate == null) {
        break missingId;
      }

      id = R.id.viewProducts;
      OrderProductsView viewProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewProducts == null) {
        break missingId;
      }

      return new ViewPreChatSuborderBinding((ConstraintLayout) rootView, btnOrderDetails, tvOrderId,
          tvRegistrationDate, viewProducts);
    }
    // getResourceName resolves the last assigned id to its package:type/entry name for the
    // message, e.g. an absent registration date view gives a name ending in id/tvRegistrationDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
