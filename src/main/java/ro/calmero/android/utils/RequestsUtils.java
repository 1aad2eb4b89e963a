/*
 * Builds the query parameter maps sent with listing, notification-option and delivery-estimation
 * requests. It turns filters, rupture items, sort options, carts and offers into flat bracket keys
 * such as filters[type][id] or products[0][offer_id]. Listing filters go through filtersListToMap
 * and rupture selections through listingRuptureItemToMap, and optionsMap and
 * sapiListingFiltersToMap merge several of these maps, so a later entry replaces an earlier one
 * with the same key. Delivery-estimation maps are built per cart or per offer with a running
 * product index and running totals, and getDeliveryEstimateRequestValues packs the offer map with
 * the courier, locality and pickup point maps into one request. Every method is static and keeps
 * no state.
 */
package ro.calmero.android.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ro.calmero.android.cleancode.cart.data.model.CartData;
import ro.calmero.android.cleancode.cart.domain.utils.CartExtensionsKt;
import ro.calmero.android.cleancode.delivery.estimation.domain.usecase.GetDeliveryEstimationsTask;
import ro.calmero.android.cleancode.delivery_v2._estimation.util.DeliveryEstimationUtil;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2.utils.WeekendDelivery;
import ro.calmero.android.cleancode.product.presentation.listing.util.RequestUtilsKt;
import ro.calmero.android.holders.Category;
import ro.calmero.android.holders.Filter;
import ro.calmero.android.holders.Item;
import ro.calmero.android.holders.LineSingle;
import ro.calmero.android.holders.Offer;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.holders.Product;
import ro.calmero.android.holders.RuptureItem;
import ro.calmero.android.holders.SortOption;
import ro.calmero.android.holders.VendorCart;
import ro.calmero.android.holders.VendorLine;
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct;
import ro.calmero.android.views.checkout.delivery.model.DeliveryOptionsViewType;
import ro.calmero.android.views.checkout.delivery.model.VendorDeliveryOptionsModel;

public class RequestsUtils {

    public static final String SOURCE_ID_APP = "mobile-app";
    /**
     * Platform value that optionsMap sends as options[platform].
     */
    public static final String PLATFORM = "app";

    /**
     * The part number keys joined by commas, in the order given: ("a", "b") gives "a,b".
     */
    @NonNull
    public static String productsPnksVarargsToString(String... pnks) {
        return TextUtils.join(",", pnks);
    }

