/*
 * Binds the item_product_characteristics_item layout: a CardView root with a name text view and a
 * value text view. inflate creates the tree, attaches it only if asked, and calls bind. bind
 * resolves both children by ID and fails on the first one that is absent. The holder then offers
 * the two text views as fields, so callers can fill in one name and its value.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemProductCharacteristicsItemBinding implements ViewBinding {
  /**
   * Root CardView, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView tvName;

  @NonNull
  public final FontTextView tvValue;

  private ItemProductCharacteristicsItemBinding(@NonNull CardView rootView,
      @NonNull FontTextView tvName, @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCharacteristicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCharacteristicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the manual addView handles that. A null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_product_characteristics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCharacteristicsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // tvName is checked before tvValue. If both are missing, the message names tvName, and tvValue
    // is never searched.
    missingId: {
      id = R.id.tvName;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView. Any other root type throws
      // ClassCastException here.
      return new ItemProductCharacteristicsItemBinding((CardView) rootView, tvName, tvValue);
    }
    // The id variable still holds the ID whose lookup failed, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
