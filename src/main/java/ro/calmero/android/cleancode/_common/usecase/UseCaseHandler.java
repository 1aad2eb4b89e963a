/*
 * Runs a use case off the caller's thread and routes its result back through the scheduler.
 * execute stores the request values and a wrapped callback on the use case object, then gives the
 * scheduler the use case's run method. When the use case reports success or failure, the wrapper
 * sends the result through notifyResponse or notifyError to the scheduler, which chooses the
 * thread it is delivered on. instance() lazily builds one shared handler backed by a thread-pool
 * scheduler.
 */
package ro.calmero.android.cleancode._common.usecase;

/**
 * Runs {@link UseCase}s using a {@link UseCaseScheduler}.
 */
public class UseCaseHandler {

    /**
     * Set once, by the first call to instance(), and never replaced after that.
     */
    private static UseCaseHandler INSTANCE;

    private final UseCaseScheduler mUseCaseScheduler;

    public UseCaseHandler(UseCaseScheduler useCaseScheduler) {
        mUseCaseScheduler = useCaseScheduler;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, T values, UseCase.UseCaseCallback<R> callback) {
        // The values and callback are stored on the use case itself and read when run executes on
        // the scheduler's thread.
        useCase.setRequestValues(values);
        useCase.setUseCaseCallback(new UiCallbackWrapper<>(callback, this));

        // Only the scheduler decides where and when run executes. execute returns without waiting
        // for it.
        mUseCaseScheduler.execute(useCase::run);
    }

    public <V extends UseCase.ResponseValue> void notifyResponse(final V response,
            final UseCase.UseCaseCallback<V> useCaseCallback) {
        mUseCaseScheduler.notifyResponse(response, useCaseCallback);
    }

    private <V extends UseCase.ResponseValue> void notifyError(Throwable failReason,
            final UseCase.UseCaseCallback<V> useCaseCallback) {
        mUseCaseScheduler.onError(failReason, useCaseCallback);
    }

    /**
     * Hands the use case's result back through the scheduler, so it reaches the caller on the
     * scheduler's delivery thread.
     */
    private static final class UiCallbackWrapper<V extends UseCase.ResponseValue> implements
            UseCase.UseCaseCallback<V> {
        private final UseCase.UseCaseCallback<V> mCallback;
        private final UseCaseHandler mUseCaseHandler;

        public UiCallbackWrapper(UseCase.UseCaseCallback<V> callback, UseCaseHandler useCaseHandler) {
            mCallback = callback;
            mUseCaseHandler = useCaseHandler;
        }

        @Override
        public void onSuccess(V response) {
            // The caller's callback is never invoked directly here; it always goes through the
            // scheduler's delivery.
            mUseCaseHandler.notifyResponse(response, mCallback);
        }

        @Override
        public void onError(Throwable failReason) {
            mUseCaseHandler.notifyError(failReason, mCallback);
        }
    }

    /**
     * synchronized stops two threads that call this at the same time from each creating a handler.
     */
    public static synchronized UseCaseHandler instance() {
        if (INSTANCE == null) {
            INSTANCE = new UseCaseHandler(new UseCaseThreadPoolScheduler());
        }
        return INSTANCE;
    }
}
