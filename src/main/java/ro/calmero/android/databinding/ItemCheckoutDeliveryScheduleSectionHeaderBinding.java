/*
 * Binds the item_checkout_delivery_schedule_section_header layout, a CardView root holding a logo
 * image, a header TextView and an included promo layout. Both inflate overloads end in bind, which
 * resolves the include first and wraps it in its own ViewDeliveryPromoBinding, then finds the two
 * remaining children. Any absent id makes bind throw a NullPointerException carrying that id's
 * resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCheckoutDeliveryScheduleSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested binding for the included promo layout rather than a bare View, so the include's
   * children are reached through its fields.
   */
  @NonNull
  public final ViewDeliveryPromoBinding includePromo;

  @NonNull
  public final AppCompatImageView ivDiscountLogo;

  @NonNull
  public final TextView tvItemCheckoutDeliveryScheduleSectionHeader;

  private ItemCheckoutDeliveryScheduleSectionHeaderBinding(@NonNull CardView rootView,
      @NonNull ViewDeliveryPromoBinding includePromo,
      @NonNull AppCompatImageView ivDiscountLogo,
      @NonNull TextView tvItemCheckoutDeliveryScheduleSectionHeader) {
    this.rootView = rootView;
    this.includePromo = includePromo;
    this.ivDiscountLogo = ivDiscountLogo;
    this.tvItemCheckoutDeliveryScheduleSectionHeader = tvItemCheckoutDeliveryScheduleSectionHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutDeliveryScheduleSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDeliveryScheduleSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkout_delivery_schedule_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDeliveryScheduleSectionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_promo;
      // The include is found as a plain View first; a null here exits before
      // ViewDeliveryPromoBinding.bind is reached, so the error names include_promo rather than
      // anything inside it.
      View includePromo = ViewBindings.findChildViewById(rootView, id);
      if (includePromo == null) {
        break missingId;
      }
      ViewDeliveryPromoBinding binding_includePromo = ViewDeliveryPromoBinding.bind(includePromo);

      id = R.id.ivDiscountLogo;
      AppCompatImageView ivDiscountLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountLogo == null) {
        break missingId;
      }

      // This id is spelled with underscores while the field is camel case, so search the layout by
      // the id shown here, not by the field name.
      id = R.id.tv_item_checkout_delivery_schedule_section_header;
      TextView tvItemCheckoutDeliveryScheduleSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCheckoutDeliveryScheduleSectionHeader == null) {
        break missingId;
      }

      return new ItemCheckoutDeliveryScheduleSectionHeaderBinding((CardView) rootView,
          binding_includePromo, ivDiscountLogo, tvItemCheckoutDeliveryScheduleSectionHeader);
    }
    // id still holds the last id tried, so the message names the first missing view, for example
    // ivDiscountLogo when the include was found but the logo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
