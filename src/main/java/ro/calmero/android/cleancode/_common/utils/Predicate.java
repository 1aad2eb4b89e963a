package ro.calmero.android.cleancode._common.utils;

/**
 * A test on one value, as used by Utils.filter.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
