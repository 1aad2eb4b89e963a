/*
 * Binds the product listing screen: a FrameLayout root holding an app bar with a header action
 * bar, toolbar and quick filters, a content list, loading, empty and scrim views, and several
 * listing widgets. inflate creates the tree unattached and forwards it to bind. bind resolves
 * fifteen ids one after another and gives up at the first one that is missing. The toolbar is an
 * included layout, so it is wrapped in its own binding, which checks its children. flContent is
 * the root itself. Once built, the object only holds final references, so callers must rebind
 * after inflating a new tree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.categories_new.presentation.categories.view.CategoriesSiblingsListingView;
import ro.calmero.android.cleancode.compare.presentation.view.components.ViewCompareProductList;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingEmptyStateView;
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingVoucherProgressCampaignView;
import ro.calmero.android.cleancode.products.filters.presentation.view.QuickFiltersView;
import ro.calmero.android.cleancode.products.filters.presentation.view.RuptureMenuCategoryListingView;
import ro.calmero.android.cleancode.ui.ViewImageSearchHeader;

public final class FragmentProductListingV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewCompareProductList compareListView;

  /**
   * Shares its type with customSiblingsView; the two are told apart only by their ids, so swapping
   * those ids would swap which widget each field controls.
   */
  @NonNull
  public final CategoriesSiblingsListingView customCampaignLabelsView;

  @NonNull
  public final RuptureMenuCategoryListingView customRuptureMenu;

  @NonNull
  public final CategoriesSiblingsListingView customSiblingsView;

  @NonNull
  public final CardView cvHistoryTag;

  @NonNull
  public final ProductListingEmptyStateView emptyStateView;

  /**
   * The same instance as getRoot(), taken from the root rather than found by id.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout headerActionBar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final View scrimView;

  /**
   * This is a binding for the included toolbar layout, not a View; call getRoot() on it to reach
   * the toolbar view itself.
   */
  @NonNull
  public final ToolbarBottomNavBinding toolbar;

  @NonNull
  public final ViewImageSearchHeader viewImageSearchHeader;

  @NonNull
  public final QuickFiltersView viewQuickFilters;

  @NonNull
  public final ProductListingVoucherProgressCampaignView voucherProgressCampaignView;

  private FragmentProductListingV2Binding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ViewCompareProductList compareListView,
      @NonNull CategoriesSiblingsListingView customCampaignLabelsView,
      @NonNull RuptureMenuCategoryListingView customRuptureMenu,
      @NonNull CategoriesSiblingsListingView customSiblingsView, @NonNull CardView cvHistoryTag,
      @NonNull ProductListingEmptyStateView emptyStateView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout headerActionBar, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvContent, @NonNull View scrimView,
      @NonNull ToolbarBottomNavBinding toolbar,
      @NonNull ViewImageSearchHeader viewImageSearchHeader, @NonNull QuickFiltersView viewQuickFilters,
      @NonNull ProductListingVoucherProgressCampaignView voucherProgressCampaignView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.compareListView = compareListView;
    this.customCampaignLabelsView = customCampaignLabelsView;
    this.customRuptureMenu = customRuptureMenu;
    this.customSiblingsView = customSiblingsView;
    this.cvHistoryTag = cvHistoryTag;
    this.emptyStateView = emptyStateView;
    this.flContent = flContent;
    this.headerActionBar = headerActionBar;
    this.pbLoading = pbLoading;
    this.rvContent = rvContent;
    this.scrimView = scrimView;
    this.toolbar = toolbar;
    this.viewImageSearchHeader = viewImageSearchHeader;
    this.viewQuickFilters = viewQuickFilters;
    this.voucherProgressCampaignView = voucherProgressCampaignView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params; the manual addView
    // below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_listing_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListingV2Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early jumps to the exception below, with id holding the id that
    // failed. For example, if everything through emptyStateView resolves but headerActionBar is
    // absent, id equals R.id.headerActionBar and the message names it.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.compareListView;
      ViewCompareProductList compareListView = ViewBindings.findChildViewById(rootView, id);
      if (compareListView == null) {
        break missingId;
      }

      id = R.id.customCampaignLabelsView;
      // Looked up with its own id even though its type matches customSiblingsView; the lookup
      // returns whatever view carries that id.
      CategoriesSiblingsListingView customCampaignLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (customCampaignLabelsView == null) {
        break missingId;
      }

      id = R.id.customRuptureMenu;
      RuptureMenuCategoryListingView customRuptureMenu = ViewBindings.findChildViewById(rootView, id);
      if (customRuptureMenu == null) {
        break missingId;
      }

      id = R.id.customSiblingsView;
      CategoriesSiblingsListingView customSiblingsView = ViewBindings.findChildViewById(rootView, id);
      if (customSiblingsView == null) {
        break missingId;
      }

      id = R.id.cvHistoryTag;
      CardView cvHistoryTag = ViewBindings.findChildViewById(rootView, id);
      if (cvHistoryTag == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      ProductListingEmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root cannot be missing; it is only
      // cast to FrameLayout.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.headerActionBar;
      LinearLayout headerActionBar = ViewBindings.findChildViewById(rootView, id);
      if (headerActionBar == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.scrimView;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View until it has been confirmed non-null, then passed to the nested
      // binding on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBottomNavBinding.bind checks the toolbar layout's own children and throws its own
      // error if one is absent, before the remaining ids here are checked.
      ToolbarBottomNavBinding binding_toolbar = ToolbarBottomNavBinding.bind(toolbar);

      id = R.id.viewImageSearchHeader;
      ViewImageSearchHeader viewImageSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewImageSearchHeader == null) {
        break missingId;
      }

      id = R.id.viewQuickFilters;
      QuickFiltersView viewQuickFilters = ViewBindings.findChildViewById(rootView, id);
      if (viewQuickFilters == null) {
        break missingId;
      }

      id = R.id.voucherProgressCampaignView;
      ProductListingVoucherProgressCampaignView voucherProgressCampaignView = ViewBindings.findChildViewById(rootView, id);
      if (voucherProgressCampaignView == null) {
        break missingId;
      }

      // The root is cast again for the constructor; a root that is not a FrameLayout would already
      // have failed at the flContent cast.
      return new FragmentProductListingV2Binding((FrameLayout) rootView, appBar, compareListView,
          customCampaignLabelsView, customRuptureMenu, customSiblingsView, cvHistoryTag,
          emptyStateView, flContent, headerActionBar, pbLoading, rvContent, scrimView,
          binding_toolbar, viewImageSearchHeader, viewQuickFilters, voucherProgressCampaignView);
    }
    // Reached only through a break, so id is always the id that was just tried and not found,
    // never a stale one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
