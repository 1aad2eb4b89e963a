/*
 * Wraps one inflated family_product_dialog_layout tree and exposes each required child as a typed
 * public final field. Both inflate overloads end in bind, which looks up every view by id, throws
 * on the first one absent, and only then calls the private constructor, so a returned instance
 * never holds a null view. The root view is also stored as mainFamilyProductLayout, and getRoot
 * returns that same RelativeLayout.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FRadioButton;
import ro.calmero.android.views.FRegularTextView;

public final class FamilyProductDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FRadioButton chkSelection;

  @NonNull
  public final ImageView imgSelection;

  @NonNull
  public final RelativeLayout mainFamilyProductLayout;

  @NonNull
  public final RelativeLayout priceAndAvailabilityLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final FRegularTextView txtAvailability;

  @NonNull
  public final FRegularTextView txtNewPriceCurrency;

  @NonNull
  public final FRegularTextView txtNewPriceDec;

  @NonNull
  public final FRegularTextView txtNewPriceProd;

  @NonNull
  public final FRegularTextView txtPrefix;

  @NonNull
  public final FRegularTextView txtSelectionName;

  @NonNull
  public final FRegularTextView txtSuffix;

  private FamilyProductDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FRadioButton chkSelection, @NonNull ImageView imgSelection,
      @NonNull RelativeLayout mainFamilyProductLayout,
      @NonNull RelativeLayout priceAndAvailabilityLayout, @NonNull LinearLayout priceLayout,
      @NonNull FRegularTextView txtAvailability, @NonNull FRegularTextView txtNewPriceCurrency,
      @NonNull FRegularTextView txtNewPriceDec, @NonNull FRegularTextView txtNewPriceProd,
      @NonNull FRegularTextView txtPrefix, @NonNull FRegularTextView txtSelectionName,
      @NonNull FRegularTextView txtSuffix) {
    this.rootView = rootView;
    this.chkSelection = chkSelection;
    this.imgSelection = imgSelection;
    this.mainFamilyProductLayout = mainFamilyProductLayout;
    this.priceAndAvailabilityLayout = priceAndAvailabilityLayout;
    this.priceLayout = priceLayout;
    this.txtAvailability = txtAvailability;
    this.txtNewPriceCurrency = txtNewPriceCurrency;
    this.txtNewPriceDec = txtNewPriceDec;
    this.txtNewPriceProd = txtNewPriceProd;
    this.txtPrefix = txtPrefix;
    this.txtSelectionName = txtSelectionName;
    this.txtSuffix = txtSuffix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyProductDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyProductDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so bind always receives this layout's own root. A non-null
    // parent still supplies layout params, and because attaching is done by hand below, parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.family_product_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the addView, so if a view is missing the exception is thrown while the
    // root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FamilyProductDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chk_selection;
      // Checks run in field order and each lookup yields null when no view below rootView has the
      // id, so if both txt_prefix and txt_suffix were absent, id would hold R.id.txt_prefix when
      // the block is left.
      FRadioButton chkSelection = ViewBindings.findChildViewById(rootView, id);
      if (chkSelection == null) {
        break missingId;
      }

      id = R.id.img_selection;
      ImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout; it comes after the
      // first two lookups, so a missing chk_selection or img_selection is reported before a wrong
      // root type.
      RelativeLayout mainFamilyProductLayout = (RelativeLayout) rootView;

      id = R.id.priceAndAvailabilityLayout;
      RelativeLayout priceAndAvailabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceAndAvailabilityLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.txt_availability;
      FRegularTextView txtAvailability = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailability == null) {
        break missingId;
      }

      id = R.id.txt_new_price_currency;
      FRegularTextView txtNewPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPriceCurrency == null) {
        break missingId;
      }

      id = R.id.txt_new_price_dec;
      FRegularTextView txtNewPriceDec = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPriceDec == null) {
        break missingId;
      }

      id = R.id.txt_new_price_prod;
      FRegularTextView txtNewPriceProd = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPriceProd == null) {
        break missingId;
      }

      id = R.id.txt_prefix;
      FRegularTextView txtPrefix = ViewBindings.findChildViewById(rootView, id);
      if (txtPrefix == null) {
        break missingId;
      }

      id = R.id.txt_selection_name;
      FRegularTextView txtSelectionName = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectionName == null) {
        break missingId;
      }

      id = R.id.txt_suffix;
      FRegularTextView txtSuffix = ViewBindings.findChildViewById(rootView, id);
      if (txtSuffix == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new FamilyProductDialogLayoutBinding((RelativeLayout) rootView, chkSelection,
          imgSelection, mainFamilyProductLayout, priceAndAvailabilityLayout, priceLayout,
          txtAvailability, txtNewPriceCurrency, txtNewPriceDec, txtNewPriceProd, txtPrefix,
          txtSelectionName, txtSuffix);
    }
    // id keeps the value set just before the failing break; getResourceName turns it into the
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract instead of handing back a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
