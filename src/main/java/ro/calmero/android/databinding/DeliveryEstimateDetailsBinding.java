/*
 * Binds delivery_estimate_details, rooted in a CardView, to a button, two LinearLayout containers,
 * two text views and a plain View. inflate builds the tree from that layout, attaches it only when
 * asked, and passes it to bind. bind resolves six ids in a fixed order and throws at the first one
 * it cannot find, so a binding exists only when every view is present. The fields are final and
 * set once in the private constructor.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;

public final class DeliveryEstimateDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * FontButton is the app's own class; the lookup casts on assignment, so another class under this
   * id throws ClassCastException in bind.
   */
  @NonNull
  public final FontButton btnDeliveryEstimateChangeDetails;

  @NonNull
  public final LinearLayout llDeliveryEstimateLines;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final AppCompatTextView tvDeliveryEstimateTitle;

  @NonNull
  public final AppCompatTextView tvEmptyState;

  /**
   * Declared as a plain View, so any widget under this id passes the lookup's implicit cast.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Only bind calls this, after each of the six lookups has returned non-null.
   */
  private DeliveryEstimateDetailsBinding(@NonNull CardView rootView,
      @NonNull FontButton btnDeliveryEstimateChangeDetails,
      @NonNull LinearLayout llDeliveryEstimateLines, @NonNull LinearLayout llEmptyState,
      @NonNull AppCompatTextView tvDeliveryEstimateTitle, @NonNull AppCompatTextView tvEmptyState,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnDeliveryEstimateChangeDetails = btnDeliveryEstimateChangeDetails;
    this.llDeliveryEstimateLines = llDeliveryEstimateLines;
    this.llEmptyState = llEmptyState;
    this.tvDeliveryEstimateTitle = tvDeliveryEstimateTitle;
    this.tvEmptyState = tvEmptyState;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryEstimateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the
    // caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryEstimateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, so the branch below is the only place it
    // joins parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.delivery_estimate_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryEstimateDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves the failing id in
    // it; the statements after the block run only on failure.
    missingId: {
      id = R.id.btnDeliveryEstimateChangeDetails;
      FontButton btnDeliveryEstimateChangeDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliveryEstimateChangeDetails == null) {
        break missingId;
      }

      id = R.id.llDeliveryEstimateLines;
      LinearLayout llDeliveryEstimateLines = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryEstimateLines == null) {
        break missingId;
      }

      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.tvDeliveryEstimateTitle;
      AppCompatTextView tvDeliveryEstimateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryEstimateTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      AppCompatTextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast to CardView only after all six views are found; any other root type
      // throws ClassCastException here.
      return new DeliveryEstimateDetailsBinding((CardView) rootView, btnDeliveryEstimateChangeDetails,
          llDeliveryEstimateLines, llEmptyState, tvDeliveryEstimateTitle, tvEmptyState,
          viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, for example, llEmptyState is absent, the message ends with that entry's resource name,
    // and the remaining lookups are never made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
