/*
 * Binds the item_gift_selection_bundle layout, a LinearLayout that holds a ViewProductGiftBundle
 * and a RadioButton. Both inflate overloads build the tree and hand its root to bind. bind finds
 * the two children by id, in order, and either returns the binding or throws with the first id it
 * could not find.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftBundle;

public final class ItemGiftSelectionBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewProductGiftBundle customGiftBundleItems;

  @NonNull
  public final RadioButton rbGiftBundleSelection;

  private ItemGiftSelectionBundleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewProductGiftBundle customGiftBundleItems,
      @NonNull RadioButton rbGiftBundleSelection) {
    this.rootView = rootView;
    this.customGiftBundleItems = customGiftBundleItems;
    this.rbGiftBundleSelection = rbGiftBundleSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftSelectionBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root are not turned into layout parameters until
    // the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftSelectionBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here and the attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_selection_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftSelectionBundleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The bundle view is looked up first, so if both children are missing the error names
      // customGiftBundleItems.
      id = R.id.customGiftBundleItems;
      ViewProductGiftBundle customGiftBundleItems = ViewBindings.findChildViewById(rootView, id);
      if (customGiftBundleItems == null) {
        break missingId;
      }

      id = R.id.rbGiftBundleSelection;
      RadioButton rbGiftBundleSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbGiftBundleSelection == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemGiftSelectionBundleBinding((LinearLayout) rootView, customGiftBundleItems,
          rbGiftBundleSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
