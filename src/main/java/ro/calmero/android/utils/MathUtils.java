/*
 * Clamping and absolute-value helpers for int and float.
 */
package ro.calmero.android.utils;

/**
 * Small numeric helpers.
 */
public final class MathUtils {

    private MathUtils() {
    }

    public static float abs(float value) {
        return value > 0 ? value : -value;
    }

    /**
     * Expects low <= high; if they are swapped, low wins, so constrain(5, 10, 3) gives 10.
     */
    public static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

    public static float constrain(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
