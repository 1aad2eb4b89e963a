/*
 * Binds the item_loading_product_listing_regular layout: a CardView root with nine plain View
 * children, each found by id. Both inflate overloads create the tree and delegate to bind. bind
 * checks the children one by one and builds the binding only when every one is present. Otherwise
 * it reports the first id that is missing through a NullPointerException.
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
public final class ItemLoadingProductListingRegularBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view9;

  private ItemLoadingProductListingRegularBinding(@NonNull final CardView rootView,
      @NonNull final View view, @NonNull final View view1, @NonNull final View view10,
      @NonNull final View view11, @NonNull final View view13, @NonNull final View view14,
      @NonNull final View view15, @NonNull final View view16, @NonNull final View view9) {
    this.rootView = rootView;
    this.view = view;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view9 = view9;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingProductListingRegularBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingProductListingRegularBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent gives the root suitable layout parameters without attaching it. addView below
    // attaches it and dereferences parent, so parent must be non-null when attachToParent is true.
    final View view = inflater.inflate(R.layout.item_loading_product_listing_regular, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemLoadingProductListingRegularBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block gives every failed lookup one exit to the error path. id is updated before
    // each lookup, so on exit it names the child that was not found.
    missingId: {
      id = R.id.view;
      final View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The order is view, view1, view10, view11, view13, view14, view15, view16, then view9 last.
      // So if view9 and view10 were both absent, the message would name view10, and view9 is
      // reported only when it is the sole gap.
      id = R.id.view1;
      final View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view10;
      final View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      final View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view13;
      final View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      final View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      final View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      final View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view9;
      final View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // This line is reached only with all nine children found. The cast to CardView throws
      // ClassCastException for any other root type.
      return new ItemLoadingProductListingRegularBinding((CardView) rootView, view, view1, view10,
          view11, view13, view14, view15, view16, view9);
    }
    // getResourceName turns the failed id into its readable package:type/entry name for the
    // exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
