/*
 * Binds the product listing header into a caller-supplied parent rather than under a root of its
 * own: two image buttons, four text views for filter and sort labels and values, and three
 * dividers. inflate adds the layout's views to the parent and then binds the parent itself, so the
 * binding's root is that parent. bind checks the nine children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class IncludeProductListingHeaderBinding implements ViewBinding {
  /**
   * Typed as plain View, and bind does not cast it, because the root is whatever container the
   * header was inflated into or bound from.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton ibListingChangeViewType;

  @NonNull
  public final ImageButton ibListingCompare;

  @NonNull
  public final FontTextView tvListingFilterLabel;

  @NonNull
  public final FontTextView tvListingFilterProductsNumber;

  @NonNull
  public final FontTextView tvListingSortLabel;

  @NonNull
  public final FontTextView tvListingSortType;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  private IncludeProductListingHeaderBinding(@NonNull View rootView,
      @NonNull ImageButton ibListingChangeViewType, @NonNull ImageButton ibListingCompare,
      @NonNull FontTextView tvListingFilterLabel,
      @NonNull FontTextView tvListingFilterProductsNumber, @NonNull FontTextView tvListingSortLabel,
      @NonNull FontTextView tvListingSortType, @NonNull View vDivider1, @NonNull View vDivider2,
      @NonNull View vDivider3) {
    this.rootView = rootView;
    this.ibListingChangeViewType = ibListingChangeViewType;
    this.ibListingCompare = ibListingCompare;
    this.tvListingFilterLabel = tvListingFilterLabel;
    this.tvListingFilterProductsNumber = tvListingFilterProductsNumber;
    this.tvListingSortLabel = tvListingSortLabel;
    this.tvListingSortType = tvListingSortType;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductListingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at runtime, so this check fails fast with the message "parent";
    // the layout's views have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to that root as
    // it goes, so no separate addView is needed.
    inflater.inflate(R.layout.include_product_listing_header, parent);
    // Binding the parent means each findViewById searches its whole subtree. If the parent already
    // held views with these ids, those could be matched instead of the new ones.
    return bind(parent);
  }

  @NonNull
  public static IncludeProductListingHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null leaves id on that view and jumps past the return
    // to the throw.
    missingId: {
      id = hu.emag.android.R.id.ibListingChangeViewType;
      ImageButton ibListingChangeViewType = rootView.findViewById(id);
      if (ibListingChangeViewType == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.ibListingCompare;
      ImageButton ibListingCompare = rootView.findViewById(id);
      if (ibListingCompare == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvListingFilterLabel;
      FontTextView tvListingFilterLabel = rootView.findViewById(id);
      if (tvListingFilterLabel == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvListingFilterProductsNumber;
      FontTextView tvListingFilterProductsNumber = rootView.findViewById(id);
      if (tvListingFilterProductsNumber == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvListingSortLabel;
      FontTextView tvListingSortLabel = rootView.findViewById(id);
      if (tvListingSortLabel == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvListingSortType;
      FontTextView tvListingSortType = rootView.findViewById(id);
      if (tvListingSortType == null) {
        break missingId;
      }

      // The three dividers are looked up as plain Views, so any view class in the layout satisfies
      // these checks.
      id = R.id.vDivider1;
      View vDivider1 = rootView.findViewById(id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.vDivider2;
      View vDivider2 = rootView.findViewById(id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.vDivider3;
      View vDivider3 = rootView.findViewById(id);
      if (vDivider3 == null) {
        break missingId;
      }

      return new IncludeProductListingHeaderBinding(rootView, ibListingChangeViewType,
          ibListingCompare, tvListingFilterLabel, tvListingFilterProductsNumber, tvListingSortLabel,
          tvListingSortType, vDivider1, vDivider2, vDivider3);
    }
    // For example, if only vDivider3 is absent, all eight earlier lookups succeed and the message
    // names vDivider3's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
