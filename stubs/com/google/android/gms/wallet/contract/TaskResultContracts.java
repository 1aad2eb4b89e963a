// Stand-in for com.google.android.gms.wallet.contract.TaskResultContracts of play-services-wallet
// (not served here). No payment sheet exists here: the task's own outcome is the result, given at
// once (success with its PaymentData, or the status of its failure).
package com.google.android.gms.wallet.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;

public final class TaskResultContracts {

    private TaskResultContracts() {
    }

    public static class GetPaymentDataResult
            extends ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>> {

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Task<PaymentData> input) {
            // Never reached: getSynchronousResult answers every task.
            return new Intent();
        }

        @Nullable
        @Override
        public SynchronousResult<ApiTaskResult<PaymentData>> getSynchronousResult(
                @NonNull Context context, Task<PaymentData> input) {
            return new SynchronousResult<>(toResult(input));
        }

        /**
         * Ignores resultCode and the intent and always reports CANCELED. The library instead reads
         * the payment sheet's outcome from them, either PaymentData or a status.
         */
        @Override
        public ApiTaskResult<PaymentData> parseResult(int resultCode, @Nullable Intent intent) {
            return new ApiTaskResult<>(null, new Status(CommonStatusCodes.CANCELED));
        }

        private static ApiTaskResult<PaymentData> toResult(Task<PaymentData> task) {
            if (!task.isComplete()) {
                return new ApiTaskResult<>(null, new Status(CommonStatusCodes.API_NOT_CONNECTED));
            }
            if (task.isSuccessful()) {
                return new ApiTaskResult<>(task.getResult(), new Status(CommonStatusCodes.SUCCESS));
            }
            Exception e = task.getException();
            if (e instanceof ApiException) {
                return new ApiTaskResult<>(null, new Status(((ApiException) e).getStatusCode()));
            }
            return new ApiTaskResult<>(null, new Status(CommonStatusCodes.INTERNAL_ERROR));
        }
    }
}
