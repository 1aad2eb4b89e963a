/*
 * Callback that ignores both success and error. It can be used wherever a use case must run but
 * its result is not needed.
 */
package ro.calmero.android.cleancode._common.utils;

import ro.calmero.android.cleancode._common.usecase.UseCase;

public final class EmptyUseCaseCallback<Q extends UseCase.ResponseValue> implements UseCase.UseCaseCallback<Q> {
        @Override
        public void onSuccess(Q response) {

        }

        @Override
        public void onError(Throwable failReason) {

        }
    }
