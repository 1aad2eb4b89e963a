/*
 * Keeps app data such as tokens, caches, location choices, users and recent lists as serializable
 * values, each stored under a string key through BaseDao read and write with one storage method.
 * Most members are save/read pairs for a single key, and a few keys are built by appending an id,
 * slug or rating to a prefix. List entries go through writeSingleItem, which reads the whole list,
 * reorders or trims it and writes it back. The tracking map is pruned of expired entries before
 * each save. Callers obtain the shared instance with get(Context), and destroy() drops it together
 * with the inherited heap cache.
 */
package ro.calmero.android.dao;

import android.content.Context;

import java.io.InvalidClassException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ro.calmero.android.cleancode.categories.data.model.response.GetCategoriesResponse;
import ro.calmero.android.cleancode.categories.data.model.response.GetSupraCategoriesResponse;
import ro.calmero.android.cleancode.categories.domain.model.Category;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.GetReviewTitleSuggestionResponse;
import ro.calmero.android.cleancode.search.data.model.SearchSuggestionsEntity;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.holders.Product;
import ro.calmero.android.holders.ProductTrackingInformation;
import ro.calmero.android.holders.SubCategory;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.FormFieldsResponse;
import ro.calmero.android.responses.GetAddressesResponse;
import ro.calmero.android.responses.GetCompaniesResponse;
import ro.calmero.android.x_base.BaseDao;

@Deprecated
public class Dao extends BaseDao {
    /**
     * A limit of 0 makes writeSingleItem replace a found item in place instead of keeping a
     * bounded list with the most recent entry first.
     */
    private static final int NO_LIMIT = 0;
    /**
     * Each key names one stored entry; changing a string here means values already saved under the
     * old string are no longer read.
     */
    private static final String ADDRESSES_CACHE = "addressesCache";
    private static final String COMPANIES_CACHE = "companies_cache";
    private static final String COMPANIES_FORM_FIELDS = "companiesFormFields";
    private static final String ADDRESS_FORM_FIELDS = "addressFormFields";
    private static final String REFRESH_FAVS_BADGE = "refresh_favs_badge";
    private static final String FRESH_OPEN = "freshOpen";
    private static final String OAUTH_TOKEN = "oauth_token";
    private static final String CART_COUNT = "cart_count'";
    private static final String LOCALITY = "locality";
    private static final String REGION = "region";
    private static final String POSTAL_CODE = "POSTAL_CODE";
    private static final String PICKUP_POINT = "pickup_point";
    private static final String TOKEN = "token";
    private static final String INDIVIDUAL = "INDIVIDUAL";
    @Deprecated
    private static final String SEARCH_SUGGESTIONS_ITEM = "search_suggestion_item";
    private static final String USER = "user";
    private static final String TYPE_VIEW = "type_view";
    private static final String AVATAR_PATH = "AVATAR_PATH'";
    private static final String REGISTRATION_ID = "registration_id";
    /**
     * Caps both recently viewed category lists: once 10 are stored, saving a new one drops the
     * last entry.
     */
    private static final int RecentCategories_LIMIT = 10;
    private static final String RecentlyViewedSubCategories = "recentlyViewedSubCategories";
    private static final String RecentlyViewedCategories = "recentlyViewedCategories";
    private static final String KEY_FAVORITE_PRODUCT_PNKS = "KEY_FAVORITE_PRODUCT_PNKS";
    private static final String APP_NOTIFICATIONS = "app_notifications";
    /**
     * Notification history keeps at most 100 ids, with the newest first.
     */
    private static final int APP_NOTIFICATIONS_HISTORY_LIMIT = 100;
    private static final String HORIZONTAL_WIDGET_PRODUCT_TRACKING_INFORMATION = "horizontal_widget_product_tracking_information";
    /**
     * Every read and write in this class passes this same storage method.
     */
    private static final BaseDao.StorageMethod STORAGE_METHOD = BaseDao.StorageMethod.InternalFiles;
    private static final String KEY_ALREADY_SENT_AB_TESTS = "KEY_ALREADY_SENT_AB_TESTS";
    /**
     * Created lazily by get(Context) and cleared by destroy().
     */
    private static Dao instance;
    /**
     * Prefix for per-rating keys: rating 4 is stored under "REVIEW_TITLE_SUGGESTION_4".
     */
    private static final String REVIEW_TITLE_SUGGESTION = "REVIEW_TITLE_SUGGESTION_";
    private static final String SUPRA_CATEGORIES_RESPONSE = "supra_categories_response";
    /**
     * Prefix for per-id keys: id 12 becomes "categories_response_with_id_12".
     */
    private static final String CATEGORIES_RESPONSE_WITH_ID = "categories_response_with_id_";
    private static final String CATEGORIES_RESPONSE_WITH_SLUG = "categories_response_with_slug_";

