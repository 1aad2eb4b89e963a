/*
 * Binds the single count text view of a layout that is inflated into a caller's parent, with the
 * parent kept as the binding root. bind fails with a NullPointerException naming tvCount if that
 * view is absent.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductListingFamilyColorSpritesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvCount;

  private IncludeProductListingFamilyColorSpritesBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductListingFamilyColorSpritesBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // An explicit null check is needed because @NonNull is not enforced at run time; the parent is
    // required both to receive the views and as the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_product_listing_family_color_sprites, parent);
    return IncludeProductListingFamilyColorSpritesBinding.bind(parent);
  }

  @NonNull
  public static IncludeProductListingFamilyColorSpritesBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, R.id.tvCount is the only id that can reach the error path.
    missingId: {
      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new IncludeProductListingFamilyColorSpritesBinding(rootView, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
