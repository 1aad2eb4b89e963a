/*
 * Binds the image and three texts of include_product_resealed_voucher. Its inflate places the
 * layout's views directly into a required parent and binds that parent, so getRoot returns the
 * caller's container rather than a view made from the layout. bind can also be called on an
 * existing container that already holds these children.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class IncludeProductResealedVoucherBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in; after a direct bind it is whatever view the caller
   * supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvVoucherButton;

  @NonNull
  public final AppCompatTextView tvVoucherExpiration;

  /**
   * Only bind constructs instances, and only once all four children are found.
   */
  private IncludeProductResealedVoucherBinding(@NonNull View rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvVoucherButton, @NonNull AppCompatTextView tvVoucherExpiration) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.tvVoucherButton = tvVoucherButton;
    this.tvVoucherExpiration = tvVoucherExpiration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductResealedVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here because the layout's views have no root of their own to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This form attaches the inflated views to parent, so the following bind must search parent.
    inflater.inflate(R.layout.include_product_resealed_voucher, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeProductResealedVoucherBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // id changes before each lookup, so the thrown message names the first missing child in the
    // order image, title, tvVoucherButton, tvVoucherExpiration.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvVoucherButton;
      AppCompatTextView tvVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherButton == null) {
        break missingId;
      }

      id = R.id.tvVoucherExpiration;
      AppCompatTextView tvVoucherExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherExpiration == null) {
        break missingId;
      }

      return new IncludeProductResealedVoucherBinding(rootView, image, title, tvVoucherButton,
          tvVoucherExpiration);
    }
    // Example: if image exists but title does not, the break leaves id at R.id.title, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
