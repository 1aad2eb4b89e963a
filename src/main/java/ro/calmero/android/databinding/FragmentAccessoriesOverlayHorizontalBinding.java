/*
 * Binds a layout rooted at a NestedScrollView that holds two MaterialCardViews, two
 * ServiceAccessoryViews and an included layout. inflate creates the hierarchy and bind finds each
 * child by ID in field order, wrapping the included view in an ItemRecommendationsListBinding. The
 * IDs come from two R classes, yet all must resolve inside the inflated hierarchy, or binding
 * fails with the missing ID's resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.custom.ServiceAccessoryView;

public final class FragmentAccessoriesOverlayHorizontalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cvEProtect;

  @NonNull
  public final MaterialCardView cvExtraWarranty;

  @NonNull
  public final ServiceAccessoryView eProtectView;

  @NonNull
  public final ServiceAccessoryView extraWarrantyView;

  /**
   * Nested binding built from the view found under layRecommendations, stored in place of that
   * view.
   */
  @NonNull
  public final ItemRecommendationsListBinding layRecommendations;

  private FragmentAccessoriesOverlayHorizontalBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cvEProtect, @NonNull MaterialCardView cvExtraWarranty,
      @NonNull ServiceAccessoryView eProtectView, @NonNull ServiceAccessoryView extraWarrantyView,
      @NonNull ItemRecommendationsListBinding layRecommendations) {
    this.rootView = rootView;
    this.cvEProtect = cvEProtect;
    this.cvExtraWarranty = cvExtraWarranty;
    this.eProtectView = eProtectView;
    this.extraWarrantyView = extraWarrantyView;
    this.layRecommendations = layRecommendations;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoriesOverlayHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoriesOverlayHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so the inflater returns the NestedScrollView root that
    // bind casts; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessories_overlay_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoriesOverlayHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields; a null result breaks to the error path with id
    // set to the absent view's ID.
    missingId: {
      id = R.id.cvEProtect;
      MaterialCardView cvEProtect = (MaterialCardView) rootView.findViewById(id);
      if (cvEProtect == null) {
        break missingId;
      }

      id = R.id.cvExtraWarranty;
      MaterialCardView cvExtraWarranty = (MaterialCardView) rootView.findViewById(id);
      if (cvExtraWarranty == null) {
        break missingId;
      }

      id = R.id.eProtectView;
      ServiceAccessoryView eProtectView = (ServiceAccessoryView) rootView.findViewById(id);
      if (eProtectView == null) {
        break missingId;
      }

      id = R.id.extraWarrantyView;
      ServiceAccessoryView extraWarrantyView = (ServiceAccessoryView) rootView.findViewById(id);
      if (extraWarrantyView == null) {
        break missingId;
      }

      // This one ID is taken from the other package's R class while the rest use this package's R;
      // the view must still be found under rootView.
      id = hu.emag.android.R.id.layRecommendations;
      View layRecommendations = rootView.findViewById(id);
      if (layRecommendations == null) {
        break missingId;
      }
      ItemRecommendationsListBinding binding_layRecommendations = ItemRecommendationsListBinding.bind(layRecommendations);

      // The cards and ServiceAccessoryViews are stored as found; the root cast to NestedScrollView
      // throws ClassCastException if the layout's root has another type.
      return new FragmentAccessoriesOverlayHorizontalBinding((NestedScrollView) rootView,
          cvEProtect, cvExtraWarranty, eProtectView, extraWarrantyView, binding_layRecommendations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
