/*
 * Event carrying one int difference, set by the constructor and returned as given by its getter.
 */
package ro.calmero.android.utils.objects.events;

/**
 * Updates wishlist counter
 */
public class UpdateWishlistCounterEvent {
    /**
     * Not checked, so zero or negative values are kept as passed.
     */
    private int difference;

    public UpdateWishlistCounterEvent(int difference) {
        this.difference = difference;
    }

    public int getDifference() {
        return difference;
    }
}
