/*
 * Supplies fixed sample data for development builds: a discounted price, a category response with
 * two subcategories, four banners, some flags and strings. Each mock method first calls
 * assertDebugBuildType, so it throws in any other build. getTranslatedBottomSheetState is the
 * exception: it has no build check and only turns a bottom-sheet state code into a readable name
 * for logging.
 */
package ro.calmero.android.utils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ro.calmero.android.BuildConfig;
import ro.calmero.android.holders.Banner;
import ro.calmero.android.holders.Discount;
import ro.calmero.android.holders.Info;
import ro.calmero.android.holders.Price;
import ro.calmero.android.holders.SubCategory;
import ro.calmero.android.responses.CategoryChildrenResponse;

@SuppressWarnings("PointlessBooleanExpression")
public class DebugUtils {
    private static final String TAG = "DebugUtils";

    /**
     * True only when the build is a debug build and the alpha flag is off. Both operands are
     * booleans, so the single & gives the same result as &&, only without short-circuiting.
     */
    public static boolean isOnDebugBuildType() {
        return BuildConfig.DEBUG & !BuildConfig.IS_ALPHA;
    }

    /**
     * Guard that every mock method calls first. It throws IllegalStateException when
     * isOnDebugBuildType is false, so mock data fails loudly instead of reaching a user.
     */
    public static void assertDebugBuildType() {
        if (!isOnDebugBuildType()) {
            throw new IllegalStateException("You must use this method only on debug build type");
        }
    }

    public static Price mockPriceData() {
        assertDebugBuildType();

        Price price = new Price();
        // The numbers are kept consistent: 870.96 initial minus the 175.96 absolute discount gives
        // the 695 current price, and 175.96 / 870.96 is about 20.2%, stored as the whole
        // percentage 20.
        price.setCurrent(695d);
        price.setInitial(870.96d);
        price.setPrefix(" ");
        price.setSuffix(" Lei");
        Discount discount = new Discount();
        discount.setAbsolute(175.96d);
        discount.setPercentual(20);
        price.setDiscount(discount);

        return price;
    }

    public static boolean mockApiV1Flag() {
        assertDebugBuildType();

        return false;
    }

    public static String mockUserCreatedOnDate() {
        assertDebugBuildType();

        // Fixed timestamp in ISO-8601 style with a numeric offset that has no colon, for code that
        // parses a user's creation date.
        return "2015-02-04T16:09:12+0200";
    }

    public static CategoryChildrenResponse mockSubCategoriesResponse() {
        assertDebugBuildType();

        // Builds one category response: info carries the name and id, the menu is deliberately
        // null, and the children list holds exactly two "landing" subcategories, each with an id
        // and slug.
        CategoryChildrenResponse categoryChildrenResponse = new CategoryChildrenResponse();
        CategoryChildrenResponse.Data data = new CategoryChildrenResponse.Data();
        Info info = new Info();
        info.setName("Fashion");
        info.setId(1696);
        data.setInfo(info);
        data.setMenu(null);

        ArrayList<SubCategory> subCategories = new ArrayList<SubCategory>();
        SubCategory subCategory = new SubCategory();
        subCategory.setName("Genti si accesorii femei");
        subCategory.setId(255);
        subCategory.setType("landing");
        subCategory.setSlug("genti-accesorii-femei");
        SubCategory subCategory2 = new SubCategory();
        subCategory2.setName("Incaltaminte femei");
        subCategory2.setId(254);
        subCategory2.setType("landing");
        subCategory2.setSlug("incaltaminte-femei");

        subCategories.add(subCategory);
        subCategories.add(subCategory2);
        data.setChildren(subCategories);

        categoryChildrenResponse.setData(data);

        return categoryChildrenResponse;
    }

    public static List<Banner> mockBannersList() {
        assertDebugBuildType();

        List<Banner> banners = new ArrayList<>();

        // Each banner gets its own fresh Random; nextInt(4) yields 0 to 3, so the value passed is
        // 2 to 5 inclusive and can differ between banners and calls.
        banners.add(new Banner("Banner 1", "http://s1emagst.akamaized.net/layout/ro/images/db//27/40765.jpg", null, new Random().nextInt(4) + 2, null, null, null));
        banners.add(new Banner("Banner 2", "https://s1emagst.akamaized.net//layout/ro/images/db/27/40790.jpg", null, new Random().nextInt(4) + 2, null, null, null));
        banners.add(new Banner("Banner 3", "https://s1emagst.akamaized.net//layout/ro/images/db/27/40960.jpg", null, new Random().nextInt(4) + 2, null, null, null));
        banners.add(new Banner("Banner 4", "https://s1emagst.akamaized.net//layout/ro/images/db/17/25289.png", null, new Random().nextInt(4) + 2, null, null, null));

        // Logs each banner's transition time, so the random values chosen above can be checked in
        // a debug log.
        for (int i = 0; i < banners.size(); i++) {
            LogUtils.LOGD(TAG, "banner[" + i + "] transitionTimeToNext[" + banners.get(i).getTransitionTimeToNext() + "]");
        }
        return banners;
    }

    public static boolean mockIsShowroomPreferredFlag() {
        assertDebugBuildType();

        return false;
    }

    /**
     * Maps the five BottomSheetBehavior state constants to their names and any other int to
     * "Unknown state". No build check is made here, so it is usable in every build.
     */
    public static String getTranslatedBottomSheetState(final int state) {
        String translatedString;
        switch (state) {
            case BottomSheetBehavior
                    .STATE_COLLAPSED:
                translatedString = "STATE_COLLAPSED";
                break;

            case BottomSheetBehavior
                    .STATE_HIDDEN:
                translatedString = "STATE_HIDDEN";
                break;

            case BottomSheetBehavior
                    .STATE_DRAGGING:
                translatedString = "STATE_DRAGGING";
                break;

            case BottomSheetBehavior
                    .STATE_SETTLING:
                translatedString = "STATE_SETTLING";
                break;

            case BottomSheetBehavior
                    .STATE_EXPANDED:
                translatedString = "STATE_EXPANDED";
                break;

            default:
                translatedString = "Unknown state";
                break;
        }
        return translatedString;
    }

    public static String mockShowroomsInputAddressLocation() {
        assertDebugBuildType();

        return "Bucuresti";
    }
}
