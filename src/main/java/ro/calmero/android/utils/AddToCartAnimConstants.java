/*
 * Holds one shared string key, BF_CAT, as a public constant.
 */
package ro.calmero.android.utils;

public class AddToCartAnimConstants {
    public static final String BF_CAT = "bf_cat";
}