    private Dao(Context ct) {
        super(ct);
    }

    /**
     * The first call builds the instance from the application context rather than ct itself, so
     * the long-lived singleton holds no reference to the caller's context; later calls ignore ct.
     */
    public static Dao get(Context ct) {
        if (instance == null) {
            instance = new Dao(ct.getApplicationContext());
        }

        return instance;
    }

    public void destroyHeapCache() {
        // Clears the heapCache field inherited from BaseDao.
        heapCache = null;
    }

    /**
     * Does nothing when no instance exists; otherwise the next get() builds a new Dao with an
     * empty heap cache.
     */
    public static void destroy() {
        if (instance != null) {
            instance.destroyHeapCache();
            instance = null;
        }

    }

    @Deprecated
    public void deleteOneViewedCategory(SubCategory category) {
        // Resolves to the item overload of deleteSingleItem, which removes the first stored
        // element equal to category according to SubCategory.equals.
        this.deleteSingleItem(RecentlyViewedCategories, category);
    }

    @Deprecated
    public void deleteAllRecentlyViewedCategories() {
        // Writes an empty list instead of removing the key, so later reads see an empty list.
        this.write(STORAGE_METHOD, new ArrayList<SubCategory>(), RecentlyViewedCategories);
    }

    @Deprecated
    public ArrayList<SubCategory> readAllRecentlyViewedCategories() {
        // An empty list is passed as the default value for this read.
        return (ArrayList) this.read(STORAGE_METHOD, new ArrayList(), RecentlyViewedCategories);
    }

    @Deprecated
    public void saveOneViewedCategory(SubCategory category) {
        // Null categories are ignored, so nothing is read or written.
        if (category != null) {
            this.writeSingleItem(RecentlyViewedCategories, category, RecentCategories_LIMIT);
        }

    }

    public void deleteOneViewedSubCategory(Category category) {
        this.deleteSingleItem(RecentlyViewedSubCategories, category);
    }

    public void deleteAllRecentlyViewedSubCategories() {
        // Same effect as deleteAllRecentlyViewedCategories: the key keeps an empty list.
        this.deleteAllItems(RecentlyViewedSubCategories);
    }

    public ArrayList<Category> readAllRecentlyViewedSubCategories() {
        return (ArrayList) this.read(STORAGE_METHOD, new ArrayList(), RecentlyViewedSubCategories);
    }

    public void saveOneViewedSubCategory(Category category) {
        if (category != null) {
            this.writeSingleItem(RecentlyViewedSubCategories, category, RecentCategories_LIMIT);
        }
    }

    public GetSupraCategoriesResponse readSupraCategoriesResponse() {
        return (GetSupraCategoriesResponse) this.read(STORAGE_METHOD, SUPRA_CATEGORIES_RESPONSE);
    }

    public void saveSupraCategoriesResponse(GetSupraCategoriesResponse response) {
        this.write(STORAGE_METHOD, response, SUPRA_CATEGORIES_RESPONSE);
    }

    public GetCategoriesResponse readCategoriesResponseWithId(int id) {
        return (GetCategoriesResponse) this.read(STORAGE_METHOD, CATEGORIES_RESPONSE_WITH_ID + id);
    }

