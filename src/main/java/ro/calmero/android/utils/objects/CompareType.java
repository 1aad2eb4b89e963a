package ro.calmero.android.utils.objects;

/**
 * Where the legacy compare bar is shown: on a product page, or while picking a product to compare.
 */
public enum CompareType {
    PRODUCT_LISTING,
    PRODUCT_DETAILS,
    PRODUCT_SELECTION
}
