// Stand-in for com.google.android.gms.wallet.contract.ApiTaskResult of play-services-wallet (not
// served here): a task's result with its status.
package com.google.android.gms.wallet.contract;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

public class ApiTaskResult<T> {

    @Nullable
    private final T result;
    private final Status status;

    public ApiTaskResult(@Nullable T result, Status status) {
        this.result = result;
        this.status = status;
    }

    @Nullable
    public T getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }
}