    public void saveCategoriesResponseWithId(GetCategoriesResponse response, int id) {
        this.write(STORAGE_METHOD, response, CATEGORIES_RESPONSE_WITH_ID + id);
    }

    /**
     * Builds the key by string concatenation, so "phones" gives
     * "categories_response_with_slug_phones" and a null slug gives
     * "categories_response_with_slug_null".
     */
    public GetCategoriesResponse readCategoriesResponseWithSlug(String slug) {
        return (GetCategoriesResponse) this.read(STORAGE_METHOD, CATEGORIES_RESPONSE_WITH_SLUG + slug);
    }

    public void saveCategoriesResponseWithSlug(GetCategoriesResponse response, String slug) {
        this.write(STORAGE_METHOD, response, CATEGORIES_RESPONSE_WITH_SLUG + slug);
    }

    public ArrayList<String> readAllFavoriteProductPnks() {
        // Unlike the recently viewed lists, this read passes no default value.
        return (ArrayList) this.read(STORAGE_METHOD, KEY_FAVORITE_PRODUCT_PNKS);
    }

    public void saveAllFavoriteProductPnks(ArrayList<String> items) {
        this.write(STORAGE_METHOD, items, KEY_FAVORITE_PRODUCT_PNKS);
    }

    public boolean confirmWithPassword() {
        // Returns a constant and reads no stored state.
        return false;
    }

    public String readOauth_token() {
        return (String) this.read(STORAGE_METHOD, OAUTH_TOKEN);
    }

    public void saveOauth_token(String token) {
        this.write(STORAGE_METHOD, token, OAUTH_TOKEN);
    }

    public GetAddressesResponse readAddressesCache() {
        return (GetAddressesResponse) this.read(STORAGE_METHOD, ADDRESSES_CACHE);
    }

    public void saveAddressesCache(GetAddressesResponse addresses) {
        this.write(STORAGE_METHOD, addresses, ADDRESSES_CACHE);
    }

    public GetCompaniesResponse readCompaniesCache() {
        return (GetCompaniesResponse) this.read(STORAGE_METHOD, COMPANIES_CACHE);
    }

    public void saveCompanies(GetCompaniesResponse companies) {
        this.write(STORAGE_METHOD, companies, COMPANIES_CACHE);
    }

    public FormFieldsResponse readFormFields(boolean typeAddress) {
        // The flag chooses the key, true for address fields and false for company fields, so a
        // read must pass the same flag that was used when saving.
        return (FormFieldsResponse) this.read(STORAGE_METHOD, typeAddress ? ADDRESS_FORM_FIELDS : COMPANIES_FORM_FIELDS);
    }

    public void saveFormFieds(FormFieldsResponse response, boolean typeAddress) {
        this.write(STORAGE_METHOD, response, typeAddress ? ADDRESS_FORM_FIELDS : COMPANIES_FORM_FIELDS);
    }

    public void saveFreshAppOpen(Boolean mode) {
        this.write(STORAGE_METHOD, mode, FRESH_OPEN);
    }

    public boolean readFreshAppOpen() {
        // Defaults to true until saveFreshAppOpen stores a value.
        return (Boolean) this.read(STORAGE_METHOD, true, FRESH_OPEN);
    }

    public void saveRefreshFavsCount(Boolean refreshFavsBadge) {
        this.write(STORAGE_METHOD, refreshFavsBadge, REFRESH_FAVS_BADGE);
    }

    public void saveCartCount(Integer cartCount) {
        this.write(STORAGE_METHOD, cartCount, CART_COUNT);
    }

    public Integer readCartCount() {
        // Defaults to 0 until a count is saved.
        return (Integer) this.read(STORAGE_METHOD, 0, CART_COUNT);
    }

    public void saveLocality(Locality locality) {
        this.write(STORAGE_METHOD, locality, LOCALITY);
    }

    public Locality readLocality() {
        return (Locality) this.read(STORAGE_METHOD, LOCALITY);
    }

