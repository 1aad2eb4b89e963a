package ro.calmero.android.cleancode._common.usecase;

/**
 * A scheduler to schedule a task and deliver its result or error.
 */
public interface UseCaseScheduler {

    /**
     * Runs the use case work; where it runs depends on the implementation.
     */
    void execute(final Runnable runnable);

    <V extends UseCase.ResponseValue> void notifyResponse(
                final V response, final UseCase.UseCaseCallback<V> useCaseCallback);

    <V extends UseCase.ResponseValue> void onError(Throwable failReason,
                                                   final UseCase.UseCaseCallback<V> useCaseCallback);

}
