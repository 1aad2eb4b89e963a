/*
 * Holds typed references to the views of the item_cart_total_footer_new layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing view to bind, and both paths end in bind. bind looks up all 24 child views by
 * id and only then passes them to the private constructor. A missing view stops the lookup and
 * throws, so an instance exists only when every field refers to a view that was found. All fields
 * are final and set once, and the class keeps no other state.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemCartTotalFooterNewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast rather than looked up, so it is not among the 24 ids checked;
   * getRoot returns it as the top of the bound hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five Barrier fields are ConstraintLayout helpers: a Barrier draws nothing and sits at the
   * outermost edge of the views it references.
   */
  @NonNull
  public final Barrier barrierOrderTotal;

  @NonNull
  public final Barrier barrierPointsDiscount;

  @NonNull
  public final Barrier barrierRecycleWarrantyDiscount;

  @NonNull
  public final Barrier barrierTotalProducts;

  @NonNull
  public final Barrier barrierVoucherDiscount;

  /**
   * The four Group fields are ConstraintLayout helpers: a visibility set on a Group is applied to
   * every view it references, so one call shows or hides all of them together.
   */
  @NonNull
  public final Group groupDeliveryTax;

  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final Group groupPointsDiscount;

  @NonNull
  public final Group groupRecycleWarranty;

  @NonNull
  public final ImageView ivSummaryDeliveryGeniusIcon;

  /**
   * The text views mostly come in label/value pairs per summary row; tvSummaryHeader and
   * tvSummaryOldDeliveryValue have no partner.
   */
  @NonNull
  public final AppCompatTextView tvOrderTotalLabel;

  @NonNull
  public final AppCompatTextView tvOrderTotalValue;

  @NonNull
  public final AppCompatTextView tvSummaryDeliveryLabel;

  @NonNull
  public final AppCompatTextView tvSummaryDeliveryValue;

  @NonNull
  public final AppCompatTextView tvSummaryHeader;

  @NonNull
  public final AppCompatTextView tvSummaryOldDeliveryValue;

  @NonNull
  public final AppCompatTextView tvSummaryPointsDiscountLabel;

  @NonNull
  public final AppCompatTextView tvSummaryPointsDiscountValue;

  @NonNull
  public final AppCompatTextView tvSummaryRecycleWarrantyLabel;

  @NonNull
  public final AppCompatTextView tvSummaryRecycleWarrantyValue;

  @NonNull
  public final AppCompatTextView tvSummaryTotalProductLabel;

  @NonNull
  public final AppCompatTextView tvSummaryTotalProductValue;

  @NonNull
  public final AppCompatTextView tvSummaryVoucherDiscountLabel;

  @NonNull
  public final AppCompatTextView tvSummaryVoucherDiscountValue;

  /**
   * Private, so instances come only from bind after every argument has been found non-null; the
   * references are stored without further checks.
   */
  private ItemCartTotalFooterNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierOrderTotal, @NonNull Barrier barrierPointsDiscount,
      @NonNull Barrier barrierRecycleWarrantyDiscount, @NonNull Barrier barrierTotalProducts,
      @NonNull Barrier barrierVoucherDiscount, @NonNull Group groupDeliveryTax,
      @NonNull Group groupDiscount, @NonNull Group groupPointsDiscount,
      @NonNull Group groupRecycleWarranty, @NonNull ImageView ivSummaryDeliveryGeniusIcon,
      @NonNull AppCompatTextView tvOrderTotalLabel, @NonNull AppCompatTextView tvOrderTotalValue,
      @NonNull AppCompatTextView tvSummaryDeliveryLabel,
      @NonNull AppCompatTextView tvSummaryDeliveryValue, @NonNull AppCompatTextView tvSummaryHeader,
      @NonNull AppCompatTextView tvSummaryOldDeliveryValue,
      @NonNull AppCompatTextView tvSummaryPointsDiscountLabel,
      @NonNull AppCompatTextView tvSummaryPointsDiscountValue,
      @NonNull AppCompatTextView tvSummaryRecycleWarrantyLabel,
      @NonNull AppCompatTextView tvSummaryRecycleWarrantyValue,
      @NonNull AppCompatTextView tvSummaryTotalProductLabel,
      @NonNull AppCompatTextView tvSummaryTotalProductValue,
      @NonNull AppCompatTextView tvSummaryVoucherDiscountLabel,
      @NonNull AppCompatTextView tvSummaryVoucherDiscountValue) {
    this.rootView = rootView;
    this.barrierOrderTotal = barrierOrderTotal;
    this.barrierPointsDiscount = barrierPointsDiscount;
    this.barrierRecycleWarrantyDiscount = barrierRecycleWarrantyDiscount;
    this.barrierTotalProducts = barrierTotalProducts;
    this.barrierVoucherDiscount = barrierVoucherDiscount;
    this.groupDeliveryTax = groupDeliveryTax;
    this.groupDiscount = groupDiscount;
    this.groupPointsDiscount = groupPointsDiscount;
    this.groupRecycleWarranty = groupRecycleWarranty;
    this.ivSummaryDeliveryGeniusIcon = ivSummaryDeliveryGeniusIcon;
    this.tvOrderTotalLabel = tvOrderTotalLabel;
    this.tvOrderTotalValue = tvOrderTotalValue;
    this.tvSummaryDeliveryLabel = tvSummaryDeliveryLabel;
    this.tvSummaryDeliveryValue = tvSummaryDeliveryValue;
    this.tvSummaryHeader = tvSummaryHeader;
    this.tvSummaryOldDeliveryValue = tvSummaryOldDeliveryValue;
    this.tvSummaryPointsDiscountLabel = tvSummaryPointsDiscountLabel;
    this.tvSummaryPointsDiscountValue = tvSummaryPointsDiscountValue;
    this.tvSummaryRecycleWarrantyLabel = tvSummaryRecycleWarrantyLabel;
    this.tvSummaryRecycleWarrantyValue = tvSummaryRecycleWarrantyValue;
    this.tvSummaryTotalProductLabel = tvSummaryTotalProductLabel;
    this.tvSummaryTotalProductValue = tvSummaryTotalProductValue;
    this.tvSummaryVoucherDiscountLabel = tvSummaryVoucherDiscountLabel;
    this.tvSummaryVoucherDiscountValue = tvSummaryVoucherDiscountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes from the XML
   * are not resolved against any parent, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ItemCartTotalFooterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can build layout params for the root, while
   * attachToRoot stays false; the view is added to parent here instead, and only when
   * attachToParent is true. If attachToParent is true, parent must be non-null, because
   * parent.addView would otherwise throw NullPointerException.
   */
  @NonNull
  public static ItemCartTotalFooterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_total_footer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation reuses bind, so a layout missing any id fails here the same way as a direct bind
    // call. If attachToParent was true, the root is already inside parent when that exception is
    // thrown.
    return bind(root);
  }

  /**
   * Looks up views in a fixed order: five barriers, four groups, the image, then fourteen text
   * views. Example: if tvSummaryHeader is absent, the first fourteen lookups succeed and the
   * fifteenth returns null. id is left as R.id.tvSummaryHeader, and the nine later lookups are
   * skipped. rootView must be a ConstraintLayout, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static ItemCartTotalFooterNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // The return sits inside the labeled block, so the code after the block runs only through a
    // break, with id still holding the view that failed.
    missingId: {
      id = R.id.barrierOrderTotal;
      // findChildViewById searches the views below rootView and returns null instead of throwing.
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id would fail with ClassCastException.
      Barrier barrierOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (barrierOrderTotal == null) {
        break missingId;
      }

      id = R.id.barrierPointsDiscount;
      Barrier barrierPointsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (barrierPointsDiscount == null) {
        break missingId;
      }

      id = R.id.barrierRecycleWarrantyDiscount;
      Barrier barrierRecycleWarrantyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (barrierRecycleWarrantyDiscount == null) {
        break missingId;
      }

      id = R.id.barrierTotalProducts;
      Barrier barrierTotalProducts = ViewBindings.findChildViewById(rootView, id);
      if (barrierTotalProducts == null) {
        break missingId;
      }

      id = R.id.barrierVoucherDiscount;
      Barrier barrierVoucherDiscount = ViewBindings.findChildViewById(rootView, id);
      if (barrierVoucherDiscount == null) {
        break missingId;
      }

      id = R.id.groupDeliveryTax;
      Group groupDeliveryTax = ViewBindings.findChildViewById(rootView, id);
      if (groupDeliveryTax == null) {
        break missingId;
      }

      id = R.id.groupDiscount;
      Group groupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.groupPointsDiscount;
      Group groupPointsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupPointsDiscount == null) {
        break missingId;
      }

      id = R.id.groupRecycleWarranty;
      Group groupRecycleWarranty = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycleWarranty == null) {
        break missingId;
      }

      id = R.id.ivSummaryDeliveryGeniusIcon;
      ImageView ivSummaryDeliveryGeniusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryDeliveryGeniusIcon == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalLabel;
      AppCompatTextView tvOrderTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalValue;
      AppCompatTextView tvOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalValue == null) {
        break missingId;
      }

      id = R.id.tvSummaryDeliveryLabel;
      AppCompatTextView tvSummaryDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tvSummaryDeliveryValue;
      AppCompatTextView tvSummaryDeliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDeliveryValue == null) {
        break missingId;
      }

      id = R.id.tvSummaryHeader;
      AppCompatTextView tvSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryHeader == null) {
        break missingId;
      }

      id = R.id.tvSummaryOldDeliveryValue;
      AppCompatTextView tvSummaryOldDeliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryOldDeliveryValue == null) {
        break missingId;
      }

      id = R.id.tvSummaryPointsDiscountLabel;
      AppCompatTextView tvSummaryPointsDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryPointsDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvSummaryPointsDiscountValue;
      AppCompatTextView tvSummaryPointsDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryPointsDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvSummaryRecycleWarrantyLabel;
      AppCompatTextView tvSummaryRecycleWarrantyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryRecycleWarrantyLabel == null) {
        break missingId;
      }

      id = R.id.tvSummaryRecycleWarrantyValue;
      AppCompatTextView tvSummaryRecycleWarrantyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryRecycleWarrantyValue == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotalProductLabel;
      AppCompatTextView tvSummaryTotalProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalProductLabel == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotalProductValue;
      AppCompatTextView tvSummaryTotalProductValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotalProductValue == null) {
        break missingId;
      }

      id = R.id.tvSummaryVoucherDiscountLabel;
      AppCompatTextView tvSummaryVoucherDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryVoucherDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvSummaryVoucherDiscountValue;
      AppCompatTextView tvSummaryVoucherDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryVoucherDiscountValue == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned non-null.
      return new ItemCartTotalFooterNewBinding((ConstraintLayout) rootView, barrierOrderTotal,
          barrierPointsDiscount, barrierRecycleWarrantyDiscount, barrierTotalProducts,
          barrierVoucherDiscount, groupDeliveryTax, groupDiscount, groupPointsDiscount,
          groupRecycleWarranty, ivSummaryDeliveryGeniusIcon, tvOrderTotalLabel, tvOrderTotalValue,
          tvSummaryDeliveryLabel, tvSummaryDeliveryValue, tvSummaryHeader,
          tvSummaryOldDeliveryValue, tvSummaryPointsDiscountLabel, tvSummaryPointsDiscountValue,
          tvSummaryRecycleWarrantyLabel, tvSummaryRecycleWarrantyValue, tvSummaryTotalProductLabel,
          tvSummaryTotalProductValue, tvSummaryVoucherDiscountLabel, tvSummaryVoucherDiscountValue);
    }
    // getResourceName gives the full name in package:type/entry form, ending in id/tvSummaryHeader
    // for the example above. It throws Resources.NotFoundException if id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException; the message
    // carries the resource name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
