/*
 * Wraps item_microsite_sections_banner_full, whose root is a CardView and whose one bound child is
 * the image view customIvBanner. inflate produces the tree unattached, optionally adds it to the
 * parent, and delegates to bind. bind looks the image up by id and either constructs the binding
 * or throws a NullPointerException carrying the resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemMicrositeSectionsBannerFullBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Non-null in every built instance because bind refuses to construct one when the lookup fails.
   */
  @NonNull
  public final AppCompatImageView customIvBanner;

  private ItemMicrositeSectionsBannerFullBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView customIvBanner) {
    this.rootView = rootView;
    this.customIvBanner = customIvBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrositeSectionsBannerFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrositeSectionsBannerFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_microsite_sections_banner_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicrositeSectionsBannerFullBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.customIvBanner;
      // The lookup searches below the root; a view of another type under this id would throw
      // ClassCastException at this assignment.
      AppCompatImageView customIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (customIvBanner == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a differently typed root fails with
      // ClassCastException after the child lookup succeeds.
      return new ItemMicrositeSectionsBannerFullBinding((CardView) rootView, customIvBanner);
    }
    // id is still R.id.customIvBanner at this point, the only id checked, so the message names the
    // image view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
