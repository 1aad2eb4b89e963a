/*
 * Binds the item_gift_selection_single layout: a LinearLayout root with a ViewProductGiftItem and
 * a RadioButton beneath it. Both inflate overloads end in bind. bind looks up the two children by
 * id and returns a binding that holds them, or throws naming the id of the first one it cannot
 * find.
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
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem;

public final class ItemGiftSelectionSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewProductGiftItem customGiftSingleItem;

  @NonNull
  public final RadioButton rbGiftSingleSelection;

  private ItemGiftSelectionSingleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewProductGiftItem customGiftSingleItem,
      @NonNull RadioButton rbGiftSingleSelection) {
    this.rootView = rootView;
    this.customGiftSingleItem = customGiftSingleItem;
    this.rbGiftSingleSelection = rbGiftSingleSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftSelectionSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a container, so the root's layout attributes are not
    // applied until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftSelectionSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that suit
    // parent; the addView below then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift_selection_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftSelectionSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.customGiftSingleItem;
      ViewProductGiftItem customGiftSingleItem = ViewBindings.findChildViewById(rootView, id);
      if (customGiftSingleItem == null) {
        break missingId;
      }

      // This point is reached only if customGiftSingleItem was found. id now tracks this lookup,
      // so a failure here reports rbGiftSingleSelection.
      id = R.id.rbGiftSingleSelection;
      RadioButton rbGiftSingleSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbGiftSingleSelection == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed; otherwise
      // ClassCastException is thrown.
      return new ItemGiftSelectionSingleBinding((LinearLayout) rootView, customGiftSingleItem,
          rbGiftSingleSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
