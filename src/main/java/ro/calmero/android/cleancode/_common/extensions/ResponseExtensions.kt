/*
 * Interprets shared API responses: it checks result codes, picks an alternative response whose
 * platform conditions match, judges cache age and toolbar hiding, and unwraps Retrofit responses
 * inside RxJava Singles. Most helpers accept a null receiver and reduce it to false, null or an
 * empty string instead of throwing. The Single mappers are the exception, since they require a
 * non-null body.
 */
package ro.calmero.android.cleancode._common.extensions

import io.reactivex.Single

import retrofit2.Response

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.responses.Condition
import ro.calmero.android.responses.ListingResponse
import ro.calmero.android.responses.UnprocessableTokenResponse
import ro.calmero.android.utils.Utils

fun BaseResponseEmag?.isRequestSuccessful(): Boolean = this?.let { Utils.isRequestSuccessful(it.code) }.normalize()

/**
 * A null receiver is not an UnprocessableTokenResponse, so it yields true.
 */
fun BaseResponseEmag?.shouldProcessToken(): Boolean = this !is UnprocessableTokenResponse

/**
 * The first alternative with at least one fulfilled condition wins; a null or empty condition list
 * never matches.
 */
fun BaseResponseEmag?.getAlternativeResponse(): BaseResponseEmag? = this?.alternativeResponses?.firstOrNull { alternativeResponse ->
    alternativeResponse.conditions?.isFulfilled().normalize()
}

fun List<Condition>?.isFulfilled(): Boolean = this?.any(Condition::isFulfilled).normalize()

/**
 * Only an android condition with a numeric version can pass, and it compares the fixed 309 against
 * that version: "<" with version "400" is true because 309 < 400, while a non-numeric version or
 * an unknown operator gives false.
 */
fun Condition.isFulfilled(): Boolean {
    if ("android".equals(platform, ignoreCase = true)) {
        try {
            val versionNumber: Int = version.toInt()
            return when (condition) {
                "<" -> 309 < versionNumber
                "==" -> 309 == versionNumber
                "<=" -> 309 <= versionNumber
                else -> false
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    return false
}

fun BaseResponseEmag?.shouldHideToolbar() = this?.let {
    it.isBlackoutResponseErrorType || it.isUpgradeResponseErrorType
}.normalize()

fun ListingResponse?.getRuptureCategoryName(): String? = this?.data?.displayData?.ruptureCategory?.name

/**
 * True only when a stored time exists and the hours from Utils.hoursPassedSinceThen are below the
 * limit; for example, 3 hours against a limit of 24 is valid, and a missing time is invalid.
 */
infix fun BaseResponseEmag?.isCacheValid(cacheMaxDurationInHours: Long) = (this?.cacheStoredTime
    ?.let(Utils::hoursPassedSinceThen)
    ?.let { cacheInterval -> cacheInterval < cacheMaxDurationInHours } == true)

fun <T : BaseResponseEmag> Single<Response<T>>.mapToDataSourceResponse(dataSourceType: DataSourceResponse.DataSourceType = DataSourceResponse.DataSourceType.REMOTE): Single<DataSourceResponse<T>> {
    return map {
        // A null body makes !! throw inside map, so the Single ends with an error instead of
        // emitting.
        it.body()!!.toDataSourceResponse(dataSourceType)
    }
}

fun <T : Any> T.toDataSourceResponse(dataSourceType: DataSourceResponse.DataSourceType = DataSourceResponse.DataSourceType.REMOTE): DataSourceResponse<T> {
    return DataSourceResponse(this, dataSourceType)
}

fun <T : BaseResponseEmag?> Single<Response<T>>.mapBody(): Single<T> {
    return map {
        it.body()!!
    }
}

/**
 * The filter query is preferred, then the short title, then an empty string; the ListingData
 * overload below applies the same order.
 */
val ListingResponse?.displayTitle: String
    get() = this
        ?.data
        ?.conditions
        ?.filterConditions
        ?.query
        ?: this
            ?.data
            ?.shortTitle
        ?: ""

val ListingResponse.ListingData?.displayTitle: String
    get() = this
        ?.conditions
        ?.filterConditions
        ?.query
        ?: this
            ?.shortTitle
        ?: ""

@JvmName("displayTitleOf")
fun ListingResponse.ListingData?.getDisplayTitle(): String = displayTitle
