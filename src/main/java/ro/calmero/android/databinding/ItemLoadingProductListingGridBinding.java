/*
 * Binds the item_loading_product_listing_grid layout: a CardView root with seven plain View
 * children, each found by id. inflate attaches the view to a parent only when asked and then calls
 * bind. bind looks up every child in a fixed order and returns a binding only if all are found.
 * Otherwise it throws a NullPointerException that names the first id that could not be found.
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

@SuppressWarnings({"TypeParameterUnusedInFormals", "unused"})
public final class ItemLoadingProductListingGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View view;

  @NonNull
  public final View view12;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  private ItemLoadingProductListingGridBinding(@NonNull final CardView rootView,
      @NonNull final View view, @NonNull final View view12, @NonNull final View view2,
      @NonNull final View view3, @NonNull final View view4, @NonNull final View view5,
      @NonNull final View view6) {
    this.rootView = rootView;
    this.view = view;
    this.view12 = view12;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingProductListingGridBinding inflate(@NonNull final LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingProductListingGridBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only to build layout parameters for the root; attaching is done by
    // addView below and needs a non-null parent when attachToParent is true.
    final View view = inflater.inflate(R.layout.item_loading_product_listing_grid, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemLoadingProductListingGridBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup leaves this labeled block and skips the constructor, landing on the shared
    // error path after it. Because id is assigned before each lookup, it holds exactly the id that
    // failed.
    missingId: {
      id = R.id.view;
      final View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Lookups run in the order view, view12, view2, view3, view4, view5, view6, so view12 is
      // checked before view2. If both view12 and view3 were absent, the message would name view12.
      id = R.id.view12;
      final View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view2;
      final View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      final View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      final View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      final View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      final View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // This line runs only once all seven children are found. The cast throws ClassCastException
      // if the root is not a CardView.
      return new ItemLoadingProductListingGridBinding((CardView) rootView, view, view12, view2,
          view3, view4, view5, view6);
    }
    // The missing id is turned into its package:type/entry resource name so the message is
    // readable rather than numeric.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