    /**
     * The part number keys as indexed query parameters, in the order given: ("a", "b") gives
     * part_number_keys[0]=a and part_number_keys[1]=b.
     */
    @NonNull
    public static Map<String, String> productsPnksVarargsToMap(String... pnks) {
        // A LinkedHashMap keeps the entries in index order, so iteration yields
        // part_number_keys[0] before part_number_keys[1]; an empty argument list gives an empty
        // map.
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < pnks.length; i++) {
            params.put("part_number_keys[" + i + "]", pnks[i]);
        }
        return params;
    }

    @NonNull
    public static Map<String, Object> listingFiltersListToMap(List<Filter> filters) {
        // Uses the bare prefix filters, so a selected item comes out as filters[<type
        // name>][<filter id>] or, for multiple choice, with a trailing item index.
        return filtersListToMap("filters", filters);
    }

    /**
     * Builds the notification options map in a fixed order: selected filters under
     * options[filters], then one rupture selection, then page type, part number key, platform and
     * the query, label, promotion and stock values, each through Utils.addNonNullKeyValueToMap.
     * Maps are merged with putAll, so a later entry replaces an earlier one with the same key.
     */
    public static Map<String, Object> optionsMap(final AppNotificationsRequestParams appNotificationsRequestParams) {
        Map<String, Object> params =
                filtersListToMap("options[filters]", appNotificationsRequestParams.getFilters());
        // A rupture category set directly takes precedence, and the rupture item list is read only
        // when it is null.
        if (appNotificationsRequestParams.getRuptureCategory() != null) {
            params.putAll(listingRuptureItemToMap("options[filters]",
                    appNotificationsRequestParams.getRuptureCategory()));
        } else {
            params.putAll(listingRuptureItemListToMap("options[filters]",
                    appNotificationsRequestParams.getRuptureItems()));
        }
        Utils.addNonNullKeyValueToMap(params, "options[page_type]", appNotificationsRequestParams.getPageType());
        Utils.addNonNullKeyValueToMap(params, "options[part_number_key]", appNotificationsRequestParams.getPartNumberKey());
        Utils.addNonNullKeyValueToMap(params, "options[platform]", PLATFORM);

        Utils.addNonNullKeyValueToMap(params, "options[filters][query]", appNotificationsRequestParams.getQuery());
        Utils.addNonNullKeyValueToMap(params, "options[filters][label]", appNotificationsRequestParams.getLabel());
        Utils.addNonNullKeyValueToMap(params, "options[filters][promotion][]", appNotificationsRequestParams.getPromotionId());
        Utils.addNonNullKeyValueToMap(params, "options[filters][stock][]", appNotificationsRequestParams.getStock());
        return params;
    }

    /**
     * given a list of filters, return a map of parameters
     * built from the selected items of each filter
     *
     * @param paramsKeyPrefix prefix used for all params
     * @param filters         the list of filters to be transformed into a map of params
     * @return a map of parameters
     */
    @NonNull
    private static Map<String, Object> filtersListToMap(String paramsKeyPrefix, List<Filter> filters) {
        if (filters == null) {
            // there are no filters, so just return an empty map
            return new HashMap<>();
        }

        final Map<String, Object> params = new HashMap<>(filters.size());
        for (Filter element : filters) {
            if (element == null || element.getItems() == null) {    // go to the next element
                continue;
            }
            final List<Item> items = element.getItems();
            final int itemsSize = items.size();
            // j is the position in the full item list, not a count of selected items, so
            // multiple-choice indexes can have gaps: with items 0 and 2 selected in filter type
            // brand with id 5, the keys are filters[brand][5][0] and filters[brand][5][2].
            for (int j = 0; j < itemsSize; j++) {
                final Item item = items.get(j);
                if (!item.isSelected()) {
                    continue;
                }
                // Single-choice filters get one key per filter, so if several items are selected,
                // the last one in list order overwrites the earlier ones.
                if (element.getChoiceType().equals("multiple")) {
                    // The (Locale) null argument means no localization, so %d prints plain ASCII
                    // digits; paramsKeyPrefix is joined into the format pattern, so it must not
                    // contain a percent sign.
                    final String mKey =
                            String.format((Locale) null, paramsKeyPrefix
                                            + "[%s][%d][%d]",
                                    element.getType().getName(),
                                    element.getId(), j);
                    params.put(mKey, item.getId());
                } else {
                    final String mKey =
                            String.format((Locale) null, paramsKeyPrefix
                                            + "[%s][%d]",
                                    element.getType().getName(),
                                    element.getId());
                    params.put(mKey, item.getId());
                }
            }
        }
        return params;
    }

    /**
     * Turns an array into indexed entries under key, each value through String.valueOf: key ids
     * with array {7, 9} gives ids[0]=7 and ids[1]=9. A HashMap is used, so iteration order is not
     * index order.
     */
    private static <T> Map<String, String> arrayToMapWithKey(final String key, final T[] array) {
        final Map<String, String> map = new HashMap<>();
        for (int i = 0; i < array.length; i++) {
            final String currentKey = String.format(Locale.getDefault(), "%s[%d]", key, i);
            map.put(currentKey, String.valueOf(array[i]));
        }
        return map;
    }

    /**
     * Builds the listing filter map from the query, label, promotion, stock and rupture category
     * id, then adds the selected filters and the vendor entries from mapVendorsToRequest. The two
     * putAll calls run last, so their entries replace any earlier entry with the same key.
     */
    @NonNull
    public static Map<String, Object> sapiListingFiltersToMap(String query, String label, String promotionId, String stock,
                                                             List<String> vendors, List<Filter> filters,
                                                             Integer ruptureCategoryId) {
        Map<String, Object> filtersMap = new HashMap<>();

        Utils.addNonNullKeyValueToMap(filtersMap, "filters[query]", query);
        Utils.addNonNullKeyValueToMap(filtersMap, "filters[label]", label);
        Utils.addNonNullKeyValueToMap(filtersMap, "filters[promotion][]", promotionId);
        Utils.addNonNullKeyValueToMap(filtersMap, "filters[stock][]", stock);
        Utils.addNonNullKeyValueToMap(filtersMap, "filters[category][]", ruptureCategoryId);
        filtersMap.putAll(listingFiltersListToMap(filters));
        filtersMap.putAll(RequestUtilsKt.mapVendorsToRequest(vendors));

        return filtersMap;
    }

    @NonNull
    public static Map<String, Object> listingCategoryToMap(Category category) {
        Map<String, Object> params = new HashMap<>();
        final String mKey = String.format(Locale.US, "filters[%s][]", "category");
        params.put(mKey, category.getId());
        return params;
    }

    @NonNull
    public static Map<String, Object> listingRuptureItemToMap(String paramBase, RuptureItem category) {
        Map<String, Object> params = new HashMap<>();
        if (category != null) {
            final String mKey = String.format(Locale.US, paramBase + "[%s][]", category.getType());
            if (category.getType().equals("category")) {
                if (category.getId() > 0) {
                    params.put(mKey, category.getId());
                }
            } else {
                params.put(mKey, category.getSefName());
            }
        }
        return params;
    }

    @NonNull
    public static Map<String, Object> sapiListingRuptureItemToMap(RuptureItem category) {
        // Same as listingRuptureItemToMap with the prefix filters.
        return listingRuptureItemToMap("filters", category);
    }

    @NonNull
    public static Map<String, Object> listingRuptureItemListToMap(String paramBase, List<RuptureItem> ruptureItems) {
        if (ruptureItems != null) {
            for (RuptureItem ruptureItem : ruptureItems) {
                if (ruptureItem.isSelected()) {
                    if (ruptureItem.getItems() != null) {
                        for (RuptureItem item : ruptureItem.getItems()) {
                            if (item.isSelected()) {
                                return listingRuptureItemToMap(paramBase, item);
                            }
                        }
                    }
                    // This call uses the given paramBase as its prefix.
                    return listingRuptureItemToMap(paramBase, ruptureItem);
                }
            }
        }

        // A null list, or one with no selected item, gives an empty map, because a null item adds
        // no entry.
        return sapiListingRuptureItemToMap(null);
    }

    @NonNull
    public static Map<String, Object> sapiListingRuptureItemListToMap(List<RuptureItem> category) {
        // Same as listingRuptureItemListToMap with the prefix filters.
        return listingRuptureItemListToMap("filters", category);
    }

    public static int booleanToInt(boolean bool) {
        return bool ? 1 : 0;
    }

    @NonNull
    public static Map<String, String> sortOptionToMap(SortOption sortOption) {
        // A null option gives an empty map; otherwise there is one entry sort[<id>]=<direction>,
        // so id price with direction asc gives sort[price]=asc.
        if (sortOption == null) {
            return new HashMap<>();
        }
        final Map<String, String> sortMap = new HashMap<>(1);
        sortMap.put("sort[" + sortOption.getId() + "]", sortOption.getDirection());

        return sortMap;
    }

    /**
     * Creates the parameters map to be sent to the delivery estimations endpoint.
     *
     * @param cart CartData instance to retrieve product information from
     * @param deliveryType DeliveryOptionsViewType selecting which vendors and vendor lines are included
     * @param shouldTakeAllOfferIds whether vendors with electronic delivery are also included (for courier delivery
     *                              types) and the vendor-level electronic delivery flag is used for every line
     * @return created parameters map
     */
    public static Map<String, String> getDeliveryEstimationsCartParamsMap(CartData cart,
                                                                          DeliveryOptionsViewType deliveryType,
                                                                          boolean shouldTakeAllOfferIds) {
        // A LinkedHashMap keeps the products entries in index order and puts insured_value and
        // total_value last.
        Map<String, String> paramsMap = new LinkedHashMap<>();
        double totalProductsValue = 0;
        double totalInsuredValue = 0;
        // One running index is shared by cart lines and their gifts across all vendors, so every
        // products[n] entry gets its own n.
        int productsParamArrayIndex = 0;

        List<VendorCart> relevantVendors;
        if (deliveryType == DeliveryOptionsViewType.ELECTRONIC) {
            relevantVendors = CartExtensionsKt.getElectronicDeliveryVendors(cart);
        } else if (deliveryType == DeliveryOptionsViewType.PICKUP) {
            relevantVendors = CartExtensionsKt.getShowroomDeliveryVendors(cart);
        } else {
            // Courier-type requests collect the courier-only vendors, plus the electronic-delivery
            // vendors when shouldTakeAllOfferIds is set. The HashSet drops a vendor found in both
            // lists, but its iteration order decides the vendor order and so the products indexes.
            Set<VendorCart> vendors = new HashSet<>();
            List<VendorCart> courierVendors = CartExtensionsKt.getCourierOnlyDeliveryVendors(cart);
            List<VendorCart> electronicVendors = CartExtensionsKt.getElectronicDeliveryVendors(cart);

            if (courierVendors != null) {
                vendors.addAll(courierVendors);
            }

            if (shouldTakeAllOfferIds && electronicVendors != null) {
                vendors.addAll(electronicVendors);
            }

            relevantVendors = new ArrayList<>(vendors);
        }

        if (relevantVendors != null) {
            for (VendorCart vendor : relevantVendors) {
                // Computed once per vendor and used as every line's electronic flag when
                // shouldTakeAllOfferIds is set.
                boolean vendorHasElectronic = CartExtensionsKt.hasLinesWithElectronicDelivery(vendor);

                for (VendorLine vendorLine : vendor.getVendorLines()) {
                    boolean lineHasElectronicDelivery = shouldTakeAllOfferIds ? vendorHasElectronic :
                            (vendorLine != null ? vendorLine.getHasElectronicDelivery() : false);

                    // Null lines are skipped. A line without electronic delivery is also skipped
                    // for COURIER_WITH_PICKUP when it has showroom delivery, and for PICKUP when
                    // it lacks it; a line with electronic delivery always passes this check.
                    if (vendorLine == null || (!lineHasElectronicDelivery
                            && ((deliveryType == DeliveryOptionsViewType.COURIER_WITH_PICKUP
                            && vendorLine.getHasShowroomDelivery())
                            || (deliveryType == DeliveryOptionsViewType.PICKUP && !vendorLine.getHasShowroomDelivery())))) {
                        continue;
                    }

                    // total_value adds each kept line's total once, however many bundle products
                    // or gifts the line expands into.
                    totalProductsValue += vendorLine.getTotal();
                    List<LineSingle> bundleProductList;
                    // A non-empty bundle list is sent product by product; otherwise the line is
                    // sent as its primary product alone.
                    if ((vendorLine.getBundleProductsList() != null && !vendorLine.getBundleProductsList().isEmpty())) {
                        bundleProductList = vendorLine.getBundleProductsList();
                    } else {
                        bundleProductList = Collections.singletonList(vendorLine.getPrimaryProduct());
                    }
                    for (int i = 0, bundleProductListSize = bundleProductList.size(); i < bundleProductListSize; i++) {
                        LineSingle line = bundleProductList.get(i);
                        if (line == null) {
                            continue;
                        }
                        paramsMap.put(String.format(Locale.US, "products[%d][offer_id]",
                                productsParamArrayIndex), line.getItemId());
                        paramsMap
                                .put(String.format(Locale.US, "products[%d][quantity]", productsParamArrayIndex),
                                        Integer.toString(line.getQuantity()));
                        // The vendor line's bundle package id is repeated on every bundle product
                        // of that line.
                        if (vendorLine.getBundleInfo() != null && vendorLine.getBundleInfo().getPackageId() != null) {
                            paramsMap.put(String.format(Locale.US, "products[%d][package_id]",
                                    productsParamArrayIndex), vendorLine.getBundleInfo().getPackageId());
                        }
                        if (line.isBuybackChecked()) {
                            paramsMap.put(String.format(Locale.US, "products[%d][buyback]",
                                    productsParamArrayIndex), "true");
                        }

                        // Gifts take the next indexes right after their line: a line with two
                        // gifts followed by another line gives the line at products[0], the gifts
                        // at products[1] and products[2], then the next line at products[3]. Gift
                        // entries carry only offer_id and quantity.
                        productsParamArrayIndex++;

                        if (line.getGifts() != null) {
                            for (final LineSingle gift : line.getGifts()) {
                                paramsMap.put(String.format(Locale.US, "products[%d][offer_id]",
                                        productsParamArrayIndex), gift.getItemId());
                                paramsMap.put(String.format(Locale.US, "products[%d][quantity]",
                                        productsParamArrayIndex), Integer.toString(gift.getQuantity()));
                                productsParamArrayIndex++;
                            }
                        }

                        // Insured value sums the initial price of the line and of its gifts
                        // through getLineSingleTotalPrice, apart from total_value.
                        totalInsuredValue += getLineSingleTotalPrice(line);
                    }
                }
            }
        }
        // When no line is kept, the map holds only these two entries, both 0.0.
        paramsMap.put("insured_value", Double.toString(totalInsuredValue));
        paramsMap.put("total_value", Double.toString(totalProductsValue));

        return paramsMap;
    }

    /**
     * The same for the delivery type as a vendor's delivery options name it.
     */
    public static Map<String, String> getDeliveryEstimationsCartParamsMap(CartData cart,
                                                                          VendorDeliveryOptionsModel.DeliveryOptionsViewType deliveryType,
                                                                          boolean shouldTakeAllOfferIds) {
        // Maps the constant by name, so both enums must declare the same names; an unknown name
        // makes valueOf throw IllegalArgumentException.
        return getDeliveryEstimationsCartParamsMap(cart, DeliveryOptionsViewType.valueOf(deliveryType.name()), shouldTakeAllOfferIds);
    }

    /**
     * Adds one products[index] entry with quantity fixed at 1, plus a package_id only when
     * bundlePackageId is non-null.
     */
    private static void addOfferToDeliveryEstimationsOfferParamsMap(
            Map<String, String> paramsMap, String offerId, int productsParamArrayIndex, @Nullable String bundlePackageId) {
        paramsMap.put(String.format(Locale.US, "products[%d][offer_id]", productsParamArrayIndex),
                String.valueOf(offerId));
        if (bundlePackageId != null) {
            paramsMap.put(String.format(Locale.US, "products[%d][package_id]", productsParamArrayIndex),
                    bundlePackageId);
        }
        paramsMap.put(String.format(Locale.US, "products[%d][quantity]", productsParamArrayIndex), "1");
    }

    /**
     * Builds the estimation map for a single offer rather than a cart. A bundle-first offer is
     * sent as its bundle items, indexed from 0 and tagged with the bundle package id, and its
     * total and insured values come from the bundle price. Otherwise the offer itself is index 0
     * and the items of its first gift group follow from index 1.
     */
    public static Map<String, String> getDeliveryEstimationsOfferParamsMap(Offer offer) {
        Map<String, String> paramsMap = new LinkedHashMap<>();

        double offerGrossPrice = 0;
        double totalInsuredValue = 0;
        int productsParamArrayIndex = 0;

        if (offer.getFlags().getHasBundleFirst()) {
            offerGrossPrice = offer.getBundleFirst().getPrice().getCurrent();
            totalInsuredValue = offer.getBundleFirst().getPrice().getInitial();

            for (Product product : offer.getBundleFirst().getItems()) {
                String currentOfferId = String.valueOf(product.getId());
                addOfferToDeliveryEstimationsOfferParamsMap(paramsMap, currentOfferId, productsParamArrayIndex,
                        offer.getBundleFirst().getPackageId());
                productsParamArrayIndex++;
            }

        } else {
            offerGrossPrice = offer.getPrice().getCurrent();
            // Get initial, gross price for products and gifts
            addOfferToDeliveryEstimationsOfferParamsMap(paramsMap, String.valueOf(offer.getId()), 0, null);

            totalInsuredValue += offer.getPrice().getInitial();

            if (offer.getFlags().getHasGifts()) {
                // Gifts start at index 1 because the offer itself was written at index 0. Only the
                // first gift group is read, and each gift adds its initial price to the insured
                // value but nothing to total_value.
                productsParamArrayIndex = 1;
                for (CharacteristicProduct productGivenAsGift : offer.getGifts().get(0).getItems()) {
                    addOfferToDeliveryEstimationsOfferParamsMap(paramsMap, String.valueOf(productGivenAsGift.getId()),
                            productsParamArrayIndex, null);
                    totalInsuredValue += productGivenAsGift.getPrice().getInitial();

                    productsParamArrayIndex++;
                }
            }
        }
        // A null locale means no localization, so the decimal separator is a point and two
        // decimals are kept: 1234.5 becomes 1234.50.
        paramsMap.put("insured_value", String.format((Locale) null, "%.2f", totalInsuredValue));
        paramsMap.put("total_value", String.format((Locale) null, "%.2f", offerGrossPrice));

        return paramsMap;
    }

    /**
     * The courier types every estimation asks for, with the weekend delivery choice of each vendor
     * (from sapi, else from mapi).
     */
    public static Map<String, String> getDeliveryEstimationsCourierTypesParamsMap(WeekendDelivery weekendDelivery) {
        // Copies the courier type params into a new map, so the putAll below leaves the source map
        // unchanged; weekend delivery entries replace courier entries with the same key.
        Map<String, String> paramsMap = new LinkedHashMap<>(DeliveryEstimationUtil.getDeliveryEstimationParamsCourierType());
        if (weekendDelivery != null) {
            paramsMap.putAll(weekendDelivery.getSapiValuesAsParamsWithFallbackOnMapi());
        }
        return paramsMap;
    }

    public static Map<String, String> getDeliveryEstimationsLocalitiesParamsMap(int localityId) {
        Map<String, String> paramsMap = new LinkedHashMap<>();
        // A single locality at index 0: id 42 gives localities[0]=42.
        paramsMap.put("localities[0]", String.valueOf(localityId));
        return paramsMap;
    }

    public static Map<String, String> getDeliveryEstimationsDeliveryPointsParamsMap(String pickupPointId) {
        Map<String, String> paramsMap = new LinkedHashMap<>();
        // A single pickup point at index 0, with the id stored as given.
        paramsMap.put("delivery_points[0]", pickupPointId);
        return paramsMap;
    }

    /**
     * A first estimation request for one offer, to the locality and/or pickup point given.
     */
    public static GetDeliveryEstimationsTask.RequestValues getDeliveryEstimateRequestValues(Offer offer,
                                                                                           @Nullable Locality locality,
                                                                                           @Nullable PickupPoint pickupPoint,
                                                                                           String source) {
        // Uses the courier type params without the weekend delivery entries that
        // getDeliveryEstimationsCourierTypesParamsMap adds, and passes the nullable locality and
        // pickup point to DeliveryEstimationUtil as given.
        return new GetDeliveryEstimationsTask.RequestValues(GetDeliveryEstimationsTask.FIRST_REQUEST_COUNTER_NUMBER, 0, source,
                getDeliveryEstimationsOfferParamsMap(offer),
                DeliveryEstimationUtil.getDeliveryEstimationParamsCourierType(),
                DeliveryEstimationUtil.getDeliveryEstimationParamsLocalitiesType(locality),
                DeliveryEstimationUtil.getDeliveryEstimationParamsPickupPointType(pickupPoint));
    }

    /**
     * Sums the initial price of a line and of each non-null gift; a missing price info adds 0 and
     * quantity is not applied, so a line at 100 with gifts at 20 and 5 gives 125.
     */
    private static double getLineSingleTotalPrice(LineSingle lineSingle) {
        double total = 0;
        if (lineSingle.getPriceInfo() != null) {
            total += lineSingle.getPriceInfo().getInitial();
        }
        if (lineSingle.getGifts() != null) {
            for (final LineSingle gift : lineSingle.getGifts()) {
                if (gift != null && gift.getPriceInfo() != null) {
                    total += gift.getPriceInfo().getInitial();
                }
            }
        }
        return total;
    }
}
