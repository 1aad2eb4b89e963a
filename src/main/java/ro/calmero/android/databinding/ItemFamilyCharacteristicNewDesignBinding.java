/*
 * Binds item_family_characteristic_new_design to a ConstraintLayout root and five children: a
 * LinearLayout, three text views and a plain View. inflate builds the view tree and passes its
 * root to bind. bind requires every child and either returns a holder of final fields or throws a
 * NullPointerException naming the first missing id.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class ItemFamilyCharacteristicNewDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPrices;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPricePerUnit;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final View viewOutOfStockLine;

  private ItemFamilyCharacteristicNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPrices, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPricePerUnit, @NonNull AppCompatTextView tvQuantity,
      @NonNull View viewOutOfStockLine) {
    this.rootView = rootView;
    this.llPrices = llPrices;
    this.tvPrice = tvPrice;
    this.tvPricePerUnit = tvPricePerUnit;
    this.tvQuantity = tvQuantity;
    this.viewOutOfStockLine = viewOutOfStockLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyCharacteristicNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyCharacteristicNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The explicit addView afterwards keeps
    // the returned root equal to the inflated view, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_characteristic_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyCharacteristicNewDesignBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.llPrices;
      // findChildViewById returns null rather than throwing when nothing matches. That is what
      // lets each miss turn into a break out of the block.
      LinearLayout llPrices = ViewBindings.findChildViewById(rootView, id);
      if (llPrices == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPricePerUnit;
      AppCompatTextView tvPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerUnit == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      AppCompatTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // This is the last lookup. If only viewOutOfStockLine is absent, the four earlier views are
      // found and discarded, and the error names id/viewOutOfStockLine.
      id = R.id.viewOutOfStockLine;
      View viewOutOfStockLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOutOfStockLine == null) {
        break missingId;
      }

      return new ItemFamilyCharacteristicNewDesignBinding((ConstraintLayout) rootView, llPrices,
          tvPrice, tvPricePerUnit, tvQuantity, viewOutOfStockLine);
    }
    // Missing views surface as NullPointerException rather than a checked exception, so a caller
    // that wants to handle them must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
