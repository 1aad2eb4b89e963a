/*
 * Null-safe equality check where two nulls count as equal.
 */
package ro.calmero.android.utils;

/**
 * Null-safe object helpers.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equals(Object a, Object b) {
        return (a == b) || (a != null && a.equals(b));
    }
}
