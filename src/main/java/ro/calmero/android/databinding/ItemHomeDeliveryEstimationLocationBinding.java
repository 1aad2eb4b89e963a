/*
 * Binds item_home_delivery_estimation_location, a CardView containing one AppCompatTextView label.
 * inflate builds the tree, attaches it if asked, and passes the root to bind. bind finds tvLabel
 * by id and returns the binding, or throws naming the id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemHomeDeliveryEstimationLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvLabel;

  private ItemHomeDeliveryEstimationLocationBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeliveryEstimationLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeliveryEstimationLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that suit
    // parent; the addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_delivery_estimation_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeliveryEstimationLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The layout's root must be a CardView for this cast to succeed; otherwise
      // ClassCastException is thrown.
      return new ItemHomeDeliveryEstimationLocationBinding((CardView) rootView, tvLabel);
    }
    // A missing label is reported in "package:type/entry" form, as "<package>:id/tvLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
