package ro.calmero.android.interfaces;

/**
 * Root view interface that receives calls from the presenter layer
 */
public interface MvpView {
}
