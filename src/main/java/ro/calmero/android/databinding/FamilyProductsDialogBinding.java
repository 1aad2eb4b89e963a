/*
 * Binds the family_products_dialog layout, whose FrameLayout root holds seven required children
 * that bind finds by id and stores in public final fields. Either inflate overload inflates the
 * layout and passes its root to bind. bind checks the ids in declaration order and throws with the
 * name of the first absent one; otherwise it builds the object. Callers reach the views through
 * these fields and getRoot.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;

public final class FamilyProductsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FontButton btnApply;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Stored exactly as found; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvFamilyProducts;

  @NonNull
  public final FontTextView tvExtraInfo;

  @NonNull
  public final FontTextView txtTitle;

  private FamilyProductsDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottom,
      @NonNull FontButton btnApply, @NonNull ImageView imgClose, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rcvFamilyProducts, @NonNull FontTextView tvExtraInfo,
      @NonNull FontTextView txtTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnApply = btnApply;
    this.imgClose = imgClose;
    this.layoutTitle = layoutTitle;
    this.rcvFamilyProducts = rcvFamilyProducts;
    this.tvExtraInfo = tvExtraInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyProductsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyProductsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params. Attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.family_products_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyProductsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom;
      // Lookup order matches field order: bottom is tried first, so a layout missing both bottom
      // and txt_title reports bottom.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      FontButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rcv_family_products;
      RecyclerView rcvFamilyProducts = ViewBindings.findChildViewById(rootView, id);
      if (rcvFamilyProducts == null) {
        break missingId;
      }

      id = R.id.tv_extra_info;
      FontTextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      FontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FamilyProductsDialogBinding((FrameLayout) rootView, bottom, btnApply, imgClose,
          layoutTitle, rcvFamilyProducts, tvExtraInfo, txtTitle);
    }
    // id is the last value assigned before the break, that is, the first absent view;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
