/*
 * Thin Java entry point that forwards showing and hiding the soft keyboard for a view to the
 * Kotlin ViewUtilsKt extensions.
 */
package ro.calmero.android.utils;

import android.view.View;

import ro.calmero.android.cleancode._common.extensions.ViewUtilsKt;

@Deprecated
public class ImeUtils {

    private ImeUtils() {
    }

    public static void showIme(final View viewReceivingInput) {
        ViewUtilsKt.showIme(viewReceivingInput);
    }

    public static void hideIme(final View viewReceivingInput) {
        ViewUtilsKt.hideIme(viewReceivingInput);
    }
}
