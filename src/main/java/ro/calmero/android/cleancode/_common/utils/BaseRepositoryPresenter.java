/*
 * Presenter base that adds a UseCaseHandler to the parent's two delegates. The handler goes
 * through Preconditions.checkNotNull at construction, while both delegates are stored without
 * checks.
 */
package ro.calmero.android.cleancode._common.utils;

import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.utils.Preconditions;

public abstract class BaseRepositoryPresenter extends BaseResponseNotificationsPresenter {

    protected final UseCaseHandler mUseCaseHandler;

    public BaseRepositoryPresenter(UseCaseHandler useCaseHandler, CheckNotificationsCallback checkNotificationsDelegate, NetworkErrorsCallback networkErrorsDelegate) {
        super(checkNotificationsDelegate, networkErrorsDelegate);
        mUseCaseHandler = Preconditions.checkNotNull(useCaseHandler, "useCaseHandler must not be null");
    }
}
