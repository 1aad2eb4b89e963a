/*
 * Binds the item_tgt_product layout, a ConstraintLayout root with a ShapeableImageView and two
 * text views for a label and a product name. Callers use either inflate overload, both of which
 * pass the inflated tree to bind, or call bind on an existing tree. bind finds the three children
 * by id in a fixed order, throws naming the first absent one, and only then casts the root.
 * getRoot returns the ConstraintLayout.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ro.calmero.android.R;

public final class ItemTgtProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivProductImage;

  @NonNull
  public final AppCompatTextView tvLabelProduct;

  @NonNull
  public final AppCompatTextView tvProductName;

  private ItemTgtProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivProductImage, @NonNull AppCompatTextView tvLabelProduct,
      @NonNull AppCompatTextView tvProductName) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.tvLabelProduct = tvLabelProduct;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTgtProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTgtProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so the view is returned unattached; parent still
    // shapes its layout params, and the explicit addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tgt_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTgtProductBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // Lookups assign id before each search, so a break reports the first gap in the order
    // ivProductImage, tvLabelProduct, tvProductName.
    missingId: {
      id = R.id.ivProductImage;
      ShapeableImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.tvLabelProduct;
      AppCompatTextView tvLabelProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelProduct == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once every child is found, so a root of another
      // type throws ClassCastException rather than the missing-view exception.
      return new ItemTgtProductBinding((ConstraintLayout) rootView, ivProductImage, tvLabelProduct,
          tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the numeric id into its package:type/name string for a readable
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
