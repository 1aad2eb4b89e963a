/*
 * Gives typed access to the five children of the showrooms selection placeholder layout: an expand
 * button, a close button, a details container, a loading progress bar and a name text. inflate
 * adds the layout's content to a required parent and binds that parent, so getRoot returns the
 * caller's own container. bind checks the five IDs in a fixed order and builds the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class IncludeCheckoutShowroomsSelectionPlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FontButton btnBottomsheetExpand;

  @NonNull
  public final ImageButton btnBottomsheetPickupPointDetailsClose;

  @NonNull
  public final LinearLayout llBottomsheetPickupPointDetails;

  @NonNull
  public final ProgressBar pbBottomsheetLoading;

  @NonNull
  public final FontTextView tvBottomsheetPickupPointDetailsName;

  private IncludeCheckoutShowroomsSelectionPlaceholderBinding(@NonNull View rootView,
      @NonNull FontButton btnBottomsheetExpand,
      @NonNull ImageButton btnBottomsheetPickupPointDetailsClose,
      @NonNull LinearLayout llBottomsheetPickupPointDetails, @NonNull ProgressBar pbBottomsheetLoading,
      @NonNull FontTextView tvBottomsheetPickupPointDetailsName) {
    this.rootView = rootView;
    this.btnBottomsheetExpand = btnBottomsheetExpand;
    this.btnBottomsheetPickupPointDetailsClose = btnBottomsheetPickupPointDetailsClose;
    this.llBottomsheetPickupPointDetails = llBottomsheetPickupPointDetails;
    this.pbBottomsheetLoading = pbBottomsheetLoading;
    this.tvBottomsheetPickupPointDetailsName = tvBottomsheetPickupPointDetailsName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag here: the content is always attached to parent, so a null parent is
   * rejected up front with a NullPointerException.
   */
  @NonNull
  public static IncludeCheckoutShowroomsSelectionPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the content at once; the returned view is not kept because
    // bind works on parent.
    inflater.inflate(R.layout.include_checkout_showrooms_selection_placeholder, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeCheckoutShowroomsSelectionPlaceholderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that was not
    // found; a missing progress bar, for instance, leaves id at R.id.pb_bottomsheet_loading, and
    // the two buttons already found are discarded.
    missingId: {
      id = R.id.btn_bottomsheet_expand;
      FontButton btnBottomsheetExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomsheetExpand == null) {
        break missingId;
      }

      id = R.id.btn_bottomsheet_pickup_point_details_close;
      ImageButton btnBottomsheetPickupPointDetailsClose = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomsheetPickupPointDetailsClose == null) {
        break missingId;
      }

      id = R.id.ll_bottomsheet_pickup_point_details;
      LinearLayout llBottomsheetPickupPointDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBottomsheetPickupPointDetails == null) {
        break missingId;
      }

      id = R.id.pb_bottomsheet_loading;
      ProgressBar pbBottomsheetLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbBottomsheetLoading == null) {
        break missingId;
      }

      id = R.id.tv_bottomsheet_pickup_point_details_name;
      FontTextView tvBottomsheetPickupPointDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomsheetPickupPointDetailsName == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; rootView is passed as a plain View with no cast,
      // so any container holding these IDs can be bound.
      return new IncludeCheckoutShowroomsSelectionPlaceholderBinding(rootView, btnBottomsheetExpand,
          btnBottomsheetPickupPointDetailsClose, llBottomsheetPickupPointDetails,
          pbBottomsheetLoading, tvBottomsheetPickupPointDetailsName);
    }
    // getResourceName makes the int ID readable for the exception text; an ID with no resource
    // entry would make it throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
