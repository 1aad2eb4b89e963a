/*
 * Deprecated LoadDataCallback narrowed to BaseResponseEmag data; it adds no methods.
 */
package ro.calmero.android.cleancode._common.utils;

import ro.calmero.android.responses.BaseResponseEmag;

@Deprecated
public interface EmagResponseLoadCallback<T extends BaseResponseEmag> extends LoadDataCallback<T> {
}
