/*
 * Binds one service card under a CardView root: a product icon, two LinearLayout containers and
 * three text views. inflate creates the view tree and calls bind. bind resolves all six children
 * by id in declaration order and builds the instance only when every one is found.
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
import ro.calmero.android.views.ProductIconView;

public final class ItemAccountServiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProductIconView customProductIcon;

  @NonNull
  public final LinearLayout llAvailableServicesContainer;

  @NonNull
  public final LinearLayout llBoughtServicesContainer;

  @NonNull
  public final FontTextView tvMetroMultiplier;

  @NonNull
  public final FontTextView tvProductName;

  @NonNull
  public final FontTextView tvStandardWarranty;

  private ItemAccountServiceBinding(@NonNull CardView rootView,
      @NonNull ProductIconView customProductIcon,
      @NonNull LinearLayout llAvailableServicesContainer,
      @NonNull LinearLayout llBoughtServicesContainer, @NonNull FontTextView tvMetroMultiplier,
      @NonNull FontTextView tvProductName, @NonNull FontTextView tvStandardWarranty) {
    this.rootView = rootView;
    this.customProductIcon = customProductIcon;
    this.llAvailableServicesContainer = llAvailableServicesContainer;
    this.llBoughtServicesContainer = llBoughtServicesContainer;
    this.tvMetroMultiplier = tvMetroMultiplier;
    this.tvProductName = tvProductName;
    this.tvStandardWarranty = tvStandardWarranty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater creates no layout params for the root, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_account_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountServiceBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are absent. For example, if
    // both containers are missing, the message names llAvailableServicesContainer because it is
    // checked first.
    missingId: {
      id = R.id.customProductIcon;
      // findChildViewById returns a generic type, so a child with this id but of another class
      // fails with ClassCastException on assignment, not with the missing-view message.
      ProductIconView customProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (customProductIcon == null) {
        break missingId;
      }

      id = R.id.llAvailableServicesContainer;
      LinearLayout llAvailableServicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableServicesContainer == null) {
        break missingId;
      }

      id = R.id.llBoughtServicesContainer;
      LinearLayout llBoughtServicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBoughtServicesContainer == null) {
        break missingId;
      }

      id = R.id.tvMetroMultiplier;
      FontTextView tvMetroMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMetroMultiplier == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      FontTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvStandardWarranty;
      FontTextView tvStandardWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardWarranty == null) {
        break missingId;
      }

      // rootView is cast to CardView only here, after all six lookups have passed.
      return new ItemAccountServiceBinding((CardView) rootView, customProductIcon,
          llAvailableServicesContainer, llBoughtServicesContainer, tvMetroMultiplier, tvProductName,
          tvStandardWarranty);
    }
    // The thrown type is NullPointerException even though the cause is a layout that lacks a
    // required id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
