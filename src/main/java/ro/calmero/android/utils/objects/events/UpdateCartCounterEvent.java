/*
 * Event holding one int cart count, set by the constructor and returned unchanged by its getter.
 */
package ro.calmero.android.utils.objects.events;

/**
 * Updates cart counter
 */
public class UpdateCartCounterEvent {
    private int mCartCounter;

    public UpdateCartCounterEvent(int cartCounter) {
        mCartCounter = cartCounter;
    }

    public int getCartCounter() {
        return mCartCounter;
    }
}
