package ro.calmero.android.interfaces;

import ro.calmero.android.cleancode.cart.data.model.CartData;

/**
 * Tracks what the user goes on to do from the cart.
 */
public interface TrackableUserIntent {
    void trackAfterCartIntention(String nextScreenRef);

    void trackGuestCheckoutEnabled(boolean enabled);

    void trackOrderInitiated(CartData cart);
}
