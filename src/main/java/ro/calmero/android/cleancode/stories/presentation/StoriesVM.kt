/*
 * Loads the full story list once, when the view model is created, through the navigation gateway,
 * and exposes it as LiveData. The remote config flags for shuffling and profiling are read once at
 * construction and passed in the request. A failed load posts an empty list, so observers always
 * get a value.
 */
package ro.calmero.android.cleancode.stories.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.calmero.android.cleancode._common._base.CoroutineViewModel
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel
import ro.calmero.android.cleancode.stories.uimodels.toStoryUiModel
import ro.calmero.android.data_sdk.navigation.NavigationGatewayApi
import ro.calmero.android.data_sdk.navigation.story.domain.GetFullStoriesRequest

class StoriesVM @Inject constructor(private val navigationGatewayApi: NavigationGatewayApi) :
    CoroutineViewModel() {

    /**
     * Read only at construction, so a remote config change applies only to a newly created view
     * model.
     */
    private val remoteConfig: RemoteConfigAdapter = Injection.provideRemoteConfigAdapter()
    private val shuffleStories = remoteConfig.getBoolean("is_stories_shuffle_enabled")
    private val isStoriesProfilingEnabled =
        remoteConfig.getBoolean("is_stories_profiling_enabled")

    private val _stories = MutableLiveData<List<StoryListingUiModel.StoryUiModel>>()
    val stories: LiveData<List<StoryListingUiModel.StoryUiModel>>
        get() = _stories

    init {
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared first.
        viewModelScope.launch {
            navigationGatewayApi.getStories(
                request = GetFullStoriesRequest(
                    isStoriesProfilingEnabled = isStoriesProfilingEnabled,
                    shuffled = shuffleStories
                )
            ).handleErrors().onSuccess { result ->
                _stories.postValue(result.map { it.toStoryUiModel() })
            }.onFailure {
                // An empty list gives the adapter a count of zero, so the pager shows no pages.
                _stories.postValue(listOf())
            }
        }
    }

}
