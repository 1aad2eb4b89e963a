/*
 * Wraps one server response, typed to a BaseResponseEmag subtype, as a use-case response value. It
 * is stored as given, so getResponse may return null.
 */
package ro.calmero.android.cleancode._common.utils;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.responses.BaseResponseEmag;

public abstract class BaseEmagResponseValue <T extends BaseResponseEmag> implements UseCase.ResponseValue {

    private T mResponse;

    public BaseEmagResponseValue(T response) {
        mResponse = response;
    }

    public T getResponse() {
        return mResponse;
    }
}
