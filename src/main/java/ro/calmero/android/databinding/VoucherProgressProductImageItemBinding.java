/*
 * Binds the voucher_progress_product_image_item layout, rooted in a MaterialCardView, to typed
 * references for an image button, a text view and an image view. Both inflate overloads produce
 * the view tree and send it to bind. bind finds imageCheckmark, imagePosition and productImage in
 * that order and throws on the first absent one, naming its resource.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ro.calmero.android.R;

public final class VoucherProgressProductImageItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton imageCheckmark;

  @NonNull
  public final AppCompatTextView imagePosition;

  @NonNull
  public final AppCompatImageView productImage;

  private VoucherProgressProductImageItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton imageCheckmark, @NonNull AppCompatTextView imagePosition,
      @NonNull AppCompatImageView productImage) {
    this.rootView = rootView;
    this.imageCheckmark = imageCheckmark;
    this.imagePosition = imagePosition;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherProgressProductImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherProgressProductImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, lends layout parameters only; attachment is done by addView below, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.voucher_progress_product_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherProgressProductImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing: imageCheckmark is
      // checked before imagePosition, and imagePosition before productImage.
      id = R.id.imageCheckmark;
      // The generic lookup casts to the declared type at assignment, so a view of another class at
      // this id throws ClassCastException rather than taking the missingId exit.
      AppCompatImageButton imageCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckmark == null) {
        break missingId;
      }

      id = R.id.imagePosition;
      AppCompatTextView imagePosition = ViewBindings.findChildViewById(rootView, id);
      if (imagePosition == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new VoucherProgressProductImageItemBinding((MaterialCardView) rootView, imageCheckmark,
          imagePosition, productImage);
    }
    // The id from the failing step is converted to its resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
