/*
 * Binds the add_product_popup card: a CardView root holding a LinearLayout and three FontTextView
 * actions for cart, favourites and history deletion. Inflation and binding follow the shared
 * pattern, with bind collecting the children in order and throwing a NullPointerException that
 * names the first missing ID.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class AddProductPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView btnAddToCart;

  @NonNull
  public final FontTextView btnAddToFavourite;

  @NonNull
  public final FontTextView btnDeleteFromHistory;

  /**
   * Not a child: bind assigns the cast root here, so this field and getRoot return the same
   * CardView.
   */
  @NonNull
  public final CardView cardItemFavorite;

  @NonNull
  public final LinearLayout main;

  private AddProductPopupBinding(@NonNull CardView rootView, @NonNull FontTextView btnAddToCart,
      @NonNull FontTextView btnAddToFavourite, @NonNull FontTextView btnDeleteFromHistory,
      @NonNull CardView cardItemFavorite, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnAddToFavourite = btnAddToFavourite;
    this.btnDeleteFromHistory = btnDeleteFromHistory;
    this.cardItemFavorite = cardItemFavorite;
    this.main = main;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only when asked; a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.add_product_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_to_cart;
      FontTextView btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_add_to_favourite;
      FontTextView btnAddToFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFavourite == null) {
        break missingId;
      }

      id = R.id.btn_delete_from_history;
      FontTextView btnDeleteFromHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFromHistory == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself; id is left at the previous button's
      // value, which does not matter since no break can occur here. A root that is not a CardView
      // throws ClassCastException at this cast, before main is looked up.
      CardView cardItemFavorite = (CardView) rootView;

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      return new AddProductPopupBinding((CardView) rootView, btnAddToCart, btnAddToFavourite,
          btnDeleteFromHistory, cardItemFavorite, main);
    }
    // Reached only through a break, when id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
