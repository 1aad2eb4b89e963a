package ro.calmero.android.utils.objects.events;

/**
 * User selected a product to compare
 */
public class CompareProductSelectedEvent {

    /**
     * Carries no data, so a subscriber can only learn that a selection happened, not which
     * product.
     */
    public CompareProductSelectedEvent( ) {

    }
}
