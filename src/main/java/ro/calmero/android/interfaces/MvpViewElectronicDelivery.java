/*
 * Declares a view that shows an email address for electronic delivery.
 */
package ro.calmero.android.interfaces;

import android.content.Context;

public interface MvpViewElectronicDelivery extends MvpView {
    void updateUI(String email);

    Context getMyContext();
}
