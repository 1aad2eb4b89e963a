/*
 * Wraps item_microsite_sections_banner, a CardView holding the image view customIvBanner. The
 * inflate overloads funnel into one that inflates without attaching, adds the root to the parent
 * when asked and calls bind. bind finds the image and builds the binding, or throws naming the
 * missing id.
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

public final class ItemMicrositeSectionsBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found beneath the root by id in bind; never null in a built instance, since bind throws
   * instead of passing a missing view.
   */
  @NonNull
  public final AppCompatImageView customIvBanner;

  private ItemMicrositeSectionsBannerBinding(@NonNull CardView rootView,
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
  public static ItemMicrositeSectionsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrositeSectionsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the addView call below is the only way the view joins the parent; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_microsite_sections_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicrositeSectionsBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.customIvBanner;
      // findChildViewById returns null when no descendant of the root has this id, which triggers
      // the break.
      AppCompatImageView customIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (customIvBanner == null) {
        break missingId;
      }

      return new ItemMicrositeSectionsBannerBinding((CardView) rootView, customIvBanner);
    }
    // Reached only through the break, when id still holds R.id.customIvBanner, so the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
