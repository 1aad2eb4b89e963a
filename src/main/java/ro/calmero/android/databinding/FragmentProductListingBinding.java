/*
 * Gives typed access to the product listing screen's required views under a CoordinatorLayout
 * root. inflate builds the tree from fragment_product_listing and hands it to bind, which looks up
 * ten views in order and either builds the binding through the private constructor or throws
 * naming the first missing ID. Instances therefore exist only with every field set to a view from
 * the bound tree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.categories_new.presentation.categories.view.CategoriesSiblingsListingView;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.ListingHeaderView;
import ro.calmero.android.cleancode.products.filters.presentation.view.RuptureMenuCategoryListingView;
import ro.calmero.android.views.FLightTextView;
import ro.calmero.android.views.ResizableImageView;

public final class FragmentProductListingBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot as a CoordinatorLayout; the cast in bind establishes that
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ResizableImageView customFinalList;

  @NonNull
  public final ListingHeaderView customListingHeader;

  @NonNull
  public final RuptureMenuCategoryListingView customRuptureMenu;

  @NonNull
  public final CategoriesSiblingsListingView customSiblingsView;

  @NonNull
  public final FrameLayout flLoadingViewContainer;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final FLightTextView tvEmptySuggestion;

  @NonNull
  public final FLightTextView tvSearchQuery;

  /**
   * Called only from bind once all ten lookups have passed, so none of the NonNull fields receives
   * null.
   */
  private FragmentProductListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ResizableImageView customFinalList,
      @NonNull ListingHeaderView customListingHeader,
      @NonNull RuptureMenuCategoryListingView customRuptureMenu,
      @NonNull CategoriesSiblingsListingView customSiblingsView,
      @NonNull FrameLayout flLoadingViewContainer, @NonNull LinearLayout llEmptyView,
      @NonNull RecyclerView rvProducts, @NonNull FLightTextView tvEmptySuggestion,
      @NonNull FLightTextView tvSearchQuery) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customFinalList = customFinalList;
    this.customListingHeader = customListingHeader;
    this.customRuptureMenu = customRuptureMenu;
    this.customSiblingsView = customSiblingsView;
    this.flLoadingViewContainer = flLoadingViewContainer;
    this.llEmptyView = llEmptyView;
    this.rvProducts = rvProducts;
    this.tvEmptySuggestion = tvEmptySuggestion;
    this.tvSearchQuery = tvSearchQuery;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params on the root, and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; passing parent only lets LayoutInflater build matching
    // layout params, and the addView below attaches once when asked. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_product_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each break leaves id at the failing lookup; if appBar and customFinalList are found but
    // customListingHeader is not, id is R.id.customListingHeader when control reaches the error
    // path.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.customFinalList;
      ResizableImageView customFinalList = rootView.findViewById(R.id.customFinalList);
      if (customFinalList == null) {
        break missingId;
      }

      id = R.id.customListingHeader;
      ListingHeaderView customListingHeader = rootView.findViewById(R.id.customListingHeader);
      if (customListingHeader == null) {
        break missingId;
      }

      id = R.id.customRuptureMenu;
      RuptureMenuCategoryListingView customRuptureMenu = rootView.findViewById(R.id.customRuptureMenu);
      if (customRuptureMenu == null) {
        break missingId;
      }

      id = R.id.customSiblingsView;
      CategoriesSiblingsListingView customSiblingsView = rootView.findViewById(R.id.customSiblingsView);
      if (customSiblingsView == null) {
        break missingId;
      }

      id = R.id.flLoadingViewContainer;
      FrameLayout flLoadingViewContainer = rootView.findViewById(R.id.flLoadingViewContainer);
      if (flLoadingViewContainer == null) {
        break missingId;
      }

      // llEmptyView and rvProducts are resolved through hu.emag.android.R, unlike the other eight
      // lookups here; each lookup matches by integer ID within this tree only.
      id = hu.emag.android.R.id.llEmptyView;
      LinearLayout llEmptyView = rootView.findViewById(hu.emag.android.R.id.llEmptyView);
      if (llEmptyView == null) {
        break missingId;
      }

      id = hu.emag.android.R.id.rvProducts;
      RecyclerView rvProducts = rootView.findViewById(hu.emag.android.R.id.rvProducts);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvEmptySuggestion;
      FLightTextView tvEmptySuggestion = rootView.findViewById(R.id.tvEmptySuggestion);
      if (tvEmptySuggestion == null) {
        break missingId;
      }

      id = R.id.tvSearchQuery;
      FLightTextView tvSearchQuery = rootView.findViewById(R.id.tvSearchQuery);
      if (tvSearchQuery == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is itself a
      // CoordinatorLayout, such as the root of this layout.
      return new FragmentProductListingBinding((CoordinatorLayout) rootView, appBar,
          customFinalList, customListingHeader, customRuptureMenu, customSiblingsView,
          flLoadingViewContainer, llEmptyView, rvProducts, tvEmptySuggestion, tvSearchQuery);
    }
    // The resource name, in package:type/entry form, is what makes the message readable; an ID
    // unknown to these resources would instead raise Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
