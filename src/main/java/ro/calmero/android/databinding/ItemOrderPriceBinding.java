/*
 * Binds the order price row, exposing a ConstraintLayout root with expiration-date and price text
 * views. Inflation goes through bind, which resolves both children by ID and throws a
 * NullPointerException naming the first one missing.
 */
package ro.calmero.android.databinding;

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

public final class ItemOrderPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvExpirationDate;

  @NonNull
  public final AppCompatTextView tvPrice;

  private ItemOrderPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvExpirationDate, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.tvExpirationDate = tvExpirationDate;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the parent, if any, only provides layout parameters; attaching
    // happens through addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // tvExpirationDate is looked up first, so if both views are absent the error reports
      // tvExpirationDate.
      id = R.id.tvExpirationDate;
      AppCompatTextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new ItemOrderPriceBinding((ConstraintLayout) rootView, tvExpirationDate, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
