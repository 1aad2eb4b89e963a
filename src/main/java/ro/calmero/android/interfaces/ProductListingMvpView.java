/*
 * Declares the product listing view that a presenter drives. Items arrive as
 * DisplayableProductListingItem lists, either replacing the list or appended to it. Around the
 * items the presenter also controls sort and filter headers, loading indicators, empty search
 * states, sibling categories and ruptures. It also controls navigation such as deeplinks, new
 * searches, the filters activity and family options. Wishlist state and favorites tracking also
 * pass through this view.
 */
package ro.calmero.android.interfaces;

import android.text.SpannableStringBuilder;

import java.util.HashMap;
import java.util.List;

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem;
import ro.calmero.android.adapters.product.listing.ListingProductGroupViewType;
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew;
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyDialogItem;
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.ListingHeaderView;
import ro.calmero.android.cleancode.products.filters.presentation.model.FiltersStartData;
import ro.calmero.android.holders.BannerGoto;
import ro.calmero.android.holders.Product;
import ro.calmero.android.holders.RuptureItem;
import ro.calmero.android.responses.FilterConditions;
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd;

public interface ProductListingMvpView extends MvpView {
    void clearItems();
    void hideFilters();
    void hideSortOptions();
    /**
     * The screen-wide loading indicator, separate from the adapter loading row that
     * toggleAdapterLoading controls.
     */
    void hideScreenLoadingIndicator();
    void showScreenLoadingIndicator();
    void toggleAdapterLoading(boolean visible);

    /**
     * Receives both the item to return and the Product it relates to.
     */
    void addRecommendationsAccessories(DisplayableProductListingItem returnWrapperItem, Product product);
    /**
     * Appends to the current items, while showItems replaces them.
     */
    void addMoreItems(List<DisplayableProductListingItem> displayableItem);
    /**
     * The flag lets the caller choose whether the list also scrolls back to the top.
     */
    void showItems(List<DisplayableProductListingItem> displayableItem, boolean shouldScrollToTop);

    /**
     * Removal works either by item here or by adapter position in the overload below.
     */
    void removeItem(DisplayableProductListingItem item);
    void removeItem(int position);

    /**
     * Separate from showSearchEmptyView, which takes styled text for its message.
     */
    void showVendorSearchEmptyView();
    void showSearchEmptyView(SpannableStringBuilder spannableStringBuilder);

    void showSortOptions(ListingHeaderView.SortModel sortModelToBeDisplayed);
    void showFilters(ListingHeaderView.FilterModel filterModelToBeDisplayed);

    void displayExploringCategories(FilterConditions categories, HashMap<String, Object> params);
    void showSiblingsView(List<CategoryNew> categoryCurrentLevel);
    void showToast(String text);
    void setTitle(String title);

    void updateListSource(String source);

    /**
     * Receives product identifiers as a list of strings.
     */
    void setProductPnksInWishlist(List<String> noSavingsArray);
    void openDeeplink(String memory_256GB, String memory256ListType);
    void finishSelf();
    void makeNewSearch(BannerGoto bannerGoto);
    void showFiltersActivity(FiltersStartData filtersStartData);
    void displayFamilyOptions(ProductFamilyDialogItem productFamilyDialogItem, RefererProd refererProd);

    /**
     * The two flags let the caller choose whether a limit applies and whether banner clicks are
     * deferred.
     */
    void showCategoryRupturesMenu(List<RuptureItem> ruptureItems, boolean noLimit, boolean shouldDeferBannerClick);

    void showEOFListingImage(String imageUrl);

    void showTopLevelViews();

    void trackAddRemoveProductToFavorites(Product product, boolean isAdded);

    /**
     * Switches how listing product groups are laid out, using a ListingProductGroupViewType.
     */
    void setViewType(ListingProductGroupViewType listingProductGroupViewType);

}
