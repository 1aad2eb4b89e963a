/*
 * Gives typed access to the activity_account_service_details layout: a LinearLayout root with a
 * button, three custom views from the app, a card, a divider view, a Toolbar and a text view.
 * inflate builds the tree and calls bind. bind casts each of eight lookups to its declared class
 * in field order and stops at the first id that finds nothing. That id's resource name goes into a
 * NullPointerException, so a binding exists only when all eight views are present.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.service.presentation.view.BoughtServiceView;
import ro.calmero.android.views.FontButton;
import ro.calmero.android.views.FontTextView;
import ro.calmero.android.views.ProductIconView;
import ro.calmero.android.views.ViewAddServices;

/**
 * A view binding for the layout resource R.layout.activity_account_service_details.
*/
public final class ActivityAccountServiceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontButton btnAddToCart;

  /**
   * BoughtServiceView, ProductIconView and ViewAddServices are app classes. bind casts to them, so
   * the layout must hold these classes or subclasses under their ids, or a ClassCastException
   * results.
   */
  @NonNull
  public final BoughtServiceView customBoughtService;

  @NonNull
  public final ProductIconView customProductIcon;

  @NonNull
  public final ViewAddServices customViewAddServices;

  @NonNull
  public final CardView cvProductDetailsContainer;

  /**
   * Typed only as View, so this lookup accepts any view class.
   */
  @NonNull
  public final View dividerForIcon;

  /**
   * This is androidx.appcompat's Toolbar. A layout that puts a different toolbar class under this
   * id fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FontTextView tvProductName;

  private ActivityAccountServiceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FontButton btnAddToCart, @NonNull BoughtServiceView customBoughtService,
      @NonNull ProductIconView customProductIcon, @NonNull ViewAddServices customViewAddServices,
      @NonNull CardView cvProductDetailsContainer, @NonNull View dividerForIcon,
      @NonNull Toolbar toolbar, @NonNull FontTextView tvProductName) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.customBoughtService = customBoughtService;
    this.customProductIcon = customProductIcon;
    this.customViewAddServices = customViewAddServices;
    this.cvProductDetailsContainer = cvProductDetailsContainer;
    this.dividerForIcon = dividerForIcon;
    this.toolbar = toolbar;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always receives the inflated
    // LinearLayout, never the parent.
    View root = inflater.inflate(R.layout.activity_account_service_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountServiceDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Most ids come from hu.emag.android.R; only divider_for_icon comes from ro.calmero.android.R.
      id = hu.emag.android.R.id.btnAddToCart;
      // The lookups run in field order. If btnAddToCart and the toolbar are both missing, the
      // exception names only btnAddToCart's id.
      FontButton btnAddToCart = (FontButton) rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.customBoughtService;
      BoughtServiceView customBoughtService = (BoughtServiceView) rootView.findViewById(id);
      if (customBoughtService == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.customProductIcon;
      ProductIconView customProductIcon = (ProductIconView) rootView.findViewById(id);
      if (customProductIcon == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.customViewAddServices;
      ViewAddServices customViewAddServices = (ViewAddServices) rootView.findViewById(id);
      if (customViewAddServices == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.cvProductDetailsContainer;
      CardView cvProductDetailsContainer = (CardView) rootView.findViewById(id);
      if (cvProductDetailsContainer == null) {
        break missingId;
      }

      id = R.id.divider_for_icon;
      // The divider is checked between the card and the toolbar. A missing divider stops the
      // lookups before the toolbar or product name are searched.
      View dividerForIcon = rootView.findViewById(id);
      if (dividerForIcon == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.tvProductName;
      FontTextView tvProductName = (FontTextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed. A non-LinearLayout root still fails
      // here with ClassCastException.
      return new ActivityAccountServiceDetailsBinding((LinearLayout) rootView, btnAddToCart,
          customBoughtService, customProductIcon, customViewAddServices, cvProductDetailsContainer,
          dividerForIcon, toolbar, tvProductName);
    }
    // getResourceName gives a name of the form package:type/entry for the first id that found no
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
