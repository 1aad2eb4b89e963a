/*
 * Declares the calls a presenter makes on the checkout account details view, adding user, header
 * and state updates to MvpView.
 */
package ro.calmero.android.interfaces;

import android.content.Context;

import ro.calmero.android.holders.User;

public interface MvpViewCheckoutAccountDetails extends MvpView {

    /**
     * Receives the whole User object rather than single fields.
     */
    void updateUI(User user);

    void toggleEmptyStateView(final boolean show);

    Context getMyContext();

    void setHeader(boolean isHeader);

    void showLoading();

}
