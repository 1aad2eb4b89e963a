package ro.calmero.android.utils.objects;

/**
 * The presenter side of an MVP contract.
 */
public interface BasePresenter {

    /**
     * Called when the view is ready; the presenter loads what the view shows.
     */
    void start();
}
