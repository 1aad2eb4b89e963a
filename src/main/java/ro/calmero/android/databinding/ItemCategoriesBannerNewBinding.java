/*
 * Binds the banner layout, a ConstraintLayout root with one TopCropImageView child, to typed
 * fields. Inflation goes through bind, which looks up that single child by id and throws a
 * NullPointerException naming it if it is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.TopCropImageView;

public final class ItemCategoriesBannerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child looked up by id; it must be a TopCropImageView in the layout.
   */
  @NonNull
  public final TopCropImageView customIvBanner;

  private ItemCategoriesBannerNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopCropImageView customIvBanner) {
    this.rootView = rootView;
    this.customIvBanner = customIvBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesBannerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent rather than the layout root,
    // so the view is inflated detached and attached separately below.
    View root = inflater.inflate(R.layout.item_categories_banner_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesBannerNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.customIvBanner;
      TopCropImageView customIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (customIvBanner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even though the child was found.
      return new ItemCategoriesBannerNewBinding((ConstraintLayout) rootView, customIvBanner);
    }
    // Only customIvBanner can be missing, so id here is always R.id.customIvBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
