/*
 * Builds an external authorization request for an app. Params turns the consent flag into a path
 * and the scope lists into indexed keys, and buildUseCaseSingle passes path, appId and those keys
 * to the repository, then chains doChecks on the result. Null params throw before any repository
 * call is made.
 */
package ro.calmero.android.cleancode.login.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.login.data.model.response.ExternalAuthorizationResponse
import ro.calmero.android.cleancode.login.data.source.UserLoginDataSource

class ExternalAuthTask(private val repo: UserLoginDataSource) :
    SingleUseCaseWithChecks<DataSourceResponse<ExternalAuthorizationResponse>, ExternalAuthTask.Params>() {

    companion object {
        const val regularPath = "authorize"
        const val explicitConsentPath = "authorize-consent"

        const val scopeParamPrefix = "scopes"
        const val optionalScopeParamPrefix = "optional_scopes"
    }

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<ExternalAuthorizationResponse>> {
        return params?.run {
            repo.externalAuthorization(path, appId, scopeParams).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(
        val appId: String,
        private val scopes: List<String>,
        private val optionalScopes: List<String>?,
        private val explicitConsent: Boolean
    ) {
        val path: String
            get() =
                if (explicitConsent) explicitConsentPath
                else regularPath

        /**
         * The map is rebuilt on each read, and LinkedHashMap keeps insertion order, so required
         * scopes come before optional ones. For example, scopes [a, b] with optionalScopes [c]
         * gives scopes[0]=a, scopes[1]=b, optional_scopes[0]=c. A null optional list adds nothing,
         * and empty lists give an empty map.
         */
        val scopeParams: Map<String, String>
            get() = LinkedHashMap<String, String>().apply {
                scopes.forEachIndexed { index, scope ->
                    this["$scopeParamPrefix[$index]"] = scope
                }
                optionalScopes?.forEachIndexed { index, scope ->
                    this["$optionalScopeParamPrefix[$index]"] = scope
                }
            }
    }
}
