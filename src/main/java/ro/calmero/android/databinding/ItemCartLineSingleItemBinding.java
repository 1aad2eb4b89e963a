/*
 * Exposes the views of the item_cart_line_single_item row under a ConstraintLayout root: an
 * options image button, the product image, a ViewMetroLabel, and product and vendor name texts.
 * Both inflate overloads end in bind, which checks the five children by id in order. bind either
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._metro.ViewMetroLabel;

public final class ItemCartLineSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibOptions;

  @NonNull
  public final AppCompatImageView ivProductImage;

  /**
   * Named with a tv prefix but typed as ViewMetroLabel. bind assigns the looked-up view to this
   * type, so the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final ViewMetroLabel tvMetroMultiplier;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvVendorName;

  private ItemCartLineSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibOptions, @NonNull AppCompatImageView ivProductImage,
      @NonNull ViewMetroLabel tvMetroMultiplier, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvVendorName) {
    this.rootView = rootView;
    this.ibOptions = ibOptions;
    this.ivProductImage = ivProductImage;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvProductName = tvProductName;
    this.tvVendorName = tvVendorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartLineSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch never runs on
    // this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartLineSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here when attachToParent is false; only the addView call below needs it.
    View root = inflater.inflate(R.layout.item_cart_line_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartLineSingleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ibOptions;
      AppCompatImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      AppCompatImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tvMetroMultiplier;
      ViewMetroLabel tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvVendorName;
      AppCompatTextView tvVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorName == null) {
        break missingId;
      }

      // All five references come from the same rootView passed in, and the cast requires that root
      // to be a ConstraintLayout or a subclass.
      return new ItemCartLineSingleItemBinding((ConstraintLayout) rootView, ibOptions,
          ivProductImage, tvMetroMultiplier, tvProductName, tvVendorName);
    }
    // Names only the first missing id. For example, an absent tvProductName yields its full
    // resource name even if tvVendorName is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