    public void saveRegion(Region region) {
        this.write(STORAGE_METHOD, region, REGION);
    }

    public Region readRegion() {
        return (Region) this.read(STORAGE_METHOD, REGION);
    }

    public void savePostalCode(PostalCode postalCode) {
        this.write(STORAGE_METHOD, postalCode, POSTAL_CODE);
    }

    public PostalCode readPostalCode() {
        return (PostalCode) this.read(STORAGE_METHOD, POSTAL_CODE);
    }

    public void savePickupPoint(PickupPoint pickupPoint) {
        this.write(STORAGE_METHOD, pickupPoint, PICKUP_POINT);
    }

    public PickupPoint readPickupPoint() {
        return (PickupPoint) this.read(STORAGE_METHOD, PICKUP_POINT);
    }

    public void saveToken(String token) {
        this.write(STORAGE_METHOD, token, TOKEN);
    }

    public String readToken() {
        return (String) this.read(STORAGE_METHOD, TOKEN);
    }

    public void saveIndividual(User user) {
        // Stored under INDIVIDUAL, a key separate from USER, so readUser does not see what this
        // method writes.
        this.write(STORAGE_METHOD, user, INDIVIDUAL);
    }

    public User readIndividual() {
        return (User) this.read(STORAGE_METHOD, INDIVIDUAL);
    }

    public void saveSearchSuggestionItems(ArrayList<SearchSuggestionsEntity> items){
        write(STORAGE_METHOD, items, SEARCH_SUGGESTIONS_ITEM);
    }

    public ArrayList<SearchSuggestionsEntity> readSearchSuggestionItems(){
        return (ArrayList<SearchSuggestionsEntity>) read(STORAGE_METHOD, SEARCH_SUGGESTIONS_ITEM);
    }

    /**
     * T only types the empty list that replaces the stored one.
     */
    private <T> void deleteAllItems(String key) {
        this.write(STORAGE_METHOD, new ArrayList<T>(), key);
    }

    /**
     * Removes by position; an index outside the stored list makes ArrayList.remove throw before
     * anything is written back.
     */
    private <T> void deleteSingleItem(String key, int index) {
        ArrayList<T> mLoadedItems = (ArrayList) this.read(STORAGE_METHOD, key);
        mLoadedItems.remove(index);
        this.write(STORAGE_METHOD, mLoadedItems, key);
    }

    /**
     * Removes the first element equal to item; if none matches, the list is written back
     * unchanged.
     */
    private <T> void deleteSingleItem(String key, T item) {
        ArrayList<T> mLoadedItems = (ArrayList) this.read(STORAGE_METHOD, key);
        mLoadedItems.remove(item);
        this.write(STORAGE_METHOD, mLoadedItems, key);
    }

