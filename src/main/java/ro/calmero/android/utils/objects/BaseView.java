package ro.calmero.android.utils.objects;

/**
 * The view side of an MVP contract.
 *
 * @param <T> the presenter type the view talks to
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    /**
     * Whether the view can still be updated (it is attached and not finishing).
     */
    boolean isActive();
}
