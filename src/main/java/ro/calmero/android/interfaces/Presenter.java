/*
 * Generic presenter contract for attaching and detaching an MvpView of type V.
 */
package ro.calmero.android.interfaces;

public interface Presenter<V extends MvpView> {

    void attachView(V v);

    void detachView();
}
