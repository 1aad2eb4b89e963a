/*
 * Base class for use cases that carry optional response and failure check objects for subclasses
 * to use.
 */
package ro.calmero.android.cleancode._common.utils

import ro.calmero.android.cleancode._common.usecase.UseCase

abstract class UseCaseWithChecks<Q : UseCase.RequestValues, P : UseCase.ResponseValue>(
    protected val responseChecks: ResponseChecks?,
    protected val failureChecks: FailureChecks?
) : UseCase<Q, P>()
