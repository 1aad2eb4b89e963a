/*
 * A result counts as succeeded only when it is Success with non-null data.
 */
package ro.calmero.android.core.network

val ApiResult<*>.succeeded: Boolean
    get() = this is ApiResult.Success && data != null