    /**
     * Returns the position of the first Product whose part number key equals item's key, matched
     * case-sensitively, and skips null entries and null keys; a null item, null key, or null or
     * empty list gives -1.
     */
    private <T> int existsInArray(Product item, ArrayList<T> list) {
        if (item != null && item.getPartNumberKey() != null && list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); ++i) {
                if (((Product) list.get(i)) != null && ((Product) list.get(i)).getPartNumberKey() != null && ((Product) list.get(i)).getPartNumberKey().equals(item.getPartNumberKey())) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Matches part number keys ignoring case, so "ab12" finds "AB12"; this expects item and every
     * list element to be non-null Products with non-null keys, because each one is cast and
     * dereferenced.
     */
    private <T> int indexOf(T item, ArrayList<T> list) {
        if (item != null && list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); ++i) {
                if (((Product) item).getPartNumberKey().equalsIgnoreCase(((Product) list.get(i)).getPartNumberKey())) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    // Puts the item at the front of the stored list (or replaces it in place when limit is 0);
    // returns whether the item was already stored.
    private <T> boolean writeSingleItem(String key, T item, int limit) {
        boolean exists = false;
        ArrayList<T> mLoadedItems = (ArrayList) this.read(STORAGE_METHOD, new ArrayList(), key);
        // Products are matched by part number key through indexOf; any other type, such as Integer
        // ids or categories, is matched with ArrayList.indexOf and equals.
        int index = item instanceof Product ? this.indexOf(item, mLoadedItems) : mLoadedItems.indexOf(item);
        if (limit == NO_LIMIT) {
            if (index == -1) {
                exists = false;
                // In no-limit mode a new item goes to the front, while a found item keeps its
                // position and is overwritten.
                mLoadedItems.add(0, item);
            } else {
                exists = true;
                mLoadedItems.set(index, item);
            }
        } else if (index != -1 && index < mLoadedItems.size()) {
            // A found item moves to the front and the size does not change: saving 3 into [5, 3,
            // 9] gives [3, 5, 9].
            exists = true;
            mLoadedItems.remove(index);
            mLoadedItems.add(0, item);
        } else if (mLoadedItems.size() >= limit) {
            // A new item on a full list first evicts the last, oldest entry; with limit 10 and 10
            // stored, the size stays 10.
            mLoadedItems.remove(mLoadedItems.size() - 1);
            mLoadedItems.add(0, item);
        } else {
            mLoadedItems.add(0, item);
        }

        // The whole list is rewritten on every call. The returned flag is ignored by the callers
        // in this class.
        this.write(STORAGE_METHOD, mLoadedItems, key);
        return exists;
    }

    public void updateAgeStatusGDPR(int ageStatusGDPR) {
        // Goes through readUser, so an unreadable stored user gives null and nothing is written.
        User user = this.readUser();
        if (user != null) {
            user.setGdprAgeStatus(ageStatusGDPR);
            this.write(STORAGE_METHOD, user, USER);
        }
    }

    public void saveUser(User user) {
        this.write(STORAGE_METHOD, user, USER);
    }

    /**
     * Swallows ClassCastException and InvalidClassException, which Java serialization raises when
     * a stored object no longer matches the current class, and returns null in place of throwing.
     */
    public User readUser() {
        try {
            return this.readExceptionUser();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Use this instead of readUser when the caller must tell a failed read apart from a missing
     * user.
     */
    public User readExceptionUser() throws ClassCastException, InvalidClassException {
        return (User) this.read(STORAGE_METHOD, USER);
    }

    public void saveListingType(Integer typeView) {
        this.write(STORAGE_METHOD, typeView, TYPE_VIEW);
    }

    public Integer readListingType() {
        // Passes no default value, unlike readCartCount.
        return (Integer) this.read(STORAGE_METHOD, TYPE_VIEW);
    }

    public void saveAvatarPath(String avatarPath) {
        this.write(STORAGE_METHOD, avatarPath, AVATAR_PATH);
    }

    public void saveRegistrationId(String regKey) {
        this.write(STORAGE_METHOD, regKey, REGISTRATION_ID);
    }

    public String readRegistrationId() {
        return (String) this.read(STORAGE_METHOD, REGISTRATION_ID);
    }

    /**
     * The key is supplied by the caller and shares its namespace with this class's own keys, so a
     * flag key such as "user" would overwrite the stored user.
     */
    public void writeFlag(final boolean flag, final String flagKey) {
        this.write(STORAGE_METHOD, flag, flagKey);
    }

    public boolean getFlag(final String flagKey, final boolean defaultValue) {
        // A missing value or a value of another type, such as an Integer stored under the same
        // key, falls back to defaultValue.
        Serializable serializedFlag = this.read(STORAGE_METHOD, flagKey);
        if (serializedFlag != null && serializedFlag instanceof Boolean) {
            return (boolean) serializedFlag;
        } else {
            return defaultValue;
        }
    }

    public void addNotificationToHistory(int id) {
        // The int is boxed to Integer and matched with equals, so a repeated id moves to the front
        // and is not stored twice.
        this.writeSingleItem(APP_NOTIFICATIONS, id, APP_NOTIFICATIONS_HISTORY_LIMIT);
    }

    public ArrayList<Integer> readNotificationsFromHistory() {
        // An empty list is the default when no history exists.
        return (ArrayList)this.read(STORAGE_METHOD, new ArrayList<Integer>(), APP_NOTIFICATIONS);
    }

    public HashMap<Integer, ProductTrackingInformation> readClickedProductTrackingInformation() {
        HashMap<Integer, ProductTrackingInformation> osHashMap = (HashMap) this.read(STORAGE_METHOD, HORIZONTAL_WIDGET_PRODUCT_TRACKING_INFORMATION);
        // A missing map is replaced with an empty HashMap that is not written back, so callers
        // never receive null.
        if (osHashMap == null) {
            osHashMap = new HashMap<>();
        }

        return osHashMap;
    }

    public void saveClickedProductTrackingInformation(ProductTrackingInformation trackingInformation) {
        // Pruning writes the map once, and the re-read below then sees only entries that have not
        // expired.
        clearClickedProductTrackingInformation();

        HashMap<Integer, ProductTrackingInformation> productTrackingInformationHashMap = readClickedProductTrackingInformation();
        if (productTrackingInformationHashMap == null) {
            productTrackingInformationHashMap = new HashMap<>();
        }
        // Entries are keyed by getId(), so a new entry replaces any earlier one with the same id.
        productTrackingInformationHashMap.put(trackingInformation.getId(), trackingInformation);
        this.write(STORAGE_METHOD, productTrackingInformationHashMap, HORIZONTAL_WIDGET_PRODUCT_TRACKING_INFORMATION);
    }

    private void clearClickedProductTrackingInformation() {
        HashMap<Integer, ProductTrackingInformation> productTrackingInformationHashMap = readClickedProductTrackingInformation();

        if (productTrackingInformationHashMap != null) {
            Iterator<Map.Entry<Integer, ProductTrackingInformation>> iterator = productTrackingInformationHashMap.entrySet().iterator();
            // Removal goes through the iterator, which avoids a ConcurrentModificationException
            // while walking the entry set.
            while (iterator.hasNext()) {
                Map.Entry<Integer, ProductTrackingInformation> entry = iterator.next();
                ProductTrackingInformation trackingInformation = entry.getValue();
                if (trackingInformation.isExpired()) {
                    iterator.remove();
                }
            }
        }

        // The map is written back even when no entry was removed.
        this.write(STORAGE_METHOD, productTrackingInformationHashMap, HORIZONTAL_WIDGET_PRODUCT_TRACKING_INFORMATION);
    }

    public Map<String, String> getAlreadySentABTests() {
        try {
            // Any failure while reading or casting yields an empty map, so a corrupt entry behaves
            // as if no tests had been sent.
            return (HashMap<String, String>) this.read(STORAGE_METHOD, new HashMap<>(), KEY_ALREADY_SENT_AB_TESTS);
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    public void saveAlreadySentABTests(final Map<String, String> aBTestsMap) {
        // Stores a HashMap copy, so whatever Map type the caller passes is saved as a HashMap and
        // later changes to aBTestsMap do not alter the stored value.
        HashMap<String, String> copyMap = new HashMap<>(aBTestsMap);
        this.write(STORAGE_METHOD, copyMap, KEY_ALREADY_SENT_AB_TESTS);
    }

    public void saveReviewTitleSuggestionForRating(int rating, GetReviewTitleSuggestionResponse suggestion) {
        // One entry per rating: rating 5 is stored under "REVIEW_TITLE_SUGGESTION_5", and a read
        // must use the same rating.
        this.write(STORAGE_METHOD, suggestion, REVIEW_TITLE_SUGGESTION + rating);
    }

    public GetReviewTitleSuggestionResponse readReviewTitleSuggestionForRating(int rating) {
        return (GetReviewTitleSuggestionResponse) this.read(STORAGE_METHOD, REVIEW_TITLE_SUGGESTION + rating);
    }
}
