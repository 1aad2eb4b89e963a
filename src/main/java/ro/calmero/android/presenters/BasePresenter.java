package ro.calmero.android.presenters;

import ro.calmero.android.interfaces.MvpView;
import ro.calmero.android.interfaces.Presenter;

/**
 * Base presenter holding its view between attachView and detachView; getMvpView is null while no
 * view is attached.
 */
public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public T getMvpView() {
        return mMvpView;
    }
}
