/*
 * Holds direct references to the views of the pickup point selection layout so callers can reach
 * them without their own lookups. Instances come only from bind, either called directly on an
 * existing view or reached through inflate, which inflates the layout and passes its root to bind;
 * the private constructor just stores what bind found. bind checks ten child IDs under the root
 * and throws if any is absent. Once a binding exists, each of its fields refers to a view in that
 * one tree, and getRoot returns the tree's root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.calmero.android.R;
import ro.calmero.android.views.BottomSheetPlaceholderView;
import ro.calmero.android.views.FontButton;

public final class ActivityCheckoutPickupPointsSelectionBinding implements ViewBinding {

  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it so an activity can pass it
   * to setContentView or a caller can attach it elsewhere.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton btnCheckoutPickupPointChoose;

  @NonNull
  public final CheckBox cbSaveAsFavorite;

  @NonNull
  public final CoordinatorLayout clCheckoutPickupPointsBottomsheetContainer;

  @NonNull
  public final BottomSheetPlaceholderView cvCheckoutPickupPointsPlaceholder;

  @NonNull
  public final FloatingActionButton fabCheckoutPickupPointsMylocation;

  @NonNull
  public final LinearLayout llCheckoutPickupPointChoose;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvPickupPointIsFavorite;

  @NonNull
  public final View vCheckoutPickupPointsMapScrim;

  @NonNull
  public final View vCheckoutShowroomPickupPointChooseTopDivider;

  /**
   * Private, so every instance passes through bind's null checks before any field is set.
   */
  private ActivityCheckoutPickupPointsSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton btnCheckoutPickupPointChoose, @NonNull CheckBox cbSaveAsFavorite,
      @NonNull CoordinatorLayout clCheckoutPickupPointsBottomsheetContainer,
      @NonNull BottomSheetPlaceholderView cvCheckoutPickupPointsPlaceholder,
      @NonNull FloatingActionButton fabCheckoutPickupPointsMylocation,
      @NonNull LinearLayout llCheckoutPickupPointChoose, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvPickupPointIsFavorite,
      @NonNull View vCheckoutPickupPointsMapScrim,
      @NonNull View vCheckoutShowroomPickupPointChooseTopDivider) {
    this.rootView = rootView;
    this.btnCheckoutPickupPointChoose = btnCheckoutPickupPointChoose;
    this.cbSaveAsFavorite = cbSaveAsFavorite;
    this.clCheckoutPickupPointsBottomsheetContainer = clCheckoutPickupPointsBottomsheetContainer;
    this.cvCheckoutPickupPointsPlaceholder = cvCheckoutPickupPointsPlaceholder;
    this.fabCheckoutPickupPointsMylocation = fabCheckoutPickupPointsMylocation;
    this.llCheckoutPickupPointChoose = llCheckoutPickupPointChoose;
    this.toolbar = toolbar;
    this.tvPickupPointIsFavorite = tvPickupPointIsFavorite;
    this.vCheckoutPickupPointsMapScrim = vCheckoutPickupPointsMapScrim;
    this.vCheckoutShowroomPickupPointChooseTopDivider = vCheckoutShowroomPickupPointChooseTopDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutPickupPointsSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back detached and its layout params are
    // not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutPickupPointsSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the return value is the layout's own root rather
    // than parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_checkout_pickup_points_selection, parent, false);
    // The attach is done by hand here; asking for it with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutPickupPointsSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup shares one exit: a null result breaks out of the block with id still holding
    // the ID that failed, and the code after the block reports it. Assigning to the field type
    // casts the found view, so a view of an incompatible type under a valid ID throws
    // ClassCastException instead of reaching that report.
    missingId: {
      id = R.id.btn_checkout_pickup_point_choose;
      FontButton btnCheckoutPickupPointChoose = rootView.findViewById(id);
      if (btnCheckoutPickupPointChoose == null) {
        break missingId;
      }

      id = R.id.cb_save_as_favorite;
      CheckBox cbSaveAsFavorite = rootView.findViewById(id);
      if (cbSaveAsFavorite == null) {
        break missingId;
      }

      id = R.id.cl_checkout_pickup_points_bottomsheet_container;
      CoordinatorLayout clCheckoutPickupPointsBottomsheetContainer = rootView.findViewById(id);
      if (clCheckoutPickupPointsBottomsheetContainer == null) {
        break missingId;
      }

      id = R.id.cv_checkout_pickup_points_placeholder;
      BottomSheetPlaceholderView cvCheckoutPickupPointsPlaceholder = rootView.findViewById(id);
      if (cvCheckoutPickupPointsPlaceholder == null) {
        break missingId;
      }

      id = R.id.fab_checkout_pickup_points_mylocation;
      FloatingActionButton fabCheckoutPickupPointsMylocation = rootView.findViewById(id);
      if (fabCheckoutPickupPointsMylocation == null) {
        break missingId;
      }

      id = R.id.ll_checkout_pickup_point_choose;
      LinearLayout llCheckoutPickupPointChoose = rootView.findViewById(id);
      if (llCheckoutPickupPointChoose == null) {
        break missingId;
      }

      // The toolbar ID comes from the hu.emag.android R class rather than ro.calmero.android.R, so
      // that resource must exist in the inflated layout under that ID.
      id = hu.emag.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_pickup_point_is_favorite;
      AppCompatTextView tvPickupPointIsFavorite = rootView.findViewById(id);
      if (tvPickupPointIsFavorite == null) {
        break missingId;
      }

      id = R.id.v_checkout_pickup_points_map_scrim;
      View vCheckoutPickupPointsMapScrim = rootView.findViewById(id);
      if (vCheckoutPickupPointsMapScrim == null) {
        break missingId;
      }

      id = R.id.v_checkout_showroom_pickup_point_choose_top_divider;
      View vCheckoutShowroomPickupPointChooseTopDivider = rootView.findViewById(id);
      if (vCheckoutShowroomPickupPointChooseTopDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast of the root itself throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCheckoutPickupPointsSelectionBinding((LinearLayout) rootView,
          btnCheckoutPickupPointChoose, cbSaveAsFavorite, clCheckoutPickupPointsBottomsheetContainer,
          cvCheckoutPickupPointsPlaceholder, fabCheckoutPickupPointsMylocation,
          llCheckoutPickupPointChoose, toolbar, tvPickupPointIsFavorite,
          vCheckoutPickupPointsMapScrim, vCheckoutShowroomPickupPointChooseTopDivider);
    }
    // Reached only by break. getResourceName expands the failing id into a package:type/entry
    // name, so a layout lacking the checkbox yields a message ending in id/cb_save_as_favorite;
    // when several views are missing, the first in lookup order is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
