/*
 * Binds a FrameLayout-rooted layout holding a text button, two LinearLayouts, a message text and
 * an included layout. bind looks each up by ID in field order and turns the included view into its
 * own nested binding, so callers reach its children through layoutAuth instead of a raw View. The
 * first absent ID stops binding with an exception that names it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FMediumTextView;
import ro.calmero.android.views.FRegularTextView;

public final class EmptyViewListSavedSearchesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FRegularTextView buttonGoToProducts;

  /**
   * Holds the binding of the included layout rather than the included view itself; it is built
   * from the view found under layout_auth.
   */
  @NonNull
  public final BtnLoginLayoutBinding layoutAuth;

  @NonNull
  public final LinearLayout layoutLoggedin;

  @NonNull
  public final LinearLayout layoutLoggedout;

  @NonNull
  public final FMediumTextView txtEmptyViewMessage;

  private EmptyViewListSavedSearchesBinding(@NonNull FrameLayout rootView,
      @NonNull FRegularTextView buttonGoToProducts, @NonNull BtnLoginLayoutBinding layoutAuth,
      @NonNull LinearLayout layoutLoggedin, @NonNull LinearLayout layoutLoggedout,
      @NonNull FMediumTextView txtEmptyViewMessage) {
    this.rootView = rootView;
    this.buttonGoToProducts = buttonGoToProducts;
    this.layoutAuth = layoutAuth;
    this.layoutLoggedin = layoutLoggedin;
    this.layoutLoggedout = layoutLoggedout;
    this.txtEmptyViewMessage = txtEmptyViewMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewListSavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewListSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachment to the code below makes the inflater return the layout's own root, which
    // bind casts to FrameLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_view_list_saved_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewListSavedSearchesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_go_to_products;
      FRegularTextView buttonGoToProducts = (FRegularTextView) rootView.findViewById(id);
      if (buttonGoToProducts == null) {
        break missingId;
      }

      id = R.id.layout_auth;
      // Looked up as a plain View because only the nested binding needs it; this null check
      // reports layout_auth itself as the missing view.
      View layoutAuth = rootView.findViewById(id);
      if (layoutAuth == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even if a later
      // ID then turns out to be missing and bind throws.
      BtnLoginLayoutBinding binding_layoutAuth = BtnLoginLayoutBinding.bind(layoutAuth);

      id = R.id.layout_loggedin;
      LinearLayout layoutLoggedin = (LinearLayout) rootView.findViewById(id);
      if (layoutLoggedin == null) {
        break missingId;
      }

      id = R.id.layout_loggedout;
      LinearLayout layoutLoggedout = (LinearLayout) rootView.findViewById(id);
      if (layoutLoggedout == null) {
        break missingId;
      }

      id = R.id.txt_emptyView_message;
      FMediumTextView txtEmptyViewMessage = (FMediumTextView) rootView.findViewById(id);
      if (txtEmptyViewMessage == null) {
        break missingId;
      }

      return new EmptyViewListSavedSearchesBinding((FrameLayout) rootView, buttonGoToProducts,
          binding_layoutAuth, layoutLoggedin, layoutLoggedout, txtEmptyViewMessage);
    }
    // id still holds the ID whose lookup failed, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
