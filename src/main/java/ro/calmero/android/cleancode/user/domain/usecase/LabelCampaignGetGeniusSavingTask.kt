/*
 * Decides whether to fetch Genius savings for a label campaign, and the base class gates the use
 * case behind a remote flag. It first loads the user into a Boolean Single and continues only when
 * the cache duration check is not valid and the user is not a Genius member. In that case it
 * returns the repository's savings request. Otherwise the chain fails.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.cache.CacheDurationValidator
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsResponse
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.responses.UserDetailsResponse

class LabelCampaignGetGeniusSavingTask(
    private val repo: UserDataSource,
    private val cacheDurationValidation: CacheDurationValidator,
    moduleAvailability: ModuleAvailability = FirebaseModuleAvailability("is_savings_modal_campaign_enabled")
) :
    SingleUseCaseWithChecks<DataSourceResponse<GeniusSavingsResponse>, Any>(moduleAvailability = moduleAvailability) {

    override fun buildUseCaseSingle(params: Any?): Single<DataSourceResponse<GeniusSavingsResponse>> {
        // This inner Single never fails: a load failure emits false, which leads to the error
        // branch below just as a member user would.
        return Single.create<Boolean> { emitter ->
            repo.getUser(object : LoadDataCallback<DataSourceResponse<UserDetailsResponse>> {
                override fun onDataLoaded(data: DataSourceResponse<UserDetailsResponse>) {

                    emitter.onSuccess(
                        when {
                            // A valid cache short-circuits to false, so the savings are not
                            // requested again while it holds.
                            cacheDurationValidation.isValid() -> {
                                false
                            }
                            else -> {
                                // The membership flag is negated, so true here means the user is
                                // not a Genius member.
                                !(data.data?.data?.let { user ->
                                    user.isGeniusMember
                                }).normalize()
                            }
                        }
                    )
                }

                override fun onDataNotAvailable(failReason: Throwable?) {
                    emitter.onSuccess(false)
                }
            })
        }.flatMap { userIsNotGenius ->
            if (!userIsNotGenius) {
                // error() throws IllegalStateException inside flatMap, which RxJava delivers to
                // subscribers as the Single's error.
                error("Invalid user or  cache is not valid")
            } else {
                repo.getGeniusSavings()
                    .doChecks()
            }
        }
    }


}
