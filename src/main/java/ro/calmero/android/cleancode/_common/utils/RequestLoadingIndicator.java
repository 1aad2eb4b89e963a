/*
 * Pair of calls that show and hide a loading indicator around a request.
 */
package ro.calmero.android.cleancode._common.utils;

public interface RequestLoadingIndicator {

    void showRequestLoadingIndicator();

    void hideRequestLoadingIndicator();
}
