package ro.calmero.android.utils;

/**
 * Checks on numbers and numeric text.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static boolean isNegative(int value) {
        return value < 0;
    }

    public static boolean isNegative(double value) {
        return value < 0;
    }

    /**
     * Whether {@code value} lies in {@code [from, to)}: a valid index for a list of {@code to}
     * items starting at {@code from}.
     */
    public static boolean isBetween(int value, int from, int to) {
        return value >= from && value < to;
    }

    /**
     * Whether {@code text} is a whole number that fits in an int.
     */
    public static boolean isInteger(String text) {
        if (text == null) {
            return false;
        }
        try {
            Integer.parseInt(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
