/*
 * Holds the views of the item_filter_price_range layout: a CardView root wrapping a
 * ConstraintLayout container, the two edit texts etMinPrice and etMaxPrice, a radio button and a
 * Material RangeSlider. inflate builds the tree and delegates to bind, which resolves each of the
 * five children by id and throws a NullPointerException naming the first missing one. The
 * constructor is private and only bind calls it, so every instance holds non-null references to
 * all five views.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import ro.calmero.android.R;

public final class ItemFilterPriceRangeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatEditText etMaxPrice;

  @NonNull
  public final AppCompatEditText etMinPrice;

  @NonNull
  public final AppCompatRadioButton rbFilterSelection;

  @NonNull
  public final RangeSlider sbPriceValues;

  private ItemFilterPriceRangeBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatEditText etMaxPrice,
      @NonNull AppCompatEditText etMinPrice, @NonNull AppCompatRadioButton rbFilterSelection,
      @NonNull RangeSlider sbPriceValues) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
    this.rbFilterSelection = rbFilterSelection;
    this.sbPriceValues = sbPriceValues;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterPriceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterPriceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_price_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterPriceRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in alphabetical id order, starting with clContainer; if both
      // clContainer and etMinPrice were absent, only clContainer would be reported, because the
      // block exits at the first failure.
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.etMaxPrice;
      AppCompatEditText etMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.etMinPrice;
      AppCompatEditText etMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (etMinPrice == null) {
        break missingId;
      }

      id = R.id.rbFilterSelection;
      AppCompatRadioButton rbFilterSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbFilterSelection == null) {
        break missingId;
      }

      id = R.id.sbPriceValues;
      RangeSlider sbPriceValues = ViewBindings.findChildViewById(rootView, id);
      if (sbPriceValues == null) {
        break missingId;
      }

      return new ItemFilterPriceRangeBinding((CardView) rootView, clContainer, etMaxPrice,
          etMinPrice, rbFilterSelection, sbPriceValues);
    }
    // With etMaxPrice missing, for example, id still equals R.id.etMaxPrice, and the exception
    // reads "Missing required view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
