/*
 * Binds the item_cart_vendor_header_new layout, a RelativeLayout root holding two text views,
 * through the same inflate-then-bind path. bind finds both views by id or throws, and only then
 * calls the private constructor.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCartVendorHeaderNewBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which must be a RelativeLayout for the cast on return to
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvItemVendorTitle;

  @NonNull
  public final AppCompatTextView tvMktNotification;

  private ItemCartVendorHeaderNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvItemVendorTitle,
      @NonNull AppCompatTextView tvMktNotification) {
    this.rootView = rootView;
    this.tvItemVendorTitle = tvItemVendorTitle;
    this.tvMktNotification = tvMktNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartVendorHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a non-null parent is required. The view is added before bind runs,
   * so it stays in parent even if bind then throws.
   */
  @NonNull
  public static ItemCartVendorHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_vendor_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartVendorHeaderNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // tvItemVendorTitle is checked first, so if both views are missing, the message names only
    // that one.
    missingId: {
      id = R.id.tvItemVendorTitle;
      AppCompatTextView tvItemVendorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVendorTitle == null) {
        break missingId;
      }

      id = R.id.tvMktNotification;
      AppCompatTextView tvMktNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvMktNotification == null) {
        break missingId;
      }

      return new ItemCartVendorHeaderNewBinding((RelativeLayout) rootView, tvItemVendorTitle,
          tvMktNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
