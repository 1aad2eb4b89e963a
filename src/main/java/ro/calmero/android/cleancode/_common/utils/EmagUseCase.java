/*
 * Base for use cases whose response value wraps a server response; it adds nothing to UseCase.
 */
package ro.calmero.android.cleancode._common.utils;

import ro.calmero.android.cleancode._common.usecase.UseCase;

public abstract class EmagUseCase<Q extends UseCase.RequestValues, P extends BaseEmagResponseValue> extends UseCase<Q, P> {

}
