/*
 * Declares the stages of a network operation: sending a request, processing its response, saving
 * the processed result, and an invoke that returns a Result.
 */
package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.common.api.Result

interface NetworkSentResource<ResultType, ResponseType> {

    suspend fun invoke(): Result<ResultType>

    suspend fun sendRequest(): ResponseType

    suspend fun processNetworkResponse(response: ResponseType): ResultType

    suspend fun saveProcessedResult(result: ResultType): ResultType
}
